// Stand-in for the utility library's toast helper.
package com.blankj.utilcode.util;

import android.widget.Toast;

public class ToastUtils {

    public static void b(int resId) {
        Toast.makeText(Utils.getApp(), resId, Toast.LENGTH_SHORT).show();
    }
}

// Stand-in: blankj's ToastUtils.
package com.blankj.utilcode.util;

import android.widget.Toast;

public class ToastUtils {

    public static void b(int resId) {
        Toast.makeText(Utils.getApp(), resId, Toast.LENGTH_SHORT).show();
    }
}

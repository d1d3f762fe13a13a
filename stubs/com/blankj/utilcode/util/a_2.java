// Stand-in: blankj's ActivityUtils.
package com.blankj.utilcode.util;

import android.app.Activity;

public class a_2 {

    public static void a(Class<? extends Activity> type) {
        for (Activity activity : Utils.ACTIVITIES) {
            if (activity.getClass() == type) activity.finish();
        }
    }
}

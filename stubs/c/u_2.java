// Stand-in: blankj's PathUtils.
package c;

import com.blankj.utilcode.util.Utils;

public class u_2 {

    public static String c() {
        return Utils.getApp().getFilesDir().getAbsolutePath();
    }
}

// Stand-in: the maker's bitmap helper.
package stark.common.basic.utils;

import android.graphics.Bitmap;

public class BitmapUtil {

    public static void recycle(Bitmap bitmap) {
        if (bitmap != null) bitmap.recycle();
    }
}

// Stand-in: blankj's ImageUtils.
package c;

import android.graphics.*;
import android.provider.MediaStore;

import com.blankj.utilcode.util.Utils;

import java.io.*;

public class r_2 {

    public static Bitmap e(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static boolean k(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        if (bitmap == null) return false;
        new File(path).getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(format, 100, out);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean l(Bitmap bitmap, Bitmap.CompressFormat format) {
        return bitmap != null && MediaStore.Images.Media.insertImage(Utils.getApp().getContentResolver(), bitmap, null, null) != null;
    }
}

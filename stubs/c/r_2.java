// Stand-in for the utility library's image helper: decode, save to a file, save a copy to the device album.
package c;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class r_2 {

    public static Bitmap e(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static boolean k(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        if (bitmap == null || bitmap.isRecycled()) return false;
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 100, out);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean l(Bitmap bitmap, Bitmap.CompressFormat format) {
        if (bitmap == null || bitmap.isRecycled()) return false;
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis() + "." + format.name().toLowerCase());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/" + format.name().toLowerCase());
        try {
            Uri uri = Utils.getApp().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (OutputStream out = Utils.getApp().getContentResolver().openOutputStream(uri)) {
                return bitmap.compress(format, 100, out);
            }
        } catch (Exception e) {
            return false;
        }
    }
}

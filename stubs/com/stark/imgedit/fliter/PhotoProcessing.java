// Stand-in: the maker's native beauty filter, in Java.
package com.stark.imgedit.fliter;

import android.graphics.*;

public class PhotoProcessing {

    // smooth blurs by scaling down and back up, white lifts the tones towards white
    public static void handleSmoothAndWhiteSkin(Bitmap bitmap, int smooth, int white) {
        int w = bitmap.getWidth(), h = bitmap.getHeight(), scale = 1 + (smooth + 19) / 20;
        float k = white / 200f;
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(new float[]{1 - k, 0, 0, 0, 255 * k, 0, 1 - k, 0, 0, 255 * k, 0, 0, 1 - k, 0, 255 * k, 0, 0, 0, 1, 0}));
        Bitmap source = Bitmap.createScaledBitmap(bitmap, Math.max(1, w / scale), Math.max(1, h / scale), true);
        new Canvas(bitmap).drawBitmap(source, null, new Rect(0, 0, w, h), paint);
    }
}

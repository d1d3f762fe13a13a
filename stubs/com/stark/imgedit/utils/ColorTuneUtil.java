// Stand-in: the maker's colour tuner.
package com.stark.imgedit.utils;

import android.graphics.*;

public class ColorTuneUtil {

    // saturation, then brightness scales, then contrast spreads the tones about the middle
    public static Bitmap tune(Bitmap src, float brightness, float saturation, float contrast) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        float k = brightness * (1 + contrast), t = -128 * contrast;
        matrix.postConcat(new ColorMatrix(new float[]{k, 0, 0, 0, t, 0, k, 0, 0, t, 0, 0, k, 0, t, 0, 0, 0, 1, 0}));
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(src, 0, 0, paint);
        return out;
    }
}

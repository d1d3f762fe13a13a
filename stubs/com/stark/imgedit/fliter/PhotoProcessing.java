// Stand-in for the maker's native beauty filter, in Java: a box blur that grows with smooth, then tones lifted towards white.
package com.stark.imgedit.fliter;

import android.graphics.Bitmap;

public class PhotoProcessing {

    public static void handleSmoothAndWhiteSkin(Bitmap bitmap, int smooth, int white) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        if (smooth > 0) {
            int r = 1 + smooth / 20;
            blur(px, w, h, 1, w, r);
            blur(px, h, w, w, 1, r);
        }
        if (white > 0) {
            for (int i = 0; i < px.length; i++) {
                int c = px[i], out = c & 0xff000000;
                for (int s = 0; s < 24; s += 8) {
                    int v = c >> s & 0xff;
                    out |= (v + (255 - v) * white / 200) << s;
                }
                px[i] = out;
            }
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    // Box blur of radius r along lines of n pixels, step apart; lines start line apart.
    private static void blur(int[] px, int n, int lines, int step, int line, int r) {
        int[] src = new int[n];
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < n; i++) src[i] = px[l * line + i * step];
            for (int i = 0; i < n; i++) {
                int from = Math.max(0, i - r), to = Math.min(n - 1, i + r), count = to - from + 1;
                int out = src[i] & 0xff000000;
                for (int s = 0; s < 24; s += 8) {
                    int sum = 0;
                    for (int j = from; j <= to; j++) sum += src[j] >> s & 0xff;
                    out |= sum / count << s;
                }
                px[l * line + i * step] = out;
            }
        }
    }
}

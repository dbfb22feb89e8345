package net.mitazo.appforsale;

import android.graphics.Bitmap;

public class Blur {

    /**
     * Returns a blurred copy: each pixel becomes the mean of the pixels within radius, taken
     * across rows and then down columns. The source bitmap is left as it is.
     */
    public static Bitmap fastblur(Bitmap source, int radius) {
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        pixels = pass(pixels, w, h, radius, 1, w);
        pixels = pass(pixels, h, w, radius, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Averages along lines of the given length; step moves along a line, next to the next line.
     */
    private static int[] pass(int[] in, int length, int lines, int radius, int step, int next) {
        int[] out = new int[in.length];
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int[] sum = new int[4];
                int count = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = in[line * next + k * step];
                    for (int c = 0; c < 4; c++) sum[c] += (p >>> (c * 8)) & 0xff;
                    count++;
                }
                int value = 0;
                for (int c = 0; c < 4; c++) value |= (sum[c] / count) << (c * 8);
                out[line * next + i * step] = value;
            }
        }
        return out;
    }
}

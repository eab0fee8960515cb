package com.tools.weather.base.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a bitmap with a box blur (one horizontal and one vertical pass, edges clamped).
 */
public final class BlurHelper {

    /** Largest radius, as with RenderScript's ScriptIntrinsicBlur. */
    private static final int MAX_RADIUS = 25;

    private BlurHelper() {
    }

    /** Returns a new blurred bitmap; the source is left unchanged. */
    public static Bitmap blur(Context context, Bitmap source, int radius) {
        int w = source.getWidth();
        int h = source.getHeight();
        // Radius is clamped to 1..25: 0 becomes 1, 40 becomes 25.
        int r = Math.max(1, Math.min(MAX_RADIUS, radius));
        // Two int arrays of w*h: a 1000×1000 source needs about 8 MB besides the bitmaps.
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        boxPass(pixels, tmp, w, h, r, 1, w);   // rows
        // Columns read the row result from tmp and write back into pixels, which becomes the
        // output.
        boxPass(tmp, pixels, h, w, r, w, 1);   // columns
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * One pass along `lines` lines of `len` pixels each; step is the distance between neighbours
     * on a line, lineStep between the starts of two lines.
     */
    private static void boxPass(int[] in, int[] out, int len, int lines, int r, int step, int lineStep) {
        // With r = 2 the window is 5 pixels and each channel sum is divided by 5, truncating.
        int window = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            int sa = 0, sr = 0, sg = 0, sb = 0;
            // Clamping repeats the edge pixel: at x = 0 with r = 2, pixel 0 counts three times.
            for (int i = -r; i <= r; i++) {
                int c = in[start + clamp(i, len) * step];
                // Alpha uses >>> because it sits in the sign bit; >> would give a negative value.
                sa += c >>> 24;
                sr += (c >> 16) & 0xff;
                sg += (c >> 8) & 0xff;
                sb += c & 0xff;
            }
            for (int x = 0; x < len; x++) {
                out[start + x * step] = ((sa / window) << 24) | ((sr / window) << 16)
                        | ((sg / window) << 8) | (sb / window);
                // Slides the window for x+1: the pixel at x+r+1 enters, the one at x-r leaves.
                int add = in[start + clamp(x + r + 1, len) * step];
                int sub = in[start + clamp(x - r, len) * step];
                sa += (add >>> 24) - (sub >>> 24);
                sr += ((add >> 16) & 0xff) - ((sub >> 16) & 0xff);
                sg += ((add >> 8) & 0xff) - ((sub >> 8) & 0xff);
                sb += (add & 0xff) - (sub & 0xff);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }
}

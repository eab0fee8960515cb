package com.tools.weather.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Draws a line of text into a bitmap, so that RemoteViews (which cannot take a typeface) show it
 * in the app's font.
 */
public final class BitmapTextRenderer {

    private BitmapTextRenderer() {
    }

    /** The bitmap is as wide as the text and as tall as the font's ascent plus descent. */
    public static Bitmap renderText(Context context, String text, Typeface typeface, int textSizePx, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
        paint.setTypeface(typeface);
        paint.setTextSize(textSizePx);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.LEFT);
        String s = text == null ? "" : text;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // createBitmap throws on a zero size, so empty or null text yields a bitmap 1 pixel wide.
        int width = Math.max(1, (int) Math.ceil(paint.measureText(s)));
        int height = Math.max(1, (int) Math.ceil(fm.descent - fm.ascent));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // ascent is negative, so a baseline at -ascent puts the font's top at y 0; an ascent of
        // -37 puts the baseline at 37.
        new Canvas(bitmap).drawText(s, 0, -fm.ascent, paint);
        return bitmap;
    }
}

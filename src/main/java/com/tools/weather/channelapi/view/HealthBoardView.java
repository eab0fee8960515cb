package com.tools.weather.channelapi.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * The health dial: as DashBoardView, for a 0 to 100 level whose arc colour comes from a five-colour
 * palette (bands 0, 1-25, 26-50, 51-75, 76-100, as in FluHelper).
 */
public class HealthBoardView extends DashBoardView {

    private int[] colorArr;

    public HealthBoardView(Context context) {
        super(context);
    }

    public HealthBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorArr(int[] colorArr) {
        this.colorArr = colorArr;
        invalidate();
    }

    /** Empties the dial, so the next showWithAnim() fills it again. */
    public void resetProgress() {
        clearProgress();
    }

    @Override
    protected int getLevelColor() {
        // Without a palette, the dial is grey.
        if (colorArr == null || colorArr.length == 0) {
            return Color.GRAY;
        }
        int band;
        // Example: 25 is band 1, 26 is band 2 and 76 is band 4.
        if (level <= 0) {
            band = 0;
        } else if (level <= 25) {
            band = 1;
        } else if (level <= 50) {
            band = 2;
        } else if (level <= 75) {
            band = 3;
        } else {
            band = 4;
        }
        // A short palette repeats its last colour. With 3 colours, level 80 (band 4) takes index
        // 2.
        return colorArr[Math.min(band, colorArr.length - 1)];
    }
}

package com.tools.weather.view.acitivity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.tools.weather.base.utils.CommonUtils;

/**
 * A star point that its animators grow and fade in: StarPointAnimationListener sets the radius
 * (animatedValue, in px), the value listeners the opacity (currentValue, 0 to 255), and
 * StarPointStartListener marks the start. Nothing is drawn before the animation starts.
 */
public class StarPointContainer extends View {
    int animatedValue;
    boolean animationStarted;
    int currentValue;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StarPointContainer(Context context) {
        this(context, null);
    }

    public StarPointContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    static int dpToPx(Context context, int dp) {
        return CommonUtils.dpToPx(context, dp);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!animationStarted) {
            return;
        }
        // Clamped to the 0 to 255 range that Paint alpha takes, so an animator value outside it
        // never reaches the paint.
        paint.setAlpha(Math.max(0, Math.min(255, currentValue)));
        // Centred in the view, with animatedValue used directly as the radius in px.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, animatedValue, paint);
    }
}

package com.tools.weather.channelapi.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.tools.weather.R;

/**
 * A dial: a track arc over the shown angle, a value arc filling the board percent of it, and the
 * level as text in the middle. The level is the go-run score, 1 to 10.
 */
public class DashBoardView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    /**
     * Defaults: a full ring with a 4 dp stroke.
     */
    private float showAngle = 360f;
    private float strokeWidth = 4f;
    /**
     * boardPercent is the target fill; progress is what is drawn now and moves toward it during
     * the animation.
     */
    private float boardPercent;
    protected float progress;
    protected int level;
    /**
     * Set by setBoardPercent and by cancelling a running fill; cleared once the target has been
     * shown.
     */
    private boolean needShow;
    private ValueAnimator animator;

    public DashBoardView(Context context) {
        this(context, null);
    }

    public DashBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(0x33888888);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    /** Degrees the dial spans, centred on the bottom (360 is a full ring). */
    public void setShowAngle(float showAngle) {
        this.showAngle = Math.max(0f, Math.min(360f, showAngle));
        invalidate();
    }

    /** Ring width in dp. */
    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    /** Target fill, 0 to 1; shown by show() or showWithAnim(). */
    public void setBoardPercent(float percent) {
        // Does not redraw; the new value appears only after show() or showWithAnim().
        this.boardPercent = Math.max(0f, Math.min(1f, percent));
        needShow = true;
    }

    public void setLevel(int level) {
        this.level = level;
        invalidate();
    }

    /** True while the target fill has not been shown yet. */
    public boolean isNeedShow() {
        return needShow;
    }

    /** Shows the target fill at once. */
    public void show() {
        clearAnim();
        progress = boardPercent;
        needShow = false;
        invalidate();
    }

    /** Fills the dial from empty to the target over one second. */
    public void showWithAnim() {
        clearAnim();
        // Must follow clearAnim(), which may set the flag again when it cancels a running fill.
        needShow = false;
        // Always starts from 0, not from the current progress, so each call refills from empty.
        animator = ValueAnimator.ofFloat(0f, boardPercent);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /** Stops a running fill; an unfinished one is shown again on the next showWithAnim(). */
    public void clearAnim() {
        if (animator != null) {
            if (animator.isRunning()) {
                needShow = true;
            }
            // Listeners are removed before cancel so the dropped animator can no longer change
            // progress or redraw.
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }

    /** Empties the dial, so the next showWithAnim() fills it again. */
    protected void clearProgress() {
        progress = 0f;
        needShow = true;
        invalidate();
    }

    /** Colour of the value arc for the current level. */
    protected int getLevelColor() {
        int res;
        // Bands of two: 0 and below take the first colour, and anything above 8, including over
        // 10, takes the last.
        if (level <= 2) {
            res = R.color.gorun_rwi_1_2;
        } else if (level <= 4) {
            res = R.color.gorun_rwi_3_4;
        } else if (level <= 6) {
            res = R.color.gorun_rwi_5_6;
        } else if (level <= 8) {
            res = R.color.gorun_rwi_7_8;
        } else {
            res = R.color.gorun_rwi_9_10;
        }
        return getResources().getColor(res);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator so it cannot keep invalidating a view that is no longer attached.
        clearAnim();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The smaller side is used so the dial stays a circle inside the padded area.
        float size = Math.min(width, height);
        if (size <= 0) {
            return;
        }
        // dp to pixels. Example: 4 dp at density 2.75 is 11 px.
        float stroke = strokeWidth * getResources().getDisplayMetrics().density;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        // Inset by half a stroke so the ring stays in bounds. Example: size 200 and stroke 10 give
        // radius 95, outer edge at 100.
        float radius = (size - stroke) / 2f;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);

        // The gap of a partial dial sits at the bottom.
        float startAngle = 90f + (360f - showAngle) / 2f;
        // Angles run clockwise from 3 o'clock. A showAngle of 270 starts at 135 and ends at 45,
        // leaving a 90-degree gap centred at 90.
        trackPaint.setStrokeWidth(stroke);
        canvas.drawArc(arcRect, startAngle, showAngle, false, trackPaint);

        int color = getLevelColor();
        // A fully transparent level colour would hide the arc and the text, so grey is used
        // instead.
        if (Color.alpha(color) == 0) {
            color = Color.GRAY;
        }
        if (progress > 0f) {
            arcPaint.setStrokeWidth(stroke);
            arcPaint.setColor(color);
            // The sweep is a share of the dial. Example: 270 degrees at progress 0.5 gives 135
            // degrees.
            canvas.drawArc(arcRect, startAngle, showAngle * progress, false, arcPaint);
        }

        textPaint.setColor(color);
        // The text is 30% of the dial size.
        textPaint.setTextSize(size * 0.3f);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative and descent positive, so this moves the baseline down by half the
        // glyph height to centre the text on cy.
        canvas.drawText(String.valueOf(level), cx, cy - (fm.ascent + fm.descent) / 2f, textPaint);
    }
}

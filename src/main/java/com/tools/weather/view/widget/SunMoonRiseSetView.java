/*
 * Draws a rise-to-set arc for the sun or the moon: a dashed arc between the two points where a
 * circle crosses a horizontal baseline, a filled area from the arc's left end up to the body's
 * current position, dots at both crossings, the rise and set times as labels, and a scaled sun or
 * moon bitmap at the current position. onMeasure derives the circle, the horizon and the crossing
 * angle from the view size. setTimeInformation supplies the times and labels, and both methods
 * turn the current clock time into an arc offset through getDegree. A ValueAnimator drives a 0 to
 * 100 progress that scales that offset, so startAnim makes the body sweep out from the rise point.
 * All drawing helpers share one Paint and run in a fixed order from onDraw.
 */
package com.tools.weather.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.tools.weather.R;
import com.tools.weather.api.model.TimeZoneModel;
import com.tools.weather.base.utils.CommonUtils;
import com.tools.weather.base.utils.DateUtils;

import java.lang.ref.WeakReference;

public class SunMoonRiseSetView extends View {

    public static final int MODE_SUN = 0;
    public static final int MODE_MOON = 1;
    public static final long ANIMATION_DURATION = 1500L;
    /**
     * Arc offset of the body in degrees past startDegress, as returned by getDegree; it keeps its
     * initial value until onMeasure or setTimeInformation replaces it.
     */
    private float degree = 100;
    private Paint paint;
    private float textSize;
    private float horizonY;
    private String strStartTime = "06:00";
    private String strStopTime = "18:00";
    /**
     * Bounding box of the full circle as left, top, right, bottom; its centre is (width / 2,
     * sunSize / 2 + radius), so the top of the arc sits half a bitmap below the view's top edge
     * and the bitmap is not clipped there.
     */
    private float[] rect = new float[4];
    private float radius;
    private String TAG = "SunRiseSetView";
    private Context context = null;
    private float width;
    private float sunSize = 0;
    /**
     * Animation percentage from 0 to 100 applied to degree when drawing; it rests at 100 outside
     * an animation so the body shows at its true position.
     */
    private int progress = 100;
    private float height;
    private long lgRiseTime;
    private long lgSetTime;
    private float minCircleRadius;
    /**
     * Angle of the horizon crossings above (positive) or below (negative) the circle's horizontal
     * diameter, set in onMeasure.
     */
    private float startDegress = 0f;
    private WeakReference<Bitmap> referenceSunBitmap;
    private WeakReference<Bitmap> referenceMoonBitmap;

    private ValueAnimator valueAnimator;
    Matrix matrix = new Matrix();
    private int currentMode = 0;

    public SunMoonRiseSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public SunMoonRiseSetView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public SunMoonRiseSetView(Context context) {
        super(context);
        init(context);
    }

    private void drawArcOutline(Canvas canvas, int color) {
        paint.setColor(color);
        paint.setStrokeWidth(CommonUtils.dpToPx(getContext(), 0.5f));
        float dashLength = CommonUtils.dpToPx(getContext(), 2f);
        // Dash and gap have the same length, so the outline alternates 2dp on and 2dp off.
        DashPathEffect effect = new DashPathEffect(new float[]{dashLength, dashLength, dashLength, dashLength}, 1);
        paint.setPathEffect(effect);
        paint.setStyle(Paint.Style.STROKE);
        RectF mRect = new RectF();
        mRect.set((int) rect[0], (int) rect[1], (int) rect[2], (int) rect[3]);
        // Canvas angles start at the right and turn clockwise, so startDegress + 180 is the left
        // horizon crossing, and a sweep of 180 - 2 * startDegress ends at the matching right
        // crossing.
        canvas.drawArc(mRect, startDegress + 180, 180 - startDegress * 2, false, paint);
        paint.setPathEffect(null);
    }

    private void drawTrianglePadding(Canvas canvas, int color) {
    }

    private void drawArcPadding(Canvas canvas, int color) {
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        RectF mRect = new RectF();
        mRect.set((int) rect[0], (int) rect[1], (int) rect[2], (int) rect[3]);
        Path path = new Path();
        // The path follows the arc from the left crossing to the body, drops straight down to the
        // horizon, and close() runs back along the horizon to the start, which fills the area
        // under the part of the arc already travelled.
        path.addArc(mRect, startDegress + 180, degree * progress / 100);
        path.lineTo(getSunCoordinateX(startDegress + degree * progress / 100), (int) horizonY);
        path.close();
        canvas.drawPath(path, paint);
    }

    private void drawBaseLine(Canvas canvas, int color) {
        paint.setColor(color);
        paint.setPathEffect(null);
        paint.setStrokeWidth(CommonUtils.dpToPx(getContext(), 0.5f));
        canvas.drawLine(0, (int) horizonY, width, (int) horizonY, paint);
    }

    /**
     * Decodes the sun bitmap on first use and again whenever the garbage collector has cleared the
     * weak reference.
     */
    private Bitmap getSunBitmap() {
        if (referenceSunBitmap == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.litte_sun);
            referenceSunBitmap = new WeakReference<>(bitmap);
        }
        Bitmap bitmap = referenceSunBitmap.get();
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.litte_sun);
            referenceSunBitmap = new WeakReference<>(bitmap);
        }
        return bitmap;
    }

    /**
     * Same weak caching as getSunBitmap, for the moon bitmap.
     */
    private Bitmap getMoonBitmap() {
        if (referenceMoonBitmap == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.litte_moon);
            referenceMoonBitmap = new WeakReference<>(bitmap);
        }
        Bitmap bitmap = referenceMoonBitmap.get();
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.litte_moon);
            referenceMoonBitmap = new WeakReference<>(bitmap);
        }
        return bitmap;
    }

    private void drawLittleSun(Canvas canvas) {
        Bitmap sunBitmap;
        if (currentMode == MODE_SUN) {
            sunBitmap = getSunBitmap();
        } else {
            sunBitmap = getMoonBitmap();
        }
        matrix.reset();
        // Scales the bitmap to a sunSize square, then moves its centre onto the arc point at the
        // animated offset.
        matrix.postScale(sunSize / sunBitmap.getWidth(), sunSize / sunBitmap.getHeight());
        float translateX = getSunCoordinateX(startDegress + degree * progress / 100) - sunSize / 2;
        float translateY = getSunCoordinateY(startDegress + degree * progress / 100) - sunSize / 2;
        matrix.postTranslate(translateX, translateY);
        paint.setPathEffect(null);
        canvas.drawBitmap(sunBitmap, matrix, paint);
    }

    private void drawRiseSetSun(Canvas canvas, int color) {
        // The dot radius is radius / 35 but never below 5dp; with a 120dp radius that gives about
        // 3.4dp, so the 5dp floor applies.
        float radiusCircle = Math.max(radius / 35, minCircleRadius);
        paint.setColor(color);
        paint.setPathEffect(null);
        // The cosine at 360 - startDegress equals the cosine at startDegress, so this x is the
        // left (rise) crossing.
        float xSun = getSunCoordinateX(360 - startDegress);
        canvas.drawCircle(xSun, horizonY, radiusCircle, paint);
        float ySun = getSunCoordinateY(startDegress + degree * progress / 100);
        // The right (set) dot is always drawn for the sun, but for the moon only while the moon is
        // more than 10dp above or below the horizon.
        if (Math.abs(horizonY - ySun) > CommonUtils.dpToPx(context, 10) || currentMode == MODE_SUN)
            canvas.drawCircle(getSunCoordinateX(startDegress + 180), horizonY, radiusCircle, paint);
    }

    private void drawRiseSetTime(Canvas canvas, int color) {
        paint.setColor(color);
        paint.setTextSize(CommonUtils.dpToPx(getContext(), 13));
        paint.setPathEffect(null);
        // Offsets use the 14dp textSize field, not the 13dp paint size. The rise label starts 0.1
        // textSize per character left of the circle's left edge, and the set label starts 0.4
        // textSize per character left of the right edge. For "06:00" that is 7dp before rect[0],
        // and for "18:00" it is 28dp before rect[2].
        canvas.drawText(strStartTime, (float) (rect[0] - textSize * 0.1 * strStartTime.length()),
                (float) (horizonY + sunSize / 2.0f + textSize * 0.6), paint);
        canvas.drawText(strStopTime, (float) (rect[2] - textSize * 0.4 * strStopTime.length()),
                (float) (horizonY + sunSize / 2.0f + textSize * 0.6), paint);
    }

    /**
     * Each helper sets only some paint attributes, so the order matters: the dots from
     * drawRiseSetSun come out filled because drawArcPadding left the style at FILL.
     */
    private void drawDetails(Canvas canvas) {
        drawArcOutline(canvas, ContextCompat.getColor(context, R.color.sun_rise_set));
        drawArcPadding(canvas, ContextCompat.getColor(context, R.color.sun_area));
        drawTrianglePadding(canvas, ContextCompat.getColor(context, R.color.sun_area));
        drawRiseSetTime(canvas, ContextCompat.getColor(context, R.color.transparent_70p));
        drawBaseLine(canvas, ContextCompat.getColor(context, R.color.sun_rise_base_line));
        drawRiseSetSun(canvas, ContextCompat.getColor(context, R.color.sun_rise_set));
        // The bitmap stays hidden while degree is 0, which getDegree returns before rise.
        if (degree > 0) {
            drawLittleSun(canvas);
        }
    }

    /**
     * Returns the sun's offset in degrees along the visible arc, from 0 to 180 - 2 * startDegress.
     * For example, with startDegress 10 the sweep is 160, and a time halfway between rise and set
     * gives 80. Before rise it returns 0, and after set it returns the full sweep.
     */
    public int getDegree(long lgStartTime, long lgStopTime, long lgCurrentTime) {
        if (lgCurrentTime <= lgStartTime)
            return 0;
        else if (lgCurrentTime >= lgStopTime)
            return (int) (180 - startDegress * 2);
        else if (lgCurrentTime < lgStopTime && lgCurrentTime > lgStartTime && lgStopTime > lgStartTime) {
            return (int) ((180 - startDegress * 2) * (lgCurrentTime - lgStartTime) / (lgStopTime - lgStartTime));
        }
        return 0;
    }

    /**
     * Maps an arc offset to x as centreX - radius * cos(degrees), so 0 is the left end of the
     * horizontal diameter, 90 the centre and 180 the right end; this matches canvas angle degrees
     * + 180 used by drawArc.
     */
    public int getSunCoordinateX(double degrees) {
        return (int) (rect[0] + radius * (1 - Math.cos(degrees * 2 * Math.PI / 360)));
    }

    /**
     * Maps an arc offset to y as centreY - radius * sin(degrees), so 90 gives the circle's top at
     * rect[1] and negative offsets fall below the centre.
     */
    public int getSunCoordinateY(double degrees) {
        return (int) (rect[1] + radius * (1 - Math.sin(degrees * 2 * Math.PI / 360)));
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    private void init(Context context) {
        minCircleRadius = CommonUtils.dpToPx(context, 5);
        initPaint();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Progress runs linearly from 0 to 100 over ANIMATION_DURATION and redraws on every frame.
        // Both end and cancel restore it to 100, so the body always finishes at its true position.
        valueAnimator = ValueAnimator.ofInt(0, 100);
        valueAnimator.setDuration(ANIMATION_DURATION);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            progress = ((Integer) animation.getAnimatedValue());
            invalidate();
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                progress = 100;
                invalidate();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                progress = 100;
                invalidate();
            }
        });
        // The kept context serves the colour lookups in drawDetails and the 10dp threshold in
        // drawRiseSetSun.
        this.context = context;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawDetails(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // textSize only reserves layout space and positions labels; the labels themselves are
        // drawn at 13dp.
        textSize = CommonUtils.dpToPx(getContext(), 14);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Unless the size is exact, the view uses fixed defaults of 300dp wide and 150dp plus one
        // label line high.
        if (widthMode != MeasureSpec.EXACTLY) {
            width = CommonUtils.dpToPx(getContext(), 300);
        } else {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode != MeasureSpec.EXACTLY) {
            height = CommonUtils.dpToPx(getContext(), 150) + (float) (textSize * 1.2);
        } else {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension((int) width, (int) height);
        sunSize = CommonUtils.dpToPx(getContext(), 24.57f);
        // The radius is 40% of the width when the view is more than 1.8 times as wide as its
        // height above the label line; otherwise it is 80% of the height less one label line. With
        // the 300dp by 166.8dp defaults, 300 > 150 * 1.8 = 270, so the radius is 120dp and
        // horizonY is about 133.3dp.
        radius = width > (height - textSize * 1.2) * 1.8 ? (float) (width * 0.4) : (float) (height * 0.8 - textSize * 1.2);
        horizonY = (float) (height * 0.9 - textSize * 1.2);
        rect[0] = width / 2 - radius;
        rect[1] = sunSize / 2;
        rect[2] = width / 2 + radius;
        rect[3] = sunSize / 2 + radius * 2;
        // Angle at which the arc crosses the horizon line
        startDegress = (float) Math.toDegrees(Math.asin((radius - horizonY + sunSize / 2) / radius));
        Long now = System.currentTimeMillis();
        // The offset is taken from the clock at measure time and replaces the one from
        // setTimeInformation. While both times are still 0, the current time counts as past set,
        // so degree gets the full sweep.
        degree = getDegree(lgRiseTime, lgSetTime, now);
    }

    public void setCurrentMode(int currentMode) {
        this.currentMode = currentMode;
        invalidate();
    }

    /**
     * Labels use "h:mm a" or "HH:mm" depending on DateUtils.is12HourFormat(), formatted in the
     * given time zone. The offset uses the current startDegress, which is 0 before the first
     * measure and so gives a 180-degree sweep until onMeasure recomputes it.
     */
    public void setTimeInformation(int mode, long lgRiseTime, long lgSetTime, TimeZoneModel timeZoneModel) {
        this.currentMode = mode;
        String format;
        if (DateUtils.is12HourFormat()) {
            format = "h:mm a";
        } else {
            format = "HH:mm";
        }
        strStartTime = DateUtils.formatTime(lgRiseTime, format, timeZoneModel);
        strStopTime = DateUtils.formatTime(lgSetTime, format, timeZoneModel);
        this.lgRiseTime = lgRiseTime;
        this.lgSetTime = lgSetTime;
        degree = getDegree(lgRiseTime, lgSetTime, System.currentTimeMillis());
        invalidate();
    }

    /**
     * Starts only when not already started, so repeated calls don't restart the sweep from 0.
     */
    public void startAnim() {
        if (!valueAnimator.isStarted() && !valueAnimator.isRunning())
            valueAnimator.start();
    }

    /**
     * Cancelling sets progress to 100 through the listener, so the body jumps straight to its
     * final position.
     */
    public void stopAnim() {
        if (valueAnimator.isRunning()) {
            valueAnimator.cancel();
        }
    }
}

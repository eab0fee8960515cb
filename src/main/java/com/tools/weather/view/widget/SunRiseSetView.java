/*
 * Draws a sunrise-to-sunset chart: a dashed half circle over a baseline, with the part of the arc
 * already covered filled in and a sun bitmap placed at the current point. setTimeInformation
 * formats the two time labels and turns the current clock time into an angle from 0 to 180, stored
 * in degree. onMeasure fixes the size, radius and bounding box rect that every draw step and both
 * coordinate helpers read. The animator sweeps progress from 0 to 100, so each frame draws degree
 * scaled by progress/100, growing the filled area and moving the sun along the arc.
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

public class SunRiseSetView extends View {

    /**
     * Length in milliseconds of the 0-to-100 sweep run by startAnim.
     */
    public static final long ANIMATION_DURATION = 1500L;

    private float height;
    private float width;

    private float textSize;//text size
    /**
     * Angle in degrees, 0 to 180, measured from the sunrise end; stays 100 until
     * setTimeInformation replaces it.
     */
    private float degree = 100.0f;//arc's degree
    private float radius;//radius
    private Paint paint;

    /**
     * Labels drawn under the left and right ends of the arc; setTimeInformation replaces both.
     */
    private String strStartTime = "06:00";
    private String strStopTime = "18:00";

    /**
     * Holds the decoded sun image weakly, so it may be reclaimed and is then decoded again by
     * getSunBitmap on the next draw.
     */
    private WeakReference<Bitmap> referenceSunBitmap;

    //arc's rectangle
    private float rect[] = new float[4];
    private String TAG = "SunRiseSetView";
    private Context context = null;
    /**
     * Edge length in pixels the sun bitmap is scaled to, set in onMeasure.
     */
    private float sunSize = 0.0f;
    private ValueAnimator valueAnimator;
    /**
     * Percent of degree currently drawn; it is 100 outside an animation, so the full angle shows.
     */
    private int progress = 100;

    public SunRiseSetView(Context context) {
        super(context);
        init(context);
    }

    public SunRiseSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SunRiseSetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        initPaint();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // progress climbs linearly from 0 to 100 over ANIMATION_DURATION, and every update
        // repaints.
        valueAnimator = ValueAnimator.ofInt(0, 100);
        valueAnimator.setDuration(ANIMATION_DURATION);
        valueAnimator.setInterpolator(new LinearInterpolator());


        valueAnimator.addUpdateListener((animation) -> {
            int value = (int) animation.getAnimatedValue();
            progress = value;
            invalidate();
        });


        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Snaps back to the full angle so the chart always ends in its final state.
                progress = 100;
                invalidate();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                progress = 100;
                invalidate();
            }
        });

        this.context = context;
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * @return now degree
     */
    public int getDegree(Long start, Long stop, Long now) {
        // Maps now linearly onto 0 to 180 between start and stop, e.g. start 6:00, stop 18:00, now
        // 12:00 gives 180 * 6h / 12h = 90; the long division truncates, and any time outside the
        // interval, or a reversed interval, gives 0.
        if (now < stop && now > start && stop > start) {
            return (int) (180 * (now - start) / (stop - start));
        } else {
            return 0;
        }
    }

    /**
     * x position on the arc for the given angle in degrees
     */
    public int getSunCoordinateX(double degree) {
        // Angle 0 gives the left edge rect[0], 90 the centre rect[0] + radius, and 180 the right
        // edge rect[0] + 2 * radius.
        double x = 1 - Math.cos(2 * Math.PI * degree / 360);
        return (int) (rect[0] + radius * x);
    }

    public int getSunCoordinateY(double degree) {
        // y grows downward from the box top rect[1]: at 0 or 180 degrees it is rect[1] + radius,
        // the baseline, and at 90 it is rect[1], the top of the arc.
        double y = 1 - Math.sin(2 * Math.PI * degree / 360);
        return (int) (rect[1] + radius * y);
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

    /**
     * draw view's detail
     */
    private void drawDetails(Canvas canvas) {
        // The sun bitmap is drawn last so it sits on top; colours are read from resources on every
        // frame.
        drawArcOutline(canvas, ContextCompat.getColor(context, R.color.sun_rise_set));
        drawArcPadding(canvas, ContextCompat.getColor(context, R.color.sun_area));
        drawTrianglePadding(canvas, ContextCompat.getColor(context, R.color.sun_area));
        drawRiseSetTime(canvas, ContextCompat.getColor(context, R.color.transparent_70p));
        drawBaseLine(canvas, ContextCompat.getColor(context, R.color.sun_rise_set));
        drawRiseSetSun(canvas, ContextCompat.getColor(context, R.color.sun_rise_set));
        // At angle 0 no sun is drawn.
        if (degree > 0) {
            drawLittleSun(canvas);
        }
    }

    /**
     * draw round dotted lines
     */
    private void drawArcOutline(Canvas canvas, int color) {
        paint.setColor(color);
        paint.setStrokeWidth(CommonUtils.dpToPx(getContext(), 0.5f));
        float dashLength = CommonUtils.dpToPx(getContext(), 2.0f);
        DashPathEffect pathEffect = new DashPathEffect(new float[]{dashLength, dashLength, dashLength, dashLength}, 1);
        // This dash effect stays on the shared paint for the later steps, which change only
        // colour, style or stroke width.
        paint.setPathEffect(pathEffect);
        paint.setStyle(Paint.Style.STROKE);
        RectF rectF = new RectF();
        rectF.set((int) rect[0], (int) rect[1], (int) rect[2], (int) rect[3]);
        // Canvas angles run clockwise from the positive x axis, so starting at 180 and sweeping
        // 180 traces the upper half from left to right.
        canvas.drawArc(rectF, 180, 180, false, paint);
    }

    /**
     * draw round area between time
     */
    private void drawArcPadding(Canvas canvas, int color) {
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        RectF rectF = new RectF();
        rectF.set((int) rect[0], (int) rect[1], (int) rect[2], (int) rect[3]);
        float now_degree = (degree * progress) / 100F;

        // useCenter false fills only the segment between the arc and its chord;
        // drawTrianglePadding fills the rest down to the baseline.
        canvas.drawArc(rectF, 180, now_degree, false, paint);
    }

    private void drawTrianglePadding(Canvas canvas, int color) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        Path path = new Path();
        // The triangle runs from the left end of the baseline to the sun's point on the arc, then
        // straight down to the baseline, filling the area under the chord.
        path.moveTo((int) rect[0], (int) (height * 0.90 - textSize * 1.2));
        path.lineTo(getSunCoordinateX((degree * progress) / 100F), getSunCoordinateY((degree * progress) / 100F));
        path.lineTo(getSunCoordinateX((degree * progress) / 100F), (int) (height * 0.90 - textSize * 1.2));
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * draw time
     */
    private void drawRiseSetTime(Canvas canvas, int color) {
        paint.setColor(color);
        paint.setTextSize(CommonUtils.dpToPx(getContext(), 14));
        // Shifts each label left by a quarter of textSize per character to roughly centre it under
        // its end point.
        canvas.drawText(strStartTime, (float) (rect[0] - textSize * 0.25 * strStartTime.length()), (float) (height - textSize * 0.6), paint);
        canvas.drawText(strStopTime, (float) (rect[2] - textSize * 0.25 * strStopTime.length()), (float) (height - textSize * 0.6), paint);
    }

    /**
     * draw base line
     */
    private void drawBaseLine(Canvas canvas, int color) {
        paint.setColor(color);
        paint.setStrokeWidth(CommonUtils.dpToPx(getContext(), 0.5f));
        // This y, height * 0.9 - textSize * 1.2, is the arc centre rect[1] + radius, so the line
        // passes through both ends of the arc.
        canvas.drawLine(0, (int) (height * 0.90 - textSize * 1.2), width, (int) (height * 0.90 - textSize * 1.2), paint);
    }

    /**
     * draw sunrise and sunset
     */
    private void drawRiseSetSun(Canvas canvas, int color) {
        paint.setColor(color);
        // Small dots at both ends of the arc, radius / 15 in size.
        canvas.drawCircle(rect[0], (float) (height * 0.90 - textSize * 1.2), radius / 15, paint);
        canvas.drawCircle(rect[2], (float) (height * 0.90 - textSize * 1.2), radius / 15, paint);
    }

    /**
     * draw the sun
     */
    private void drawLittleSun(Canvas canvas) {
        Bitmap bitmap = getSunBitmap();
        // The matrix is shared across frames, so reset clears the previous scale and translation
        // before new ones are added.
        matrix.reset();

        float scale_x = sunSize / bitmap.getWidth();
        float scale_y = sunSize / bitmap.getHeight();
        matrix.postScale(scale_x, scale_y);

        // Offsets by half of sunSize so the bitmap's centre, not its corner, lies on the arc
        // point.
        float dx = getSunCoordinateX((degree * progress) / 100F) - (sunSize / 2F);
        float dy = getSunCoordinateY((degree * progress) / 100F) - (sunSize / 2F);
        matrix.postTranslate(dx, dy);
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    Matrix matrix = new Matrix();

    private Bitmap getSunBitmap() {
        if (referenceSunBitmap == null) {
            referenceSunBitmap = new WeakReference<>(BitmapFactory.decodeResource(getResources(), R.mipmap.litte_sun));
        }

        Bitmap bitmap = referenceSunBitmap.get();
        // The weak reference was cleared, so the image is decoded again and a new reference
        // stored.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.litte_sun);
            referenceSunBitmap = new WeakReference<>(bitmap);
        }

        return bitmap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        textSize = CommonUtils.dpToPx(getContext(), 14);
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        // Any width mode other than EXACTLY falls back to 300dp.
        if (mode != MeasureSpec.EXACTLY) {
            width = CommonUtils.dpToPx(getContext(), 300);
        } else {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }

        int heightModeSpec = MeasureSpec.getMode(heightMeasureSpec);
        if (heightModeSpec != MeasureSpec.EXACTLY) {
            // Default height is 150dp plus room for one line of label text.
            height = CommonUtils.dpToPx(getContext(), 150) + (float) (textSize * 1.2);

        }
        if (heightModeSpec == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);

        }
        setMeasuredDimension((int) width, (int) height);


        // If the width is not more than twice the space above the labels, the radius is 40% of the
        // width; otherwise it is height * 0.8 - textSize * 1.2. Example: width 1000, height 500,
        // textSize 42 gives (500 - 50.4) * 2 = 899.2, less than 1000, so the radius is 400 - 50.4
        // = 349.6.
        radius = (!(width > (height - textSize * 1.2) * 2) ? (float) (width * 0.4) : (float) (height * 0.8 - textSize * 1.2));
        // The bounding square is centred horizontally and vertically centred on the baseline.
        rect[0] = (width / 2) - radius;
        rect[1] = (float) (height * 0.90 - textSize * 1.2 - radius);
        rect[2] = (width / 2) + radius;
        rect[3] = (float) (height * 0.90 - textSize * 1.2 + radius);
        sunSize = CommonUtils.dpToPx(getContext(), 24.57f);
    }

    /**
     * set time data
     */
    public void setTimeInformation(long start, long stop, TimeZoneModel timeZoneModel) {

        // The pattern follows the 12- or 24-hour choice reported by DateUtils.
        String hourFormat = DateUtils.is12HourFormat()
                ? "h:mm a"
                : "HH:mm";

        strStartTime = DateUtils.formatTime(start, hourFormat, timeZoneModel);
        strStopTime = DateUtils.formatTime(stop, hourFormat, timeZoneModel);

        Long now = System.currentTimeMillis();

        // Times at or before start clamp to 0 and at or after stop to 180; only times strictly
        // between reach getDegree.
        if (now <= start) {
            degree = 0;
            invalidate();
        } else if (now >= stop) {
            degree = 180;
            invalidate();
        } else {
            degree = getDegree(start, stop, now);
            invalidate();
        }
    }

    public void startAnim() {
        // Starts only when idle, so a sweep already under way is not restarted.
        if (!valueAnimator.isStarted() && !valueAnimator.isRunning()) {
            valueAnimator.start();
        }
    }

    public void stopAnim() {
        // ValueAnimator.cancel calls onAnimationCancel and then onAnimationEnd, so progress is
        // reset to 100.
        if (valueAnimator.isRunning()) {
            valueAnimator.cancel();
        }
    }
}

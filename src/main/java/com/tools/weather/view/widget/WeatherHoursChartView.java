/*
 * Draws an hourly forecast chart as an Android view: one point per forecast entry, joined by a
 * smooth spline curve, with dashed guide lines, dot markers, temperature labels on colored badges
 * and precipitation figures with an icon along the bottom. setData and setTempUnit store input and
 * invalidate, and onSizeChanged records the size. Each onDraw rebuilds the shared points list,
 * plus the highest and lowest points, from data and size, then draws the layers in a fixed order.
 * The drawing methods other than drawCurve return early unless points and data have the same
 * count, because they index both lists by the same position.
 */
package com.tools.weather.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.tools.weather.R;
import com.tools.weather.api.model.WeatherModel;
import com.tools.weather.base.utils.CommonUtils;
import com.tools.weather.base.utils.FontUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 小时预报曲线图
 */
public class WeatherHoursChartView extends View {

    /**
     * Number of straight segments drawCurve uses to approximate each spline span; a larger value
     * gives a smoother curve but more path operations.
     */
    private static final int STEPS = 20;
    private static final int DEFAULT_POINT_COLOR = 0xFFFFFFFF;
    /**
     * Semi-transparent white for the larger halo drawn behind each dot.
     */
    private static final int DEFAULT_BIG_POINT_COLOR = 0x88FFFFFF;
    private static final int DEFAULT_TEXT_COLOR = 0xFFFFFFFF;
    private static final int DEFAULT_LINE_COLOR = 0x88FFFFFF;
    private static final int DEFAULT_DASH_LINE_COLOR = 0x9AFFFFFF;
    /**
     * Badge fill colors: the lowest point, the highest point, and every other point.
     */
    private static final int MIN_TEMP_COLOR = 0xFF89CA41;
    private static final int MAX_TEMP_COLOR = 0xFFFF8903;
    private static final int OTHER_TEMP_COLOR = 0xFF4D8BFF;

    /**
     * Only TEMP_UNIT_C selects getCurrentTemp in drawTemp; any other value uses getCurrentTempFah.
     */
    public static final int TEMP_UNIT_C = 0;
    public static final int TEMP_UNIT_F = 1;

    /**
     * Source retention only, so this annotation is dropped at compile time and enforces nothing by
     * itself.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TempUnit {
    }

    private int pointColor = DEFAULT_POINT_COLOR;
    private int tempTextColor = DEFAULT_TEXT_COLOR;
    private int lineColor = DEFAULT_LINE_COLOR;
    private int dashedLineColor = DEFAULT_DASH_LINE_COLOR;

    /**
     * Field initializers run after the View super constructor returns, so getContext() is already
     * usable here. fontSize is applied to precipPaint and is also reserved as label space at the
     * top in setupPoints.
     */
    private final int fontSize = CommonUtils.sp2px(getContext(), 12);
    private final int textMargin = CommonUtils.dpToPx(getContext(), 12);
    private final int bottomPadding = CommonUtils.dpToPx(getContext(), 12);
    private final int pointRadius = CommonUtils.dpToPx(getContext(), 2);
    private final int pointBigRadius = CommonUtils.dpToPx(getContext(), 4);
    private final int textBgPadding = CommonUtils.dpToPx(getContext(), 4);
    /**
     * Horizontal inset kept free on both the left and right edges before the first and after the
     * last point.
     */
    private final int slidePadding = CommonUtils.dpToPx(getContext(), 26);
    /**
     * Gap between the lowest point and the horizontal dashed baseline; setupPoints also subtracts
     * it from the usable height.
     */
    private final int minDashedLineLength = CommonUtils.dpToPx(getContext(), 12);
    private final int precipPadding = CommonUtils.dpToPx(getContext(), 5);
    private final int precipTextSize = CommonUtils.sp2px(getContext(), 10);
    private final int triangleLength = CommonUtils.dpToPx(getContext(), 10);


    private Paint pointPaint;
    private Paint linePaint;
    private Paint tempPaint;
    private Paint dashedLinePaint;
    private Paint textBgPaint;
    private Paint precipPaint;
    /**
     * 降水文字高度
     */
    private int precipTextHeight;

    /**
     * Weak cache for the precipitation icon, so the bitmap can be reclaimed between draws;
     * getPrecipBitmap decodes it again once it has been cleared.
     */
    private WeakReference<Bitmap> referencePrecipBitmap;

    /**
     * 视图宽高
     */
    private int viewWidth, viewHeight;
    /**
     * Rebuilt on every draw; entry i is the screen position for data entry i.
     */
    private List<Point> points = new ArrayList<>();
    /**
     * 最低、高温坐标点
     */
    Point minTempPoint, maxTempPoint;
    /**
     * 温度数据
     */
    private List<WeatherModel> data;
    /**
     * Selects which temperature field is printed; point positions always come from getCurrentTemp.
     */
    private int unit = TEMP_UNIT_C;

    public WeatherHoursChartView(Context context) {
        this(context, null);
    }

    public WeatherHoursChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors end here, so the paints are created once per view instance.
     */
    public WeatherHoursChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        initPaints(context);
    }

    /**
     * tempPaint gets the 10sp size and precipPaint the 12sp size. textBgPaint has its color set
     * per badge in drawTextBackground.
     */
    private void initPaints(Context context) {
        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setColor(pointColor);
        pointPaint.setStyle(Paint.Style.FILL);


        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(CommonUtils.dpToPx(context, 1));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setDither(true);

        tempPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tempPaint.setColor(tempTextColor);
        tempPaint.setTextSize(precipTextSize);
        tempPaint.setTypeface(FontUtils.getTypeface());


        precipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        precipPaint.setColor(tempTextColor);
        precipPaint.setTextSize(fontSize);
        precipPaint.setTypeface(FontUtils.getTypeface());
        // Full line height from top to bottom of the font metrics, used to reserve the bottom band
        // for precipitation text.
        final Paint.FontMetricsInt fm = precipPaint.getFontMetricsInt();
        precipTextHeight = fm.bottom - fm.top;

        dashedLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashedLinePaint.setColor(dashedLineColor);
        dashedLinePaint.setStrokeWidth(CommonUtils.dpToPx(context, 0.5f));
        dashedLinePaint.setStyle(Paint.Style.STROKE);
        dashedLinePaint.setDither(true);
        // Dash pattern of 2dp drawn and 2dp skipped, starting one pixel into the pattern.
        DashPathEffect pathEffect = new DashPathEffect(new float[]{CommonUtils.dpToPx(getContext(), 2), CommonUtils.dpToPx(getContext(), 2)}, 1);
        dashedLinePaint.setPathEffect(pathEffect);

        textBgPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textBgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textBgPaint.setStrokeJoin(Paint.Join.ROUND);
        textBgPaint.setStrokeCap(Paint.Cap.ROUND);
        textBgPaint.setDither(true);
    }

    /**
     * 计算三次样条曲线各段的系数
     *
     * @param x 坐标值
     * @return 每段的三次多项式
     */
    private List<Cubic> calculate(List<Integer> x) {
        // Solves a tridiagonal system for the derivative at each sample with the Thomas algorithm:
        // w1 holds the elimination factors, r the reduced right side, and w2 the solved
        // derivatives after back substitution. Needs at least two values. For example, with inputs
        // 0, 10, 20: w1 = 0.5, 2/7, 7/12, then r = 15, 90/7, 10, and w2 = 10, 10, 10. That gives
        // each segment the coefficients (x_i, 10, 0, 0), which is a straight line, as expected for
        // evenly spaced values.
        int n = x.size() - 1;

        float[] w1 = new float[n + 1];
        float[] w2 = new float[n + 1];
        float[] r = new float[n + 1];

        w1[0] = 0.5f;
        for (int i = 1; i < n; i++)
            w1[i] = 1 / (4 - w1[i - 1]);
        w1[n] = 1 / (2 - w1[n - 1]);

        // right side
        r[0] = 3 * (x.get(1) - x.get(0)) * w1[0];
        for (int i = 1; i < n; i++)
            r[i] = (3 * (x.get(i + 1)) - 3 * x.get(i - 1) - r[i - 1]) * w1[i];
        r[n] = (3 * (x.get(n)) - 3 * x.get(n - 1) - r[n - 1]) * w1[n];

        // back substitution
        w2[n] = r[n];
        for (int i = n - 1; i >= 0; i--)
            w2[i] = r[i] - w1[i] * w2[i + 1];

        List<Cubic> c = new LinkedList<>();
        // Segment i gets x_i, its derivative w2[i], then 3(x_{i+1}-x_i)-2w2[i]-w2[i+1] and
        // 2(x_i-x_{i+1})+w2[i]+w2[i+1].
        for (int i = 0; i < n; i++)
            c.add(new Cubic(x.get(i), w2[i], 3 * (x.get(i + 1) - x.get(i)) - 2 * w2[i] - w2[i + 1], 2 * (x.get(i) - x.get(i + 1)) + w2[i] + w2[i + 1]));
        return c;
    }

    /**
     * 绘制平滑曲线
     *
     * @param canvas 画布
     */
    private void drawCurve(Canvas canvas) {
        // x and y are splined separately against the point index, so the curve is parametric and
        // passes through every point in order.
        List<Integer> xList = new ArrayList<>();
        List<Integer> yList = new ArrayList<>();
        for (Point p : points) {
            xList.add(p.x);
            yList.add(p.y);
        }
        // With two or fewer points, no curve is drawn at all.
        if (!(xList.size() > 2 && yList.size() > 2)) {
            return;
        }
        List<Cubic> xCubic = calculate(xList);
        List<Cubic> yCubic = calculate(yList);

        final Path path = new Path();
        // Starts at the first point, then adds STEPS line segments per span. For example, 24
        // points give 23 × 20 = 460 segments.
        path.moveTo(xCubic.get(0).eval(0), yCubic.get(0).eval(0));
        for (int i = 0; i < xCubic.size(); i++) {
            for (int j = 1; j <= STEPS; j++) {
                float u = j / ((float) STEPS);
                path.lineTo(xCubic.get(i).eval(u), yCubic.get(i).eval(u));
            }
        }

        canvas.drawPath(path, linePaint);
    }

    /**
     * 绘制虚线
     *
     * @param canvas 画布
     */
    private void drawDashedLine(Canvas canvas) {
        if (points == null || data == null) {
            return;
        }

        if (!(points.size() == data.size())) {
            return;
        }

        final int startX = points.get(0).x;
        final int endX = points.get(points.size() - 1).x;
        // The comparator orders by y, so max returns the point lowest on screen; the baseline sits
        // minDashedLineLength below it.
        final Point maxYPoint = Collections.max(points, (o1, o2) -> o1.y - o2.y);
        final int dashedLineY = maxYPoint.y + minDashedLineLength;

        Path path = new Path();
        path.moveTo(startX, dashedLineY);
        path.lineTo(endX, dashedLineY);
        canvas.drawPath(path, dashedLinePaint);

        // One path object is reset and reused for the vertical dashed line from each point down to
        // the baseline.
        for (Point point : points) {
            path.reset();
            // 绘制垂直虚线
            path.moveTo(point.x, point.y);
            path.lineTo(point.x, dashedLineY);
            canvas.drawPath(path, dashedLinePaint);
        }

    }

    /**
     * 绘制坐标点
     *
     * @param canvas 画布
     */
    private void drawPoints(Canvas canvas) {
        if (points == null || data == null) {
            return;
        }

        if (!(points.size() == data.size())) {
            return;
        }
        for (Point point : points) {
            // pointPaint is shared, so its color is set before each circle: halo first, then the
            // smaller opaque core on top.
            pointPaint.setColor(DEFAULT_BIG_POINT_COLOR);
            canvas.drawCircle(point.x, point.y, pointBigRadius, pointPaint);

            pointPaint.setColor(DEFAULT_POINT_COLOR);
            canvas.drawCircle(point.x, point.y, pointRadius, pointPaint);
        }
    }


    /**
     * 降水
     */
    private void drawPrecip(Canvas canvas) {
        if (points == null || data == null) {
            return;
        }
        if (!(points.size() == data.size())) {
            return;
        }
        // The local variable keeps a strong reference, so the bitmap cannot be reclaimed while
        // this loop draws it.
        final Bitmap bitmap = getPrecipBitmap();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        int imgWidth = CommonUtils.sp2px(getContext(), 12);
        int imgHeight = CommonUtils.sp2px(getContext(), 10);

        for (int i = 0; i < data.size(); i++) {
            // 小时预报降水
            String precip = Math.round(data.get(i).getPrecip() * 100) + "%";
            // Text starts 4 px right of the point. Its baseline is viewHeight - precipTextHeight +
            // precipPadding.
            canvas.drawText(precip, points.get(i).x + 4, viewHeight - precipTextHeight + precipPadding, precipPaint);
            int defaultLeft = points.get(i).x - 4 - imgWidth;
            // Icon size is in sp so it scales with text. Its bottom edge lands 2dp below the text
            // baseline, and its right edge sits 4 px left of the point.
            int defaultTop = viewHeight - precipTextHeight + precipPadding - imgHeight + CommonUtils.dpToPx(getContext(), 2);
            canvas.drawBitmap(bitmap, null, new Rect(defaultLeft, defaultTop, defaultLeft + imgWidth, defaultTop + imgHeight), paint);
        }
    }

    /**
     * 绘制温度
     *
     * @param canvas 画布
     */
    private void drawTemp(Canvas canvas) {
        if (points == null || data == null) {
            return;
        }
        if (!(points.size() == data.size())) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            String temp;
            if (unit == TEMP_UNIT_C) {
                temp = Math.round(data.get(i).getCurrentTemp()) + "°";
            } else {
                temp = Math.round(data.get(i).getCurrentTempFah()) + "°";
            }
            // The measured width centers the label on the point. The badge is drawn first so the
            // text stays on top of it.
            final float textWidth = tempPaint.measureText(temp);
            drawTextBackground(canvas, points.get(i), temp);
            canvas.drawText(temp, points.get(i).x - textWidth / 2, points.get(i).y - textMargin - pointBigRadius / 2, tempPaint);
        }
    }

    /**
     * 绘制温度文字背景
     *
     * @param canvas 画布
     * @param point  温度坐标点
     * @param temp   温度
     */
    private void drawTextBackground(Canvas canvas, Point point, String temp) {
        if (points == null || data == null) {
            return;
        }
        if (!(points.size() == data.size())) {
            return;
        }
        // Identity comparison with the points chosen in setupPoints, so exactly one point gets
        // each extreme color even when several share a y.
        final int bgColor = point == minTempPoint ? MIN_TEMP_COLOR : point == maxTempPoint ? MAX_TEMP_COLOR : OTHER_TEMP_COLOR;
        textBgPaint.setColor(bgColor);

        final Rect r = new Rect();
        tempPaint.getTextBounds(temp, 0, temp.length(), r);
        final int left = point.x - r.width() / 2 - textBgPadding;
        final int right = point.x + r.width() / 2 + textBgPadding;
        // The same baseline as drawTemp, raised by the text height and one padding.
        final int top = point.y - textMargin - pointBigRadius / 2 - r.height() - textBgPadding;
        // Holds the badge's bottom edge: top plus text height plus two paddings, i.e. the label
        // baseline plus one padding.
        final int height = r.height() + top + textBgPadding * 2;
        final RectF rectF = new RectF();
        rectF.set(left, top, right, height);
        final float radius = CommonUtils.dpToPx(getContext(), 3);
        canvas.drawRoundRect(rectF, radius, radius, textBgPaint);

        // draw triangle
        final Path path = new Path();
        path.moveTo(point.x - triangleLength / 2, height);
        path.lineTo(point.x + triangleLength / 2, height);
        // Tip lies triangleLength × 0.5236 (30° in radians) below the badge, e.g. about 5.2dp for
        // 10dp.
        path.lineTo(point.x, (float) (height + triangleLength * Math.toRadians(30)));
        path.lineTo(point.x - triangleLength / 2, height);
        path.close();

        canvas.drawPath(path, textBgPaint);
    }

    /**
     * 获取降水图标bitmap
     *
     * @return Bitmap
     */
    private Bitmap getPrecipBitmap() {
        // Decodes the icon on first use. If the garbage collector has cleared the reference, it
        // decodes again and wraps the new bitmap.
        if (referencePrecipBitmap == null) {
            referencePrecipBitmap = new WeakReference<>(BitmapFactory.decodeResource(getResources(), R.mipmap.hourly_precip));
        }
        Bitmap bitmap = referencePrecipBitmap.get();
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.hourly_precip);
            referencePrecipBitmap = new WeakReference<>(bitmap);
        }
        return bitmap;
    }

    private void setupPoints() {
        // An empty or null list returns early and leaves points as they were.
        if (data == null || data.isEmpty()) {
            return;
        }
        // 数据中的最高、低温
        final WeatherModel max = Collections.max(data, (o1, o2) -> Math.round(o1.getCurrentTemp()) - Math.round(o2.getCurrentTemp()));
        final int maxTemp = Math.round(max.getCurrentTemp());
        final WeatherModel min = Collections.min(data, (o1, o2) -> Math.round(o1.getCurrentTemp()) - Math.round(o2.getCurrentTemp()));
        final int minTemp = Math.round(min.getCurrentTemp());
        // 如果没有温差，就默认视图中间
        final boolean defaultTopY = minTemp == maxTemp;

        points.clear();
        // Example at 3x density, with width 1000 px, slidePadding 78 and pointBigRadius 12:
        // canWidth = 832. For 24 entries, xSpace = 832 / 23 = 36 (integer division), so x runs
        // from 84 to 912. max(1, …) keeps a single entry from dividing by zero.
        final int canWidth = (viewWidth - slidePadding * 2 - pointBigRadius);
        int xSpace = canWidth / Math.max(1, data.size() - 1);
        for (int i = 0; i < data.size(); i++) {
            final int x = slidePadding + pointBigRadius / 2 + xSpace * i;
            if (defaultTopY) {
                points.add(new Point(x, viewHeight / 2));
                continue;
            }
            // Top offset reserves room for the label badge above the highest point.
            final int startY = fontSize + textMargin + bottomPadding - pointBigRadius / 2;
            final float avaDiff = maxTemp - data.get(i).getCurrentTemp();
            final float tempDiff = (float) maxTemp - minTemp;
            // Scales linearly from the top (maximum) to the full usable height (minimum); for
            // temperatures 20, 25 and 30 with 300 px usable, 25 lands at h = 150. avaDiff uses the
            // unrounded temperature, so a point may sit slightly outside that range.
            final int h = (int) ((viewHeight - fontSize - textMargin - bottomPadding - pointBigRadius / 2 - minDashedLineLength - precipPadding - precipTextHeight) * avaDiff / tempDiff);
            points.add(new Point(x, startY + h));
        }
        // 最低、高温坐标点
        maxTempPoint = Collections.min(points, (o1, o2) -> o1.y - o2.y);
        minTempPoint = Collections.max(points, (o1, o2) -> o1.y - o2.y);
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setupPoints();
        if (points.isEmpty()) {
            return;
        }
        // Later calls paint over earlier ones, so the curve is drawn over the dots and badges.
        // Points are recomputed each frame, so size or data changes need no other bookkeeping.
        drawDashedLine(canvas);
        drawPoints(canvas);
        drawTemp(canvas);
        drawCurve(canvas);
        drawPrecip(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // setupPoints reads these values on the next draw; they stay 0 until the first layout.
        this.viewWidth = w;
        this.viewHeight = h;

    }

    public void setData(List<WeatherModel> data) {
        // The list is held, not copied. Passing the same instance returns without invalidating, so
        // in-place edits show only on a later redraw.
        if (this.data == data) {
            return;
        }
        this.data = data;
        invalidate();
    }

    public void setTempUnit(@TempUnit int unit) {
        // Only label text depends on the unit, so a change needs a redraw but no new point
        // positions.
        if (this.unit == unit) {
            return;
        }
        this.unit = unit;
        invalidate();
    }
}

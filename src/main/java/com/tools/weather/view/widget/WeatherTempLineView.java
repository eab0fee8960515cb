/*
 * Draws up to five days of daily high and low temperatures as two smooth white curves with dots
 * and degree labels. Column centres come from setWidthHeight or setPosition. setTemperature then
 * stores the days, records the highest daily maximum and resizes the view's height to fit the
 * temperature spread. Each onDraw pass rebuilds the top and bottom point lists from that data,
 * placing each day eight pixels lower per degree below the highest maximum. drawCurve then fits a
 * cubic spline through each list via calculate and strokes it as short line segments.
 */
package com.tools.weather.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.settings.AppSettings;

import com.tools.weather.api.model.WeatherDailyModel;
import com.tools.weather.base.utils.FontUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class WeatherTempLineView extends View {

    /**
     * Screen coordinates of the high (top) and low (bottom) points, refilled by onDraw in day
     * order so index i of each X list matches index i of its Y list.
     */
    private List<Integer> bottomPointsX;

    private List<Integer> topPointsX;

    private List<Integer> bottomPointsY;

    private List<Integer> topPointsY;


    private List<WeatherDailyModel.WeatherDailyInfo> weatherModels;

    /**
     * Shared path for both curves; it is reset at the start of each onDraw and in setTemperature.
     */
    private Path curvePath;

    /**
     * Horizontal centres of the five day columns; the day at index i is drawn at x[i], so the data
     * may hold at most five days.
     */
    private int[] x = new int[5];

    private float radius = 5f;
    private Paint mPointPaint;
    private Paint mTextPaint;


    private Paint paint;
    /**
     * 每段曲线的插值步数
     */
    private static final int STEPS = 20;
    private Typeface typeface;
    private int height;
    /**
     * Highest daily maximum in whole degrees, which the rows are placed relative to at y = 100.
     * The -100 start lets any real reading replace it.
     */
    private int maxTopTem = -100;
    /**
     * Vertical pixels per degree of difference from maxTopTem.
     */
    private int temspace = 8;
    private Context context;

    public WeatherTempLineView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public WeatherTempLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }


    /**
     * Solves for the slope D[i] at each knot of a natural cubic spline through data with unit
     * spacing, using the tridiagonal Thomas algorithm, then returns one cubic per gap. It needs at
     * least two values, since data.get(1) is read. Example: [0,3,6] gives gamma 1/2, 2/7, 7/12 and
     * delta 4.5, 27/7, 3, which back-substitute to D = 3,3,3, so segment 0 becomes (0, 3, 0, 0), a
     * straight line.
     */
    private List<Cubic> calculate(List<Integer> data) {
        int N = data.size();
        int n = N - 1;
        float[] gamma = new float[N];
        float[] delta = new float[N];
        float[] D = new float[N];
        int i;
        /*
         * We solve the equation [2 1 ] [D[0]] [3(x[1] - x[0]) ] |1 4 1 | |D[1]|
         * |3(x[2] - x[0]) | | 1 4 1 | | . | = | . | | ..... | | . |
         * |3(x[n] - x[n-2])| [ 1 2] [D[n]] [3(x[n] - x[n-1])]
         *
         * by decomposing the matrix into upper triangular and lower matrix
         * and then back substitution. The D[i] are the derivatives at the knots.
         */

        gamma[0] = 1.0f / 2.0f;
        // Forward sweep: gamma holds the reciprocal pivots left after eliminating the sub-diagonal
        // ones; interior rows have diagonal 4 and the end rows 2.
        for (i = 1; i < n; i++) {
            gamma[i] = 1 / (4 - gamma[i - 1]);
        }
        gamma[n] = 1 / (2 - gamma[n - 1]);

        delta[0] = 3 * (data.get(1) - data.get(0)) * gamma[0];
        for (i = 1; i < n; i++) {
            delta[i] = (3 * (data.get(i + 1) - data.get(i - 1)) - delta[i - 1]) * gamma[i];
        }
        delta[n] = (3 * (data.get(n) - data.get(n - 1)) - delta[n - 1]) * gamma[n];

        D[n] = delta[n];
        // Back substitution runs from the last knot down, since each D[i] depends on D[i+1].
        for (i = n - 1; i >= 0; i--) {
            D[i] = delta[i] - gamma[i] * D[i + 1];
        }

        /* now compute the coefficients of the cubics */
        List<Cubic> cubics = new LinkedList<Cubic>();
        for (i = 0; i < n; i++) {
            // These coefficients come from matching the values data[i], data[i+1] and the slopes
            // D[i], D[i+1] at the two ends of the unit interval.
            Cubic c = new Cubic(data.get(i), D[i],
                    3 * (data.get(i + 1) - data.get(i)) - 2 * D[i] - D[i + 1],
                    2 * (data.get(i) - data.get(i + 1)) + D[i] + D[i + 1]);
            cubics.add(c);
        }
        return cubics;

    }

    /**
     * X and Y are splined separately against the point index, so the curve is parametric and
     * passes through every dot in order. If either list has fewer than three points, nothing is
     * drawn.
     */
    private void drawCurve(Canvas canvas, List<Integer> pointsX, List<Integer> pointsY) {
        if (pointsX != null && pointsY != null && pointsX.size() > 2
                && pointsY.size() > 2) {
            List<Cubic> cubicsX = calculate(pointsX);
            List<Cubic> cubicsY = calculate(pointsY);

            // Each segment is sampled at u = 1/20 up to 1, so the start point is added once here
            // and no joint between segments is added twice.
            curvePath.moveTo(cubicsX.get(0).eval(0), cubicsY.get(0).eval(0));

            for (int i = 0; i < cubicsX.size(); i++) {
                for (int j = 1; j <= STEPS; j++) {
                    float u = j / (float) STEPS;
                    curvePath.lineTo(cubicsX.get(i).eval(u), cubicsY.get(i).eval(u));
                }
            }


            canvas.drawPath(curvePath, paint);


        }

    }

    private String getTempText(WeatherDailyModel.WeatherDailyInfo weatherModel, float temp) {
        // Setting 0 shows the value as given; any other setting converts to Fahrenheit first, and
        // the cast truncates the result toward zero.
        if (AppSettings.getTempUnit() == 0) {
            return (int) temp + "°";
        } else {
            return (int) WeatherDailyModel.WeatherDailyInfo.celsiusToFahrenheit(temp) + "°";
        }
    }


    /**
     * Creates the point lists, the path and three white paints: filled dots, 25 px centred labels
     * in the app typeface when one is available, and a 2 px stroke for the curves.
     */
    private void init() {
        typeface=FontUtils.getTypeface();
        bottomPointsX = new ArrayList<>();
        topPointsX = new ArrayList<>();

        bottomPointsY = new ArrayList<>();
        topPointsY = new ArrayList<>();


        weatherModels = new ArrayList<>();

        curvePath = new Path();

        mPointPaint = new Paint();
        mPointPaint.setAntiAlias(true);
        mPointPaint.setColor(Color.WHITE);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(25f);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        if (typeface != null) {
            mTextPaint.setTypeface(typeface);
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The point lists and path are rebuilt from weatherModels on every draw, so clearing them
        // first keeps points from earlier passes out of the curves.
        topPointsX.clear();
        topPointsY.clear();

        bottomPointsX.clear();
        bottomPointsY.clear();

        curvePath.reset();


        Paint.FontMetrics fm;
        fm = mTextPaint.getFontMetrics();
        // Full line height of the label font, used to set labels one line above top dots and one
        // line below bottom dots.
        float textHeight = fm.bottom - fm.top;
        for (int i = 0; i < weatherModels.size(); i++) {

            /*画星期中有不可用的数据的点*/
            if (TextUtils.isEmpty(weatherModels.get(i).getWeatherIcon())) {
                topPointsX.add(x[i]);
                topPointsY.add(50);
                canvas.drawCircle(x[i], 50, radius, mPointPaint);
                bottomPointsX.add(x[i]);
                bottomPointsY.add(50);
                canvas.drawCircle(x[i], 50, radius, mPointPaint);
            } else {


                    // Example with maxTopTem 30: a 30° high stays at y = 100, while a 26° high
                    // sits 4 × 8 = 32 px lower at y = 132.
                    if (weatherModels.get(i).getTempMax() == maxTopTem) {
                        topPointsX.add(x[i]);
                        topPointsY.add(100);
                        canvas.drawText(getTempText(weatherModels.get(i), (int) weatherModels.get(i).getTempMax()), x[i], 100 - textHeight, mTextPaint);
                        canvas.drawCircle(x[i], 100, radius, mPointPaint);
                    } else {
                        float dis = Math.abs(((int) (maxTopTem - weatherModels.get(i).getTempMax()))) * temspace;
                        topPointsX.add(x[i]);
                        topPointsY.add((int) (100 + dis));
                        canvas.drawText(getTempText(weatherModels.get(i), (int) weatherModels.get(i).getTempMax()), x[i], 100 + dis - textHeight, mTextPaint);
                        canvas.drawCircle(x[i], 100 + dis, radius, mPointPaint);
                    }
                // Lows are measured from the same maxTopTem, so an 18° low against a 30° peak
                // lands at 100 + 12 × 8 = 196, below that day's high whenever the low is lower.
                float dis = Math.abs(((int) (maxTopTem - weatherModels.get(i).getTempMin()))) * temspace;
                bottomPointsX.add(x[i]);
                bottomPointsY.add((int) (100 + dis));
                canvas.drawText(getTempText(weatherModels.get(i), (int) weatherModels.get(i).getTempMin()), x[i], 100 + dis + textHeight, mTextPaint);
                canvas.drawCircle(x[i], 100 + dis, radius, mPointPaint);
            }


        }
        // The top curve is drawn before the bottom one; both append to the same curvePath.
        drawCurve(canvas, topPointsX, topPointsY);
        drawCurve(canvas, bottomPointsX, bottomPointsY);

    }

    /**
     * Sets the five column centres directly as horizontal pixel coordinates.
     */
    public void setPosition(int xOne, int xTwo, int xThree, int xFour,
                            int xFive) {
        x[0] = xOne;
        x[1] = xTwo;
        x[2] = xThree;
        x[3] = xFour;
        x[4] = xFive;
    }

    /**
     * 设置温度数据并按温差调整视图高度
     */
    public void setTemperature(List<WeatherDailyModel.WeatherDailyInfo> weatherModels) {
        bottomPointsX.clear();
        bottomPointsY.clear();

        topPointsX.clear();
        topPointsY.clear();
        this.weatherModels = new ArrayList<>();
        curvePath.reset();
        this.weatherModels = weatherModels;

        // Scans for the highest maximum and the lowest minimum, cast to whole degrees; minTop
        // starts at 1000 so any reading replaces it.
        int minTop = 1000;
        maxTopTem = -100;

        for (int i = 0; i < weatherModels.size(); i++) {
            if (maxTopTem < weatherModels.get(i).getTempMax()) {
                maxTopTem = (int) weatherModels.get(i).getTempMax();
            }
            if (minTop > weatherModels.get(i).getTempMin()) {
                minTop = (int) weatherModels.get(i).getTempMin();
            }
        }
        Paint.FontMetrics fm ;
        fm=mTextPaint.getFontMetrics();
        float textHeight = fm.bottom - fm.top;
        // The view must already have layout params, since their height is written directly.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // The height covers the 100 px top offset, one label line above and one below, and the
        // spread. For example, a max of 30 and a min of 15 give 100 + 2 × textHeight + 120, so the
        // lowest dot at y = 220 keeps a label line of space under it.
        layoutParams.height = 100 +(int)(textHeight)*2+ Math.abs(maxTopTem - minTop) * temspace;
        setLayoutParams(layoutParams);
        // postInvalidate schedules onDraw and can also be called off the UI thread.
        postInvalidate();
    }

    public void setWidthHeight(int width, int height) {
        // These are the centres of five equal-width columns: a width of 1000 gives 100, 300, 500,
        // 700 and 900.
        x[0] = width / 10;
        x[1] = width * 3 / 10;
        x[2] = width * 5 / 10;
        x[3] = width * 7 / 10;
        x[4] = width * 9 / 10;
        this.height = height;
    }

}

/*
 * Builds a custom weather notification with a collapsed and an expanded layout, filling both with
 * the current temperature, high/low, place, description and a background picked from the weather
 * id. updateViews drives everything: it fills the text, starts Glide loads whose targets share one
 * NotificationRefresher, and for the expanded layout renders the first six hourly temperatures
 * into a bitmap chart and adds one time row per hour. The chart comes from computePointPositions,
 * which lays out one point per hour and records the highest and lowest points in topPoint and
 * bottomPoint. The drawing passes run after it and share one Paint, each resetting or overriding
 * what it needs.
 */
package com.tools.weather.notification.hourlychart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.tools.weather.App;
import com.tools.weather.R;
import com.tools.weather.api.model.WeatherHoursModel;
import com.tools.weather.api.model.WeatherModel;
import com.tools.weather.api.model.WeatherSetModel;
import com.tools.weather.base.utils.CommonUtils;
import com.tools.weather.base.utils.DateUtils;
import com.tools.weather.base.utils.FontUtils;
import com.tools.weather.base.utils.WeatherIconUtils;
import com.tools.weather.notification.BaseNotification;
import com.tools.weather.view.widget.Cubic;

import app.settings.AppSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Chart geometry is held in pixel fields sized once per instance, and topPoint and bottomPoint
 * carry state from computePointPositions to drawBubble.
 */
public class HourlyChartNotification extends BaseNotification {

    /**
     * Colors are ARGB; the 0x88 alpha makes the white dot halo and the curve about half
     * transparent.
     */
    private final static int dotShadowColor = 0x88FFFFFF;
    private final static int whiteColor = 0xFFFFFFFF;
    private final static int translucentDarkColor = 0x88FFFFFF;
    private final static int lightTextColor = 0xFFFFFFFF;
    private final static int guideLineColor = 0x9AFFFFFF;
    private final static int curveSegmentCount = 20; // the number of line-subsegments that make a spline segment. More = smoother curve.

    /**
     * Bubble fill for the point with the smallest y, which is the warmest hour when the
     * temperatures differ.
     */
    private final static int highlightColor = 0xFFDFA51B;
    /**
     * Bubble fill for the point with the largest y, the coolest hour; it also wins when one point
     * is both, as in a flat chart.
     */
    private final static int peakColor = 0xFF47C72E;

    private final static int normalColor = 0xFF7EAD49;

    /**
     * Sizes are converted to pixels once, from the application context, when the instance is
     * built; timeTextSize also sets the room reserved above the chart for the label bubbles.
     */
    private final int timeTextSize = CommonUtils.sp2px(App.getInstance(), 12);
    private final int baselineOffset = CommonUtils.dpToPx(App.getInstance(), 12);
    private final int topGap = CommonUtils.dpToPx(App.getInstance(), 2);
    private final int dotInnerRadius = CommonUtils.dpToPx(App.getInstance(), 2);
    private final int dotOuterRadius = CommonUtils.dpToPx(App.getInstance(), 4);
    private final int labelPadding = CommonUtils.dpToPx(App.getInstance(), 4);
    private final int horizontalMargin = CommonUtils.dpToPx(App.getInstance(), 26);
    private final int chartBottomOffset = CommonUtils.dpToPx(App.getInstance(), 12);
    private final int arrowWidth = CommonUtils.dpToPx(App.getInstance(), 10);
    private final int tempTextSize = CommonUtils.sp2px(App.getInstance(), 10);
    private int chartWidth;
    private int chartHeight;

    /**
     * These start as points that match no chart point, until computePointPositions replaces them;
     * drawBubble compares against them by reference, so they must be the very objects stored in
     * the point list.
     */
    private Point topPoint = new Point();
    private Point bottomPoint = new Point();

    public HourlyChartNotification(Context context, int notificationId) {
        super(context, notificationId);

        // The chart spans the full screen width and a fixed 64 dp height, both kept for the life
        // of the instance.
        chartWidth = CommonUtils.getScreenWidth(context);
        chartHeight = CommonUtils.dpToPx(context, 64);
    }

    /**
     * Writes each hour's rounded temperature centred above its point, with the baseline
     * baselineOffset plus half the outer dot radius above the point, so the text sits inside the
     * bubble drawn earlier. Unit 0 picks Celsius and anything else Fahrenheit; points and models
     * are matched by index, so the points list must be at least as long as the model list.
     */
    private void drawTemperatureLabels(Canvas canvas, List<Point> points, Paint paint, List<WeatherModel> weatherModelList) {
        if (points == null || weatherModelList  == null) {
            return;
        }

        // The paint is not reset here, so the bubble's fill style carries over; only flags, color,
        // size and typeface are set.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(lightTextColor);
        paint.setTextSize(tempTextSize);
        paint.setTypeface(FontUtils.getTypeface());

        for (int i = 0; i < weatherModelList.size(); i++) {
            String tempText;
            if (AppSettings.getTempUnit() == 0) {
                tempText = Math.round(weatherModelList.get(i).getCurrentTemp()) + "°";
            } else {
                tempText = Math.round(weatherModelList.get(i).getCurrentTempFah()) + "°";
            }
            // Subtracting half the measured width centres the text on x; for example, 24 px wide
            // text at x = 266 starts at 254.
            float realWidth = paint.measureText(tempText);
            canvas.drawText(tempText, points.get(i).x - realWidth / 2.0f, points.get(i).y - baselineOffset - dotOuterRadius / 2, paint);
        }
    }

    /**
     * Draws two concentric circles per point: a half-transparent white halo of dotOuterRadius
     * under a solid white core of dotInnerRadius. They are drawn last so the dots sit over the
     * curve.
     */
    private void drawDots(Canvas canvas, List<Point> points, Paint paint) {
        if (points == null) {
            return;
        }

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        for (Point point : points) {
            paint.setColor(dotShadowColor);
            canvas.drawCircle(point.x, point.y, dotOuterRadius, paint);
            paint.setColor(whiteColor);
            canvas.drawCircle(point.x, point.y, dotInnerRadius, paint);
        }
    }

    @Override
    public void updateViews(WeatherSetModel weatherSetModel) {
        // The base class runs first; notificationBuilder and switchNextIntent used below come from
        // the base class.
        super.updateViews(weatherSetModel);

        // The collapsed and expanded layouts are filled separately with the same text, since each
        // RemoteViews carries its own set of actions.
        RemoteViews remoteViews = new RemoteViews(getContext().getPackageName(), R.layout.notification_hourly_chart);
        RemoteViews contentViewBig = new RemoteViews(getContext().getPackageName(), R.layout.notification_hourly_chart_big);

        notificationBuilder.setCustomContentView(remoteViews);
        notificationBuilder.setCustomBigContentView(contentViewBig);

        WeatherModel weatherModel = weatherSetModel.getWeatherModel();
        WeatherHoursModel hoursModel = weatherSetModel.getHoursModel();
        // One refresher is shared by the background target and every hourly icon target, so all
        // the image loads report to the same object.
        NotificationRefresher refresher = new NotificationRefresher(this, weatherModel, hoursModel);

        String fahrenheitText;
        String celsiusText;

        // Unit 1 selects Fahrenheit and any other value shows Celsius. The int cast truncates
        // toward zero, so 21.7 shows as 21 and -3.6 as -3, while the chart labels round.
        if (AppSettings.getTempUnit() == 1) {
            fahrenheitText = String.format(Locale.getDefault(), "%d°", (int) weatherModel.getCurrentTempFah());
            remoteViews.setTextViewText(R.id.tv_temp, fahrenheitText);

            fahrenheitText = String.format(Locale.getDefault(), "%d°/%d°", (int) weatherModel.getTempMaxFah(), (int) weatherModel.getTempMinFah());
            remoteViews.setTextViewText(R.id.tv_max_min_temp, fahrenheitText);
        } else {
            celsiusText = String.format(Locale.getDefault(), "%d°", (int) weatherModel.getCurrentTemp());
            remoteViews.setTextViewText(R.id.tv_temp, celsiusText);

            celsiusText = String.format(Locale.getDefault(), "%d°/%d°", (int) weatherModel.getTempMax(), (int) weatherModel.getTempMin());
            remoteViews.setTextViewText(R.id.tv_max_min_temp, celsiusText);
        }

        remoteViews.setTextViewText(R.id.tv_location, weatherModel.getCity());
        remoteViews.setTextViewText(R.id.tv_weather_text, weatherModel.getWeatherDesc());
        remoteViews.setOnClickPendingIntent(R.id.btn_notification_switch_next, switchNextIntent);

        int currentTemp;

        // currentTemp holds the current temperature in the chosen unit, and it drives the small
        // status-bar icon.
        if (AppSettings.getTempUnit() == 1) {
            currentTemp = (int) weatherModel.getCurrentTempFah();
            contentViewBig.setTextViewText(R.id.tv_temp, String.format(Locale.getDefault(), "%d°", (int) weatherModel.getCurrentTempFah()));
            contentViewBig.setTextViewText(R.id.tv_max_min_temp,
                    String.format(Locale.getDefault(), "%d°/%d°", (int) weatherModel.getTempMaxFah(), (int) weatherModel.getTempMinFah()));

            // The ticker repeats the current temperature text in the same unit.
            notificationBuilder.setTicker(String.format(Locale.getDefault(), "%d°", (int) weatherModel.getCurrentTempFah()));
        } else {
            currentTemp = (int) weatherModel.getCurrentTemp();
            contentViewBig.setTextViewText(R.id.tv_temp, String.format(Locale.getDefault(), "%d°", (int) weatherModel.getCurrentTemp()));
            contentViewBig.setTextViewText(R.id.tv_max_min_temp,
                    String.format(Locale.getDefault(), "%d°/%d°", (int) weatherModel.getTempMax(), (int) weatherModel.getTempMin()));

            notificationBuilder.setTicker(String.format(Locale.getDefault(), "%d°", (int) weatherModel.getCurrentTemp()));
        }


        contentViewBig.setTextViewText(R.id.tv_location, weatherModel.getCity());
        contentViewBig.setTextViewText(R.id.tv_weather_text, weatherModel.getWeatherDesc());
        contentViewBig.setOnClickPendingIntent(R.id.btn_notification_switch_next, switchNextIntent);

        // Both layouts get the same background resource, picked from the weather id.
        int weatherBg = getWeatherBackgroundRes(weatherModel.getWeatherID());
        remoteViews.setImageViewResource(R.id.img_bg, weatherBg);
        contentViewBig.setImageViewResource(R.id.img_bg, weatherBg);



        // The icon loads as a center-cropped bitmap, and the target receives both layouts and the
        // refresher to use once the bitmap is ready.
        Glide.with(this.context)
                .load(weatherModel.getWeatherNewIcon())
                .asBitmap()
                .centerCrop()
                .into(new BackgroundImageTarget(this, contentViewBig, remoteViews, refresher));

        // The small icon is chosen from the integer current temperature in the selected unit.
        notificationBuilder.setSmallIcon(WeatherIconUtils.getWeatherIconRes(currentTemp));

        WeatherHoursModel hourlyTemps = weatherSetModel.getHoursModel();

        // The chart is drawn only when an hourly list exists and is non-empty, because
        // createChartBitmap needs at least one model.
        if(hourlyTemps != null && hourlyTemps.getHourWeatherList() != null && !hourlyTemps.getHourWeatherList().isEmpty()){

            List<WeatherModel> hourlyWeatherModel = hourlyTemps.getHourWeatherList();

            // subList is a view of at most the first six hours; for example, 24 hours give 6
            // points and 4 hours give 4.
            List<WeatherModel> hourWeatherList = hourlyTemps.getHourWeatherList()
                    .subList(0, Math.min(6, hourlyWeatherModel.size()));

            // The finished chart goes into the expanded layout only.
            Bitmap bitmap = createChartBitmap(this.context, hourWeatherList);
            contentViewBig.setImageViewBitmap(R.id.img_chart, bitmap);
        }

        if (hoursModel != null){
            List<WeatherModel> weatherModels = hoursModel.getHourWeatherList();
            if(weatherModels != null && !weatherModels.isEmpty()){

                // This uses the same six-hour cap as the chart, so the rows and the chart points
                // cover the same hours.
                int length = Math.min(6, weatherModels.size());
                // Clearing the container first keeps repeated updates from stacking extra rows.
                contentViewBig.removeAllViews(R.id.notification_linear);
                for(int i=0; i<length; i++){
                    WeatherModel weather = weatherModels.get(i);

                    RemoteViews views = new RemoteViews(getContext().getPackageName(), R.layout.item_nociyifation2);
                    String strDate;
                    // The pattern follows the 12/24-hour preference, for example 3:00 PM versus
                    // 15:00, and is applied in the hour's own time zone model.
                    if (DateUtils.is12HourFormat()) {
                        strDate = "h:mm a";
                    } else {
                        strDate = "HH:mm";
                    }

                    strDate = DateUtils.formatTime(weather.getDt(), strDate, weather.getTimeZoneModel());

                    views.setTextViewText(R.id.tv_noti_hours_time, strDate);

                    contentViewBig.addView(R.id.notification_linear, views);
                    contentViewBig.setOnClickPendingIntent(R.id.btn_notification_switch_next, switchNextIntent);

                    // Each row's icon loads separately; its target gets that row's views and the
                    // shared refresher.
                    Glide.with(this.context)
                            .load(weather.getWeatherIcon())
                            .asBitmap()
                            .dontAnimate()
                            .into(new HourIconTarget(this, views, refresher));
                }
            }
        }
    }

    /**
     * Draws a dashed horizontal base line chartBottomOffset below the lowest point, running from
     * the first to the last x, then a dashed vertical drop from every point to it. It expects at
     * least one point, with x ascending as computePointPositions produces.
     */
    private void drawGuideLines(Canvas canvas, List<Point> points, Paint paint) {
        if (points == null) {
            return;
        }

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(guideLineColor);
        paint.setStrokeWidth(CommonUtils.dpToPx(this.context,0.5f));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        // Dashes are 2 dp on and 2 dp off, offset 1 px into the pattern.
        paint.setPathEffect(new DashPathEffect(new float[]{CommonUtils.dpToPx(this.context,2), CommonUtils.dpToPx(this.context,2)}, 1));

        int leftMost = points.get(0).x;
        int rightMost = points.get(points.size() - 1).x;
        // The largest y is the lowest point on screen, because canvas y grows downward.
        int bottomMost = Collections.max(points, new Comparator<Point> () {

            @Override
            public int compare(Point o1, Point o2) {
                return o1.y - o2.y;
            }

        }).y + chartBottomOffset;

        Path path = new Path();
        path.moveTo(leftMost, bottomMost);
        path.lineTo(rightMost, bottomMost);
        canvas.drawPath(path, paint);

        for (Point point : points) {
            // The path is reused, so it is reset before each vertical segment.
            path.reset();
            path.moveTo(point.x, point.y);
            path.lineTo(point.x, bottomMost);
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Positions must be computed before any drawing pass. The passes run back to front: guide
     * lines, bubbles, text over the bubbles, the curve, then the dots on top; changing the order
     * would hide labels or dots.
     */
    private Bitmap createChartBitmap(Context context, List<WeatherModel> models){
        final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        textPaint.setTextSize(timeTextSize);
        textPaint.setTypeface(FontUtils.getTypeface());

        final ArrayList<Point> guideLinePositions = new ArrayList();

        computePointPositions(guideLinePositions,models);

        final Paint chartPaint = new Paint();


        // ARGB_8888 keeps an alpha channel, so any pixel not drawn stays transparent over the
        // layout background.
        Bitmap chartImg = Bitmap.createBitmap(chartWidth, chartHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(chartImg);

        drawGuideLines(canvas, guideLinePositions, chartPaint);
        drawBubbles(canvas, guideLinePositions, chartPaint, models);
        drawTemperatureLabels(canvas, guideLinePositions, chartPaint, models);
        drawSmoothCurve(canvas, guideLinePositions, chartPaint);
        drawDots(canvas, guideLinePositions, chartPaint);

        return chartImg;
    }

    /**
     * Builds the same temperature text as drawTemperatureLabels so each bubble is sized to fit its
     * label, matched to points by index.
     */
    private void drawBubbles(Canvas canvas, List<Point> points, Paint paint, List<WeatherModel> weatherModelList) {
        if (points == null || weatherModelList  == null) {
            return;
        }

        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(lightTextColor);
        paint.setTextSize(tempTextSize);
        paint.setTypeface(FontUtils.getTypeface());

        for (int i = 0; i < weatherModelList.size(); i++) {
            String tempText;
            if (AppSettings.getTempUnit() == 0) {
                tempText = Math.round(weatherModelList.get(i).getCurrentTemp()) + "°";
            } else {
                tempText = Math.round(weatherModelList.get(i).getCurrentTempFah()) + "°";
            }
            drawBubble(canvas, paint, points.get(i), tempText);
        }

    }

    /**
     * Measures the text to size a rounded rectangle with labelPadding on every side, placed so its
     * text line sits baselineOffset plus half the outer dot radius above the point, then adds a
     * downward pointer.
     */
    private void drawBubble(Canvas canvas, Paint paint, Point point, String strTemp) {
        Rect rect = new Rect();

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(lightTextColor);
        paint.setTextSize(tempTextSize);
        paint.setTypeface(FontUtils.getTypeface());

        paint.getTextBounds(strTemp,0,strTemp.length(),rect);

        int left = point.x - rect.width() / 2 - labelPadding;
        int right = point.x + rect.width() / 2 + labelPadding;
        // top is labelPadding above the text top, and bottom lands labelPadding below the label
        // baseline. For example, with y = 100, offset 36, half radius 6, text height 30 and
        // padding 12, top = 16 and bottom = 70.
        int top = point.y - baselineOffset - dotOuterRadius / 2 - rect.height() - labelPadding;
        int bottom = top + rect.height() + labelPadding * 2;

        RectF rectF = new RectF();
        rectF.set(left, top, right, bottom);

        int radius = CommonUtils.dpToPx(App.getInstance(), 3);
        // This is a reference comparison: the coolest point gets peakColor, the warmest gets
        // highlightColor, and all others get normalColor. When one point is both, peakColor wins.
        int color = point == bottomPoint ? peakColor : point == topPoint ? highlightColor : normalColor;

        paint.reset();
        paint.setColor(color);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // Fill-and-stroke with round joins gives the rectangle and the pointer the same solid
        // color.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setDither(true);

        canvas.drawRoundRect(rectF, radius, radius, paint);

        // small triangle pointing down from the bubble to the dot
        Path path = new Path();
        path.moveTo(point.x - arrowWidth / 2, bottom);
        path.lineTo(point.x + arrowWidth / 2, bottom);
        // The tip sits arrowWidth × 0.5236 below the bubble (30° in radians used as a factor), for
        // example about 15.7 px for a 30 px arrow.
        path.lineTo(point.x, (float) (bottom + arrowWidth * Math.toRadians(30)));
        path.lineTo(point.x - arrowWidth / 2, bottom);
        path.close();

        canvas.drawPath(path, paint);
    }

    /**
     * Splits the points into x and y sequences, fits each with buildSplineSegments against the
     * point index, and strokes a polyline that samples each segment at curveSegmentCount steps.
     * With two or fewer points nothing is drawn.
     */
    private void drawSmoothCurve(Canvas canvas, List<Point> points, Paint paint) {
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dotShadowColor);
        paint.setStrokeWidth(CommonUtils.dpToPx(this.context, 1));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);

        List<Integer> xList = new ArrayList();
        List<Integer> yList = new ArrayList();
        for (Point p : points) {
            xList.add(p.x);
            yList.add(p.y);
        }

        if (xList.size() > 2 && yList.size() > 2) {
            List<Cubic> cubicX = this.buildSplineSegments(xList);
            List<Cubic> cubicY = this.buildSplineSegments(yList);

            Path path = new Path();
            // Each segment at u = 0 gives its start value, so the path begins at the first point.
            path.moveTo(cubicX.get(0).eval(0), cubicY.get(0).eval(0));

            for (int i = 0; i < cubicX.size(); i++) {
                // j starts at 1 because u = 0 would repeat the previous segment's end; six points
                // give 5 segments × 20 steps = 100 line pieces.
                for (int j = 1; j <= curveSegmentCount; j++) {
                    final float u = j / (float) curveSegmentCount;
                    path.lineTo(cubicX.get(i).eval(u), cubicY.get(i).eval(u));
                }
            }
            canvas.drawPath(path, paint);
        }
    }

    // natural cubic spline: solves the tridiagonal system for the derivatives, one Cubic per segment
    private List<Cubic> buildSplineSegments(List<Integer> values) {
        // Needs at least two values; n values give n − 1 segments and n unknown slopes D.
        int segmentCount = values.size() - 1;
        float[] gamma = new float[segmentCount + 1];
        float[] delta = new float[segmentCount + 1];
        float[] D = new float[segmentCount + 1];

        // This is the forward pass of the tridiagonal solve: the end rows have diagonal 2 and the
        // inner rows 4, with 1 on each side, and gamma holds the reciprocal of each pivot after
        // elimination.
        gamma[0] = 1.0f / 2.0f;
        for (int i = 1; i < segmentCount; i++) {
            gamma[i] = 1.0f / (4.0f - gamma[i - 1]);
        }
        gamma[segmentCount] = 1.0f / (2.0f - gamma[segmentCount - 1]);

        // delta carries the eliminated right-hand sides, 3·(next − previous), with one-sided
        // differences at the ends.
        delta[0] = 3 * (values.get(1) - values.get(0)) * gamma[0];
        for (int i = 1; i < segmentCount; i++) {
            delta[i] = (3 * (values.get(i + 1) - values.get(i - 1)) - delta[i - 1]) * gamma[i];
        }
        delta[segmentCount] = (3 * (values.get(segmentCount) - values.get(segmentCount - 1)) - delta[segmentCount - 1])
                * gamma[segmentCount];

        // Back substitution from the last slope down yields every D. For values 0, 1, 0 the slopes
        // come out as 1.5, 0, −1.5.
        D[segmentCount] = delta[segmentCount];
        for (int i = segmentCount - 1; i >= 0; i--) {
            D[i] = delta[i] - gamma[i] * D[i + 1];
        }

        List<Cubic> cubics = new LinkedList<Cubic>();
        for (int i = 0; i < segmentCount; i++) {
            // The four coefficients sum to values[i+1], so each segment ends where the next
            // begins. For the 0, 1, 0 example, 0 + 1.5 + 0 − 0.5 = 1.
            cubics.add(new Cubic(
                    values.get(i),
                    D[i],
                    3 * (values.get(i + 1) - values.get(i)) - 2 * D[i] - D[i + 1],
                    2 * (values.get(i) - values.get(i + 1)) + D[i] + D[i + 1]
            ));
        }

        return cubics;
    }

    /**
     * Fills guidePoints with one point per model and records the extremes; it leaves the list and
     * both extreme fields unchanged when models is null or empty. Placement uses the Celsius
     * value, whatever unit is shown.
     */
    private void computePointPositions(List<Point> guidePoints, List<WeatherModel> models) {
        if(models==null || models.isEmpty()){
            return;
        }

        int maxTemp;
        int minTemp;

        // The extremes compare rounded Celsius values, so 19.6 and 20.4 tie at 20.
        maxTemp = Math.round(Collections.max(models, new Comparator<WeatherModel>() {
            @Override
            public int compare(WeatherModel o1, WeatherModel o2) {
                return Math.round(o1.getCurrentTemp()) - Math.round(o2.getCurrentTemp());
            }
        }).getCurrentTemp());

        minTemp = Math.round(Collections.min(models, new Comparator<WeatherModel>() {
            @Override
            public int compare(WeatherModel o1, WeatherModel o2) {
                return Math.round(o1.getCurrentTemp()) - Math.round(o2.getCurrentTemp());
            }
        }).getCurrentTemp());

        int totalTemp = 0;

        for (WeatherModel weather: models) {
            totalTemp += (int) weather.getCurrentTemp();
        }

        int aveTemp = totalTemp / models.size();

        // When the rounded max equals the min, the scaling below would divide by zero, so all
        // points go on the vertical middle instead.
        boolean isTempEqual = ((aveTemp == minTemp && aveTemp == maxTemp) || maxTemp == minTemp) ? true : false;


        guidePoints.clear();
        // Spacing leaves horizontalMargin at both sides, and max(1, …) covers a single model. For
        // example, with width 1080, margin 78, outer radius 12 and six models, (1080 − 156 − 12) /
        // 5 = 182, so x = 84, 266, … 994.
        int deltaPerHour = (chartWidth - horizontalMargin * 2 - dotOuterRadius) / Math.max(1, models.size() - 1);

        for (int i = 0;i < models.size(); i++) {
            int x = horizontalMargin + (dotOuterRadius / 2) + (deltaPerHour * i);
            if (isTempEqual) {
                guidePoints.add(new Point(x, chartHeight / 2));
            } else {
                // The warmest hour maps to the top offset and the coolest to that offset plus the
                // usable height, which leaves chartBottomOffset free below. For example, with max
                // 20 and min 10, a value of 15 lands halfway.
                int y = (timeTextSize + baselineOffset + topGap-dotOuterRadius/2) + (int) ((float) (chartHeight - timeTextSize - baselineOffset - topGap-dotOuterRadius/2 - chartBottomOffset) * (maxTemp - models.get(i).getCurrentTemp()) / (float) (maxTemp - minTemp));
                guidePoints.add(new Point(x, y));
            }

        }

        // The smallest y is the warmest point. Collections.min and max keep the first of equal
        // elements, so in a flat chart topPoint and bottomPoint are both the first point.
        topPoint = Collections.min(guidePoints, new Comparator<Point> () {

            @Override
            public int compare(Point o1, Point o2) {
                return o1.y - o2.y;
            }

        });

        bottomPoint = Collections.max(guidePoints, new Comparator<Point> () {

            @Override
            public int compare(Point o1, Point o2) {
                return o1.y - o2.y;
            }

        });
    }

    /**
     * Maps a weather id to a background: 0–3 clear, 4–7 broken clouds, 8–9 fog, 10 hazy, 11 and 14
     * rain, 12–13 snow, and any other id clear.
     */
    @androidx.annotation.DrawableRes
    private int getWeatherBackgroundRes(int weatherId){
        switch (weatherId) {
            case 0:
            case 1:
            case 2:
            case 3:
                return R.mipmap.notify_hour_bg_clear;
            case 4:
            case 5:
            case 6:
            case 7:
                return R.mipmap.notify_hour_bg_brokenclouds;
            case 8:
            case 9:
                return R.mipmap.notify_hour_bg_fog;
            case 10:
                return R.mipmap.notify_hour_bg_hazy;
            case 11:
                return R.mipmap.notify_hour_bg_rain;
            case 12:
            case 13:
                return R.mipmap.notify_hour_bg_snow;
            case 14:
                return R.mipmap.notify_hour_bg_rain;
            default:
                return R.mipmap.notify_hour_bg_clear;
        }
    }

    /**
     * Returns a fixed type code, the same for every instance of this class.
     */
    @Override
    public int getNotificationType() {
        return 1;
    }
}

/*
 * Shows humidity, pressure and UV index values in a weather list item, with an icon at the left of
 * each label. The constructor keeps the views hidden through invisibleViews and sets the icons.
 * bindData later fills all three values and reveals the views, and setUvIndex can replace just the
 * UV figure when a separate UV result arrives.
 */
package com.tools.weather.view.adapter.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.tools.weather.R;
import com.tools.weather.api.model.UvIndexModel;
import com.tools.weather.api.model.WeatherModel;
import com.tools.weather.base.utils.CommonUtils;

public class WeatherDetailHolder extends AbsWeatherItemHolder {

    @BindView(R.id.tv_hum)
    TextView tvHum;
    @BindView(R.id.tv_hum_value)
    TextView tvHumValue;
    @BindView(R.id.tv_pressure)
    TextView tvPressure;
    @BindView(R.id.tv_pressure_value)
    TextView tvPressureValue;
    @BindView(R.id.tv_uv)
    TextView tvUV;
    @BindView(R.id.tv_uv_value)
    TextView tvUVValue;

    public WeatherDetailHolder(View itemView) {
        super(itemView);
        // A failure while loading icons is caught and printed, so the holder is still built, only
        // without some icons.
        try {
            Context context = itemView.getContext();
            invisibleViews();
            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_wet);
            if (drawable != null) {
                // setCompoundDrawables draws with the drawable's own bounds, so each icon first
                // gets an explicit square size: 18 dp here, 20 dp for pressure and 24 dp for UV.
                drawable.setBounds(0, 0, CommonUtils.dpToPx(context, 18), CommonUtils.dpToPx(context, 18));
                tvHum.setCompoundDrawables(drawable, null, null, null);
            }
            drawable = ContextCompat.getDrawable(context, R.mipmap.icon_pressure);
            if (drawable != null) {
                drawable.setBounds(0, 0, CommonUtils.dpToPx(context, 20), CommonUtils.dpToPx(context, 20));
                tvPressure.setCompoundDrawables(drawable, null, null, null);
            }
            drawable = ContextCompat.getDrawable(context, R.mipmap.icon_uvindex);
            if (drawable != null) {
                drawable.setBounds(0, 0, CommonUtils.dpToPx(context, 24), CommonUtils.dpToPx(context, 24));
                tvUV.setCompoundDrawables(drawable, null, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bindData(WeatherModel model) {
        // A null model returns early and leaves the views hidden.
        if (model == null) return;
        showViews();
        tvHumValue.setText(String.valueOf(model.getHumidity()));
        // Pressure is truncated, not rounded: 1013.8 shows as "1013".
        tvPressureValue.setText(String.valueOf((int) model.getPressure()));
        // UV is rounded to the nearest whole number: 5.5 shows as "6".
        tvUVValue.setText(String.valueOf(Math.round(model.getUvIndexValue())));
    }

    public void setUvIndex(UvIndexModel model) {
        // Expects a non-null model. Only the UV text is overwritten, rounded the same way as in
        // bindData.
        tvUVValue.setText(String.valueOf(Math.round(model.getData())));
    }
}

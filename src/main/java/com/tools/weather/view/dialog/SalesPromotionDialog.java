/*
 * Shows a titleless dialog with a transparent window background and custom window animations. Its
 * one button logs the choice, posts the purchase request, tells the listener to confirm, and
 * closes the dialog.
 */
package com.tools.weather.view.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.tools.weather.R;
import com.tools.weather.base.event.BusEvent;
import com.tools.weather.base.event.EventBus;
import com.tools.weather.base.utils.EventLogger;
import com.tools.weather.view.dialog.base.BaseDialogFragment;

import app.settings.AppSettings;

/**
 * Sales promotion for the pro version. The buy button asks for the purchase through bus event 74,
 * like the drawer's remove-ads item; back or an outside touch just closes it.
 */
public class SalesPromotionDialog extends BaseDialogFragment {

    @OnClick(R.id.btn_buy_sale)
    void onBuySaleClick() {
        EventLogger.logEvent("促销弹窗", "选择", "购买");
        // The flag is true when pro access is not yet on, for example false for a user who already
        // has it.
        EventBus.getInstance().post(new BusEvent(74, !AppSettings.hasProAccess()));
        if (listener != null) {
            listener.onConfirm();
        }
        // Allows state loss, so the dismiss still works if the click comes after the host saved
        // its state.
        dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before the content view is set, which is why this
        // happens here and not in onViewCreated.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.dialog_sales_promotion, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelable(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setWindowAnimations(R.style.dialogWindowAnim);
    }
}

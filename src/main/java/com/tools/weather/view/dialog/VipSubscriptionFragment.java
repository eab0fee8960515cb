/*
 * Shows a titleless dialog with a transparent background and custom window animations, offering
 * subscribe and cancel buttons. Each button logs its choice, reports to the listener if one is
 * set, and closes the dialog. Only subscribe also posts the purchase request.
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
import butterknife.Optional;

import com.tools.weather.R;
import com.tools.weather.base.event.BusEvent;
import com.tools.weather.base.event.EventBus;
import com.tools.weather.base.utils.EventLogger;
import com.tools.weather.view.dialog.base.BaseDialogFragment;

import app.settings.AppSettings;

/**
 * VIP subscription offer. Subscribing asks for the purchase through bus event 74, the same
 * request as the drawer's remove-ads item; whoever handles it talks to the store, and only a paid
 * answer turns pro access on.
 */
public class VipSubscriptionFragment extends BaseDialogFragment {

    @OnClick(R.id.btn_vip_apply)
    @Optional
    void onApplyClick() {
        EventLogger.logEvent("VIP订阅", "选择", "订阅");
        // The flag is true only while the user lacks pro access.
        EventBus.getInstance().post(new BusEvent(74, !AppSettings.hasProAccess()));
        if (listener != null) {
            listener.onConfirm();
        }
        // Dismissed with state loss allowed, so a click after the host saved its state still
        // closes the dialog.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.btn_vip_cancel)
    @Optional
    void onCancleClick() {
        EventLogger.logEvent("VIP订阅", "选择", "取消");
        if (listener != null) {
            // No purchase request is posted on cancel; only the listener hears about it.
            listener.onCancel();
        }
        dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.dialog_vip_subscription, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setWindowAnimations(R.style.dialogWindowAnim);
    }
}

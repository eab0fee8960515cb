/*
 * Shows a non-cancelable location-permission prompt on top of BaseDialogFragment. It logs an event
 * and notifies the inherited listener both when OK is tapped and when the dialog is cancelled. The
 * OK path calls onConfirm and then dismisses, while the cancel path calls onCancel.
 */
package com.tools.weather.view.dialog;

import android.content.DialogInterface;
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
import com.tools.weather.base.utils.EventLogger;
import com.tools.weather.view.dialog.base.BaseDialogFragment;

public class LocationPermissionsDialog extends BaseDialogFragment {


    /**
     * setCancelable(false) stops back presses and outside taps from cancelling, so this runs only
     * when the dialog is cancelled in code.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        EventLogger.logEvent("权限","定位权限","取消");
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_location_permission, container, false);
        return rootView;
    }


    @OnClick(R.id.btn_ok)
    @Optional
    void onOkClick() {
        EventLogger.logEvent("权限","定位权限","点击OK");
        if (listener != null) {
            listener.onConfirm();
        }
        // Dismissing, unlike cancelling, does not reach onCancel, so on this path the listener
        // hears only onConfirm.
        dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelable(false);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.dialogWindowAnim);
    }

}

/*
 * Shows a non-cancelable notification tip with two buttons. Activate calls the inherited
 * listener's onConfirm and then dismisses, while thanks only dismisses. onCreateView removes the
 * title feature before returning the inflated layout, and onViewCreated styles the window.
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
import com.tools.weather.view.dialog.base.BaseDialogFragment;

public class NotificationTipDialogFragment extends BaseDialogFragment {

    @OnClick(R.id.notifications_button_activate)
    @Optional
    void onApplyClick() {
        if (listener != null) {
            listener.onConfirm();
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @OnClick(R.id.notifications_button_thanks)
    @Optional
    void onCancleClick() {
        // No listener is called here, and dismissing does not trigger onCancel, so the caller is
        // not told about this choice.
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_notifications_tips, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back presses and outside taps cannot close the dialog, so the user leaves it through the
        // buttons.
        setCancelable(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setWindowAnimations(R.style.dialogWindowAnim);
    }

    @SuppressWarnings("WeakerAccess")
    public interface OnNotificationTipListener {
        void onConfirm();
    }
}

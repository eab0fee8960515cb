/*
 * Shows a cancelable dialog with caller-supplied text and reports a turn-off confirmation to an
 * OnCloseFeatureListener. showCloseFeatureDialog stores the listener and message on a new instance
 * before showing it. onCreateView inflates the layout and binds views with ButterKnife,
 * onViewCreated fills tvDesc, and onDestroy releases the binding. Each button logs an event and
 * dismisses the dialog, but only the turn-off button calls the listener.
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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.tools.weather.R;
import com.tools.weather.base.utils.EventLogger;

public class CloseFeatureDialogFragment extends DialogFragment {
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    Unbinder unbinder;

    public static CloseFeatureDialogFragment showCloseFeatureDialog(FragmentManager manager, String message, OnCloseFeatureListener listener) {
        CloseFeatureDialogFragment dialog = null;
        // Any exception is swallowed. The caller still gets the instance when show failed, or null
        // if construction itself threw.
        try {
            dialog = new CloseFeatureDialogFragment();
            dialog.listener = listener;
            dialog.message = message;
            dialog.show(manager, null);
        } catch (Exception e) {
        }
        return dialog;
    }

    /**
     * These fields are set only by showCloseFeatureDialog and are not put in arguments. An
     * instance the system recreates therefore has a null listener and message.
     */
    private OnCloseFeatureListener listener;
    private String message;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public CloseFeatureDialogFragment() {
    }

    @OnClick(R.id.btn_turn_off)
    @Optional
    void onApplyClick() {
        EventLogger.logEvent("功能关闭警告", "关闭", "确认");
        if (listener != null) {
            listener.onConfirm();
        }
        // dismissAllowingStateLoss avoids the exception dismiss throws after the host has saved
        // its state. Dismissing does not call onCancel, so no second event is logged.
        dismissAllowingStateLoss();
    }

    /**
     * Runs when the user cancels, for example with back, which setCancelable(true) allows. It logs
     * the same event as the keep button.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        EventLogger.logEvent("功能关闭警告", "关闭", "取消");
    }

    @OnClick(R.id.btn_keep_it)
    @Optional
    void onCancleClick() {
        EventLogger.logEvent("功能关闭警告", "关闭", "取消");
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
        View rootView = inflater.inflate(R.layout.dialog_close_feature, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind throws if it runs twice. onDestroy runs once per instance, and the null check
        // covers a view that was never created.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // tvDesc exists only after binding in onCreateView, so the message is applied here rather
        // than in onCreate.
        setCancelable(true);
        tvDesc.setText(message);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setWindowAnimations(R.style.dialogWindowAnim);
    }

    @SuppressWarnings("WeakerAccess")
    public interface OnCloseFeatureListener {
        void onConfirm();
    }
}

package com.tools.weather.view.dialog.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's dialog fragments: binds the subclass's ButterKnife views and clicks once its
 * view exists, and holds the listener that the buttons report to.
 */
public class BaseDialogFragment extends DialogFragment {

    /**
     * Told when the user confirms or cancels; may be null, so subclasses check it before use.
     */
    protected OnDialogListener listener;

    /**
     * Run once when the dialog goes away, whichever way it was closed.
     */
    private Runnable dismissAction;

    private Unbinder unbinder;

    public void setListener(OnDialogListener listener) {
        this.listener = listener;
    }

    public void setDismissAction(Runnable dismissAction) {
        this.dismissAction = dismissAction;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound after super. Subclasses that override onViewCreated call super first, so their
        // clicks are wired before they go on.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulled after use so a later onDestroyView does not unbind twice, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cleared before running so a second dismiss callback does not repeat the action.
        Runnable action = dismissAction;
        dismissAction = null;
        if (action != null) {
            action.run();
        }
    }

    public interface OnDialogListener {
        void onConfirm();

        void onCancel();
    }
}

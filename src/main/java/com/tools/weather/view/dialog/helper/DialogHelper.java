package com.tools.weather.view.dialog.helper;

import androidx.fragment.app.FragmentManager;

import com.tools.weather.view.dialog.base.BaseDialogFragment;

/**
 * Creates a dialog fragment from its class and shows it.
 */
public class DialogHelper {

    private DialogHelper() {
    }

    /**
     * The dialog reports its buttons to listener, and dismissAction runs once when it closes.
     * A failure to create or show it (for example after the state was saved) is only printed, and
     * null or the unshown dialog comes back.
     */
    public static <T extends BaseDialogFragment> T show(FragmentManager manager, Class<T> dialogClass,
                                                        BaseDialogFragment.OnDialogListener listener,
                                                        Runnable dismissAction) {
        T dialog = null;
        try {
            // Needs an accessible no-argument constructor; a class without one fails here and null
            // comes back.
            dialog = dialogClass.getDeclaredConstructor().newInstance();
            dialog.setListener(listener);
            dialog.setDismissAction(dismissAction);
            // The simple class name is the tag, so two dialogs of the same class share one tag.
            dialog.show(manager, dialogClass.getSimpleName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }
}

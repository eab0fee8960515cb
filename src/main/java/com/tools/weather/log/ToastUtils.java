/*
 * Shows a short toast through the Toaster compat class, with the application instance as context.
 */
package com.tools.weather.log;

import android.widget.Toast;

import com.tools.weather.App;

import ui.widget.toast.compat.Toaster;

public class ToastUtils {

    public static void showToast(String tipInfo) {
        Toaster.makeText(App.getInstance(), tipInfo, Toast.LENGTH_SHORT).show();
    }
}

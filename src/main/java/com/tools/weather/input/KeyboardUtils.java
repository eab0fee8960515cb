/*
 * Hides or shows the soft keyboard for an EditText through the system input method service. Any
 * exception is caught and its stack trace printed, so callers never see a failure.
 */
package com.tools.weather.input;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

	public static void hideKeyboard(EditText editText, Context context) {
		try {
			InputMethodManager inputManager = (InputMethodManager) context
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// The flag 0 passes no hide options, and the window token ties the request to the
			// window that holds the field.
			inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static void showKeyboard(EditText editText, Context context) {
		try {
			InputMethodManager inputManager = (InputMethodManager) context
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
			inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}

/*
 * Shows three dialogs from a Robolectric FragmentActivity and records each listener callback as a
 * string in heard. Each test then asserts which callbacks fired and in what order. Fragment
 * dialogs go through the activity's support fragment manager. The main looper is idled after each
 * show and each click so posted fragment commits and dismissals run before the assertions.
 */
package com.tools.weather.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tools.weather.R;
import com.tools.weather.view.dialog.base.BaseDialogFragment;
import com.tools.weather.view.dialog.helper.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The dialogs that nothing in the app shows yet: each is a public call whose buttons reach its
 * listener.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * JUnit creates a new instance for each test method, so every test gets its own activity and
     * an empty heard list.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private final List<String> heard = new ArrayList<>();

    private static void idle() {
        // Runs everything queued on the main looper, such as the transactions that fragment show
        // and dismiss post.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rateDialogButtonsReachItsListener() {
        // showRateDialog returns the dialog, and the test calls show() on it itself.
        RateImeDialog dialog = RateImeDialog.showRateDialog(activity, new RateImeDialog.RateListener() {
            @Override
            public void onRate(int ratings) {
                heard.add("rate " + ratings);
            }

            @Override
            public void onNoThanks() {
                heard.add("no thanks");
            }

            @Override
            public void onLater() {
                heard.add("later");
            }
        });
        dialog.show();
        idle();

        // A touch on the third star rates 3.
        View stars = dialog.findViewById(R.id.rate_dialog_star_layout);
        // One pixel right of the third star's left edge, with y at 10, so the touch lands on that
        // star.
        float x = dialog.findViewById(R.id.rate_dialog_star_3).getX() + 1;
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is dispatched, with meta state 0, so the rating must already be taken
        // on the down event.
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        assertEquals(activity.getString(R.string.rate_dialog_3_stars_txt),
                ((TextView) dialog.findViewById(R.id.rate_dialog_title2)).getText().toString());

        // The rating of 3 chosen by the touch is what onRate receives. The three clicks run in
        // this order, which gives the order of the expected list.
        dialog.findViewById(R.id.rate_dialog_rate).performClick();
        dialog.findViewById(R.id.rate_dialog_no_thanks).performClick();
        dialog.findViewById(R.id.rate_dialog_later).performClick();
        assertEquals(List.of("rate 3", "no thanks", "later"), heard);
        // Each button answers once: a tapped button is disabled.
        assertFalse(dialog.findViewById(R.id.rate_dialog_rate).isEnabled());
        assertFalse(dialog.findViewById(R.id.rate_dialog_no_thanks).isEnabled());
        assertFalse(dialog.findViewById(R.id.rate_dialog_later).isEnabled());
    }

    @Test
    public void closeFeatureDialogConfirmsOnlyOnTurnOff() {
        // This first dialog is closed through "keep it". A second one is shown afterwards for the
        // turn-off path, with an empty description.
        CloseFeatureDialogFragment keep = CloseFeatureDialogFragment.showCloseFeatureDialog(
                activity.getSupportFragmentManager(), "Turn off the notification?", () -> heard.add("confirm"));
        idle();
        assertEquals("Turn off the notification?",
                ((TextView) keep.getDialog().findViewById(R.id.tv_desc)).getText().toString());
        keep.getDialog().findViewById(R.id.btn_keep_it).performClick();
        idle();
        // "Keep it" closes the dialog without running the confirm callback.
        assertTrue(heard.isEmpty());
        assertFalse(keep.isAdded());

        CloseFeatureDialogFragment turnOff = CloseFeatureDialogFragment.showCloseFeatureDialog(
                activity.getSupportFragmentManager(), "", () -> heard.add("confirm"));
        idle();
        turnOff.getDialog().findViewById(R.id.btn_turn_off).performClick();
        idle();
        assertEquals(List.of("confirm"), heard);
        assertFalse(turnOff.isAdded());
    }

    @Test
    public void notificationTipActivateConfirmsAndThanksOnlyCloses() {
        BaseDialogFragment.OnDialogListener listener = new BaseDialogFragment.OnDialogListener() {
            @Override
            public void onConfirm() {
                heard.add("confirm");
            }

            @Override
            public void onCancel() {
                heard.add("cancel");
            }
        };
        // DialogHelper.show takes the fragment class, the listener and a close callback. The first
        // dialog gets a callback that logs "closed", the second gets null.
        NotificationTipDialogFragment thanks = DialogHelper.show(activity.getSupportFragmentManager(),
                NotificationTipDialogFragment.class, listener, () -> heard.add("closed"));
        idle();
        thanks.getDialog().findViewById(R.id.notifications_button_thanks).performClick();
        idle();
        // "Thanks" runs only the close callback and neither listener method, so onCancel is not
        // heard.
        assertEquals(List.of("closed"), heard);

        NotificationTipDialogFragment activate = DialogHelper.show(activity.getSupportFragmentManager(),
                NotificationTipDialogFragment.class, listener, null);
        idle();
        activate.getDialog().findViewById(R.id.notifications_button_activate).performClick();
        idle();
        // "Activate" adds only onConfirm's entry, because the second dialog's close callback is
        // null, and the fragment is then removed.
        assertEquals(List.of("closed", "confirm"), heard);
        assertFalse(activate.isAdded());
    }
}

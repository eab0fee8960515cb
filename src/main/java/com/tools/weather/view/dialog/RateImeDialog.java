/*
 * Builds a five-star rating dialog and reports the user's choice through a RateListener.
 * showRateDialog inflates the layout, installs it as the dialog content and calls initViews.
 * initViews looks up the views and wires the buttons and a touch handler on the star row. The
 * caller still has to call show(). Touching the star row maps the touch x to a rating from 1 to 5,
 * which is stored in selectedRating and drawn by updateStars, and the rate button passes that
 * rating to onRate.
 */
package com.tools.weather.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.tools.weather.R;

public class RateImeDialog extends Dialog {
    private LinearLayout starLayout;
    private RelativeLayout titleLayout;
    private TextView rateView;

    public RateImeDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public RateImeDialog(@NonNull Context context) {
        super(context);
    }


    public static RateImeDialog showRateDialog(Context context, RateListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup root = null;
        // Inflating with a null root drops the layout root's own layout params. The WRAP_CONTENT
        // params passed to setContentView apply instead.
        View view = inflater.inflate(R.layout.rate_dialog_1, root);

        RateImeDialog dialog = new RateImeDialog(context);
        // This must come before setContentView, because Android rejects window features requested
        // after content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.listener = listener;
        // initViews needs the content view in place, since Dialog.findViewById searches the
        // window's content. Calling it earlier would give null views.
        dialog.initViews();
        return dialog;
    }


    public void initViews() {
        titleLayout = findViewById(R.id.rate_dialog_title_layout);
        starLayout = findViewById(R.id.rate_dialog_star_layout);
        title1 = findViewById(R.id.rate_dialog_title1);
        title2 = findViewById(R.id.rate_dialog_title2);
        star1 = findViewById(R.id.rate_dialog_star_1);
        star2 = findViewById(R.id.rate_dialog_star_2);
        star3 = findViewById(R.id.rate_dialog_star_3);
        star4 = findViewById(R.id.rate_dialog_star_4);
        star5 = findViewById(R.id.rate_dialog_star_5);


        noThanksView = findViewById(R.id.rate_dialog_no_thanks);
        laterView = findViewById(R.id.rate_dialog_later);
        rateView = findViewById(R.id.rate_dialog_rate);
        rateView.setOnClickListener(v -> {
            // The button disables itself only once a star has been chosen. A tap with no rating
            // therefore reports onRate(0) and can be repeated.
            if (selectedRating > 0) v.setEnabled(false);
            if (listener != null) listener.onRate(selectedRating);
        });

        noThanksView.setOnClickListener(v -> {
            // No-thanks and later each disable themselves on the first tap, so each reports at
            // most once.
            v.setEnabled(false);
            if (listener != null) listener.onNoThanks();
        });

        laterView.setOnClickListener(v -> {
            v.setEnabled(false);
            if (listener != null) listener.onLater();
        });


        // Every touch event, including moves, recomputes the rating, so dragging along the row
        // updates the stars. Returning true keeps the row receiving the rest of the gesture.
        starLayout.setOnTouchListener((view, event) -> {
            touchX = event.getX();
            Log.i("ddd", "TouchX=" + touchX);
            float star1X = star1.getX();
            float star2X = star2.getX();
            float star3X = star3.getX();
            float star4X = star4.getX();
            float star5X = star5.getX();

            // Each star's getX() is its left edge in its parent's coordinates, and it is compared
            // with the touch x in starLayout's coordinates. With stars at 0, 100, 200, 300 and
            // 400, a touch at 250 fails the first two tests and is below star4's 300, giving 3. A
            // touch at 450 gives 5.
            if (touchX > star1X && touchX < star2X) {
                updateStars(1);
                selectedRating = 1;
            } else if (touchX < star3X) {
                updateStars(2);
                selectedRating = 2;
            } else if (touchX < star4X) {
                updateStars(3);
                selectedRating = 3;
            } else if (touchX < star5X) {
                updateStars(4);
                selectedRating = 4;
            } else {
                updateStars(5);
                selectedRating = 5;
            }
            return true;
        });
    }

    /**
     * 0 means no star has been chosen yet. The touch handler only ever sets it to 1 through 5.
     */
    private int selectedRating = 0;

    /**
     * Lights the first starRating stars and dims the rest, hides title1, shows title2 and sets
     * title2 to the text for that rating. For a value outside 1 to 5, only the title change
     * happens.
     */
    private void updateStars(int starRating) {
        titleLayout.setBackgroundResource(R.drawable.rate_dialog_star_title_bg);
        title1.setVisibility(View.GONE);
        title2.setVisibility(View.VISIBLE);
        switch (starRating) {
            case 1:
                star1.setBackgroundResource(R.drawable.rate_dialog_star_on);
                star2.setBackgroundResource(R.drawable.rate_dialog_star_off);
                star3.setBackgroundResource(R.drawable.rate_dialog_star_off);
                star4.setBackgroundResource(R.drawable.rate_dialog_star_off);
                star5.setBackgroundResource(R.drawable.rate_dialog_star_off);
                title2.setText(getContext().getResources().getText(R.string.rate_dialog_1_stars_txt));
                break;

            case 2:
                star1.setBackgroundResource(R.drawable.rate_dialog_star_on);
                star2.setBackgroundResource(R.drawable.rate_dialog_star_on);
                star3.setBackgroundResource(R.drawable.rate_dialog_star_off);
                star4.setBackgroundResource(R.drawable.rate_dialog_star_off);
                star5.setBackgroundResource(R.drawable.rate_dialog_star_off);
                title2.setText(getContext().getResources().getText(R.string.rate_dialog_2_stars_txt));
                break;

            case 3:
                star1.setBackgroundResource(R.drawable.rate_dialog_star_on);
                star2.setBackgroundResource(R.drawable.rate_dialog_star_on);
                star3.setBackgroundResource(R.drawable.rate_dialog_star_on);
                star4.setBackgroundResource(R.drawable.rate_dialog_star_off);
                star5.setBackgroundResource(R.drawable.rate_dialog_star_off);
                title2.setText(getContext().getResources().getText(R.string.rate_dialog_3_stars_txt));
                break;

            case 4:
                star1.setBackgroundResource(R.drawable.rate_dialog_star_on);
                star2.setBackgroundResource(R.drawable.rate_dialog_star_on);
                star3.setBackgroundResource(R.drawable.rate_dialog_star_on);
                star4.setBackgroundResource(R.drawable.rate_dialog_star_on);
                star5.setBackgroundResource(R.drawable.rate_dialog_star_off);
                title2.setText(getContext().getResources().getText(R.string.rate_dialog_4_stars_txt));
                break;

            case 5:
                star1.setBackgroundResource(R.drawable.rate_dialog_star_on);
                star2.setBackgroundResource(R.drawable.rate_dialog_star_on);
                star3.setBackgroundResource(R.drawable.rate_dialog_star_on);
                star4.setBackgroundResource(R.drawable.rate_dialog_star_on);
                star5.setBackgroundResource(R.drawable.rate_dialog_star_on);
                title2.setText(getContext().getResources().getText(R.string.rate_dialog_5_stars_txt));
                break;

            default:
        }
    }

    private TextView title1, title2;
    private TextView star1, star2, star3, star4, star5;
    private TextView noThanksView, laterView;
    /**
     * Package-private so that showRateDialog can set it directly. It may be null, because every
     * callback checks it before calling.
     */
    RateListener listener;
    private float touchX;


    public interface RateListener {

        void onRate(int ratings);

        void onNoThanks();

        void onLater();
    }

}

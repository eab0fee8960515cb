// Stand-in for the maker's ad library (base.core.ads.reward); it reaches no network.
package base.core.ads.reward;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The reward ad's screen: the text "Ad" (a tap counts as a click) and a close button. */
public class RewardAdActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdDisplayState.setShowing(true);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView text = new TextView(this);
        text.setText("Ad");
        text.setTextSize(32);
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(v -> RewardAdManager.getInstance().onAdClicked());
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        root.addView(text);
        root.addView(close);
        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdDisplayState.setShowing(false);
        RewardAdManager.getInstance().onAdClosed();
    }
}

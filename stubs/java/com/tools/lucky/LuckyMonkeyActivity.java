// Stands in for the maker's lucky-wheel game library (com.tools.lucky), which is served nowhere.
// Holds only what the app calls: start(Activity) opens a plain screen that names the game.
package com.tools.lucky;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The lucky-wheel screen; the game itself is not part of this stand-in.
 */
public class LuckyMonkeyActivity extends Activity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LuckyMonkeyActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("Lucky wheel");
        setContentView(text);
    }
}

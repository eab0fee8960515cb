/*
 * Sets the server preference and the location first, so they are in place when MainActivity is
 * created. It then runs the main looper before capturing the screen, because results from io
 * threads arrive there.
 */
package com.tools.weather;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.tools.weather.api.ApiConfig;
import com.tools.weather.view.acitivity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part of the start command (start.sh): points the app at the server given in
 * -Dweather.server, gives the device a location (-Dweather.lat/-Dweather.lon, Berlin by default),
 * launches MainActivity, writes target/screen.png and prints the texts on the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // commit() writes synchronously, so the value is stored before the activity reads it; a
        // missing weather.server property stores null, which removes the key.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(ApiConfig.KEY_API_BASE_URL, System.getProperty("weather.server")).commit();
        HostSupport.giveLocation(Double.parseDouble(System.getProperty("weather.lat", "52.52")),
                Double.parseDouble(System.getProperty("weather.lon", "13.405")));
        // setup() runs create, start, resume and visible, so the window is laid out and has a size
        // for the bitmap.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Three seconds of looper running let the weather requests made at launch come back and
        // fill the pages.
        HostSupport.idle(3000);
        View root = controller.get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
        ViewPager pager = controller.get().findViewById(R.id.view_pager);
        StringBuilder pages = new StringBuilder("Pages:");
        // Titles are joined as "Pages: A | B | C"; the separator goes only before the second and
        // later titles.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pages.append(i == 0 ? " " : " | ").append(pager.getAdapter().getPageTitle(i));
        }
        System.out.println(pages);
        for (String text : HostSupport.texts(root)) {
            System.out.println(text);
        }
    }
}

/*
 * Exercises the main screen's reward-ad gift and its ad cards against the test weather server and
 * the billing manager's test switch. Two tests pause Choreographer frames and move the main looper
 * clock by exact amounts through runFrames. This lets the gift's timed shake and hide be checked
 * at fixed moments, while the other tests idle with HostSupport. nextStartedActivity reads
 * activity starts from the application's shadow. The paid flag is reset after every test so a paid
 * run does not carry into the next.
 */
package com.tools.weather.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.tools.weather.HostSupport;
import com.tools.weather.R;
import com.tools.weather.WeatherServerRule;
import com.tools.weather.view.acitivity.MainActivity;
import com.tools.weather.view.acitivity.OtherSettingActivity;
import com.tools.weather.view.adapter.holder.AbsAdHolder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import app.settings.AppSettings;
import base.core.ads.reward.RewardAdActivity;
import base.core.billing.BillingManager;

/**
 * The reward-ad gift and the ad cards of the main screen, over the ad and billing stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class AdGiftAndCardsTest {
    @Rule
    public WeatherServerRule server = new WeatherServerRule();

    /**
     * nextStartedActivity reads activity starts from this application's shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void storeAnswersUnpaidAgain() {
        BillingManager.setPaidForTest(false);
    }

    /**
     * What each ad card of the first city page shows, read while it is scrolled into view: its
     * texts, or "hidden" when the card itself is hidden. Ad2Holder (fourth card) and Ad1Holder
     * (ninth) each hold one ad of the stand-in.
     */
    public static List<String> adCards(MainActivity activity) throws InterruptedException {
        // Public and static so other tests can reuse the card reading.
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        List<String> cards = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling to each position makes the adapter bind it. Positions that are not laid
            // out give a null holder, which the instanceof check skips.
            list.scrollToPosition(i);
            HostSupport.idle(50);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder instanceof AbsAdHolder) {
                cards.add(holder.itemView.getVisibility() == View.VISIBLE
                        ? String.join(" ", HostSupport.texts(holder.itemView)) : "hidden");
            }
        }
        // Scrolls back so the caller sees the list from its top.
        list.scrollToPosition(0);
        return cards;
    }

    /**
     * The main screen with paused frames, so that its clock moves only as the test says: the gift
     * shows for its first seconds (an 800 ms shake, then a 2 s delay before it hides).
     */
    private static MainActivity startMainAtItsFirstFrame() {
        // While frames are paused they run only as the looper clock is advanced.
        ShadowChoreographer.setPaused(true);
        HostSupport.giveLocation(52.52, 13.405);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // After 100 ms the gift is showing and still inside its 800 ms shake, well before the 2 s
        // hide.
        runFrames(100);
        return main;
    }

    /** Moves the clock on by the given time, drawing the frames that fall in it. */
    private static void runFrames(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private Intent nextStartedActivity(Class<?> activity) {
        Intent intent;
        // Each call removes one intent from the queue. Intents for other classes ahead of a match
        // are dropped and later calls will not see them. It returns null once the queue is empty.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(activity.getName())) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void giftShowsAndATapShowsTheLoadedRewardAd() {
        MainActivity main = startMainAtItsFirstFrame();
        View gift = main.findViewById(R.id.watch_ad_gift_fl);
        assertEquals(View.VISIBLE, gift.getVisibility());

        // The stand-in's ad loads 500 ms after the app starts: a tap before that does nothing.
        gift.performClick();
        runFrames(100);
        // At 200 ms after start the ad, which loads at 500 ms, is not ready. So no
        // RewardAdActivity starts and the gift stays.
        assertNull(nextStartedActivity(RewardAdActivity.class));
        assertEquals(View.VISIBLE, gift.getVisibility());

        // The clock is now at 100 + 100 + 500 = 700 ms: past the 500 ms ad load but still within
        // the 800 ms shake, so the gift is visible.
        runFrames(500);
        assertEquals(View.VISIBLE, gift.getVisibility());
        gift.performClick();
        runFrames(100);
        assertTrue(nextStartedActivity(RewardAdActivity.class) != null);
        // Starting the ad screen also hides the gift.
        assertEquals(View.GONE, gift.getVisibility());
    }

    @Test
    public void restoredProAccessHidesTheGiftAndAProUserSeesNoAds() throws Exception {
        // The paid flag is set before start, yet the gift still shows at first. Pro access only
        // comes from the restore action below.
        BillingManager.setPaidForTest(true);
        MainActivity main = startMainAtItsFirstFrame();
        View gift = main.findViewById(R.id.watch_ad_gift_fl);
        assertEquals(View.VISIBLE, gift.getVisibility());

        NavigationView drawer = main.findViewById(R.id.navigation_view);
        // The restore item reads the paid billing state, grants pro access and hides the gift on
        // the open screen.
        drawer.getMenu().performIdentifierAction(R.id.item_restore_ad, 0);
        runFrames(100);
        assertTrue(AppSettings.hasProAccess());
        assertEquals(View.GONE, gift.getVisibility());

        // A new main screen opened with pro access starts with the gift already hidden.
        MainActivity again = startMainAtItsFirstFrame();
        assertEquals(View.GONE, again.findViewById(R.id.watch_ad_gift_fl).getVisibility());
        // Frames resume so the card list can lay out, and 3 s of idling lets the weather data
        // arrive.
        ShadowChoreographer.setPaused(false);
        runFrames(100);
        HostSupport.idle(3000);
        // Two ad cards, both visible but with no text, so a pro user's ad holders show no ad.
        assertEquals(List.of("", ""), adCards(again));
    }

    @Test
    public void theCurrentConditionsGiftOpensTheLuckyScreen() throws Exception {
        HostSupport.giveLocation(52.52, 13.405);
        // Frames are not paused here, and the 3 s idle lets the current-conditions card load its
        // gift button.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HostSupport.idle(3000);
        View gift = main.findViewById(R.id.btn_gift);
        assertEquals(View.VISIBLE, gift.getVisibility());
        gift.performClick();
        HostSupport.idle(100);
        assertTrue(nextStartedActivity(com.tools.lucky.LuckyMonkeyActivity.class) != null);
    }

    @Test
    public void aSecondaryScreenShowsTheLoadedRewardAdOnce() throws Exception {
        HostSupport.giveLocation(52.52, 13.405);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One second is past the ad's 500 ms load, so a reward ad is ready before settings opens.
        HostSupport.idle(1000);
        NavigationView drawer = main.findViewById(R.id.navigation_view);

        drawer.getMenu().performIdentifierAction(R.id.item_other_setting, 0);
        Intent settings = nextStartedActivity(OtherSettingActivity.class);
        // Builds the settings screen from the intent the drawer item started.
        ActivityController<OtherSettingActivity> first = Robolectric.buildActivity(OtherSettingActivity.class, settings).setup();
        HostSupport.idle(200);
        assertTrue(nextStartedActivity(RewardAdActivity.class) != null);
        // The first settings screen is fully destroyed before the drawer opens it again.
        first.pause().stop().destroy();

        drawer.getMenu().performIdentifierAction(R.id.item_other_setting, 0);
        settings = nextStartedActivity(OtherSettingActivity.class);
        Robolectric.buildActivity(OtherSettingActivity.class, settings).setup();
        // Two more seconds on the clock still start no reward ad, so the ad shows only on the
        // first visit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(nextStartedActivity(RewardAdActivity.class));
    }
}

/*
 * Robolectric tests of MainActivity and the screens it opens, with TCOINS at 10 and NAME at Asha
 * saved before each activity is built. Ad loads here answer one second later from the device's
 * network state. Tests therefore toggle the active network and advance the main looper's clock,
 * with 1100 ms waits covering a load. Wheel spins run 4000 ms, so 5000 ms idles cover them.
 */
package com.solmelor.earningdollar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.solmelor.earningdollar.fragment.NoInternetConnection;
import com.solmelor.earningdollar.fragment.SpinFragment;
import com.solmelor.earningdollar.fragment.WatchEarnFragment;
import com.solmelor.earningdollar.helper.SecurePreferences;
import com.solmelor.earningdollar.spin.LuckyWheelView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

/** Home, spin and watch-and-earn, from MainActivity as sign-in starts it, with 10 coins saved. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;
    ShadowConnectivityManager network;
    NetworkInfo online;

    @Before
    public void setUp() {
        SecurePreferences.savePreferences(RuntimeEnvironment.getApplication(), "TCOINS", 10);
        SecurePreferences.savePreferences(RuntimeEnvironment.getApplication(), "NAME", "Asha");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConnectivityManager connectivityManager = activity.getSystemService(ConnectivityManager.class);
        // Kept so a test can go offline by setting null and later restore this connected network.
        online = connectivityManager.getActiveNetworkInfo();
        network = shadowOf(connectivityManager);
    }

    @Test
    public void homeShowsTheTotalAndEachScreenReturnsHome() {
        assertEquals("Total Coins:- 10", text(R.id.txt_total));
        click(R.id.btn_spin);
        assertTrue(screen() instanceof SpinFragment);
        click(R.id.spin_back);
        assertNull(screen());
        click(R.id.btn_watch);
        assertTrue(screen() instanceof WatchEarnFragment);
        click(R.id.img_back);
        assertNull(screen());
    }

    @Test
    public void playCreditsTheSlotTheWheelStopsOn() {
        click(R.id.btn_spin);
        // Lets any one-second ad load answer before play is tapped.
        idle(1100);
        click(R.id.play);
        idle(5000);
        String earned = text(R.id.txt_you_earned);
        // The slot is random, so the expectation follows the result: "Spin Again" adds nothing,
        // otherwise the earned figure must equal the rise above 10.
        assertEquals(earned.equals("Spin Again") ? "Spin Again" : "You Earned:- " + (coins() - 10), earned);
        assertEquals("Total Coins:- " + coins(), text(R.id.txt_total));
    }

    @Test
    public void slotZeroRespinsAndSlotNCreditsNMinusOne() {
        click(R.id.btn_spin);
        idle(1100);
        // spinTo skips play and stops the wheel on a chosen slot; slot 0 earns nothing and asks
        // for another spin.
        spinTo(0);
        assertEquals("Spin Again", text(R.id.txt_you_earned));
        assertEquals(10, coins());
        idle(1100);
        // Slot 5 credits 5 - 1 = 4, so 10 + 4 = 14, shown on both the spin screen and home.
        spinTo(5);
        assertEquals("You Earned:- 4", text(R.id.txt_you_earned));
        assertEquals(14, coins());
        assertEquals("Total Coins:- 14", text(R.id.txt_total_coin));
        assertEquals("Total Coins:- 14", text(R.id.txt_total));
    }

    @Test
    public void spinWithoutAnAdShowsTheHudAndOfflineShowsNoInternet() {
        click(R.id.btn_spin);
        // Offline while the load answers, so it fails; back online, the next spin finds nothing
        // ready.
        network.setActiveNetworkInfo(null);
        idle(1100);
        network.setActiveNetworkInfo(online);
        spinTo(3);
        // Nothing loaded: the spin shows the progress dialog and credits nothing, and one second
        // later the dialog is gone.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(10, coins());
        idle(1100);
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        network.setActiveNetworkInfo(null);
        spinTo(3);
        assertTrue(screen() instanceof NoInternetConnection);
        assertEquals(10, coins());
    }

    @Test
    public void watchingCreditsRandomNumAndFallsBackToTheInterstitial() throws Exception {
        click(R.id.btn_watch);
        assertEquals("10", text(R.id.txt_coin));
        assertEquals("Hello Asha", text(R.id.user_name));
        assertTrue(text(R.id.txt_id).matches("\\d{6,7}"));
        idle(1100);
        String id = text(R.id.txt_id);
        // Read before tapping plus, because the value in place then is what gets credited.
        int reward = randomNum();
        click(R.id.btn_plus);
        assertEquals(10 + reward, coins());
        assertEquals("" + coins(), text(R.id.txt_coin));
        assertEquals("Total Coins:- " + coins(), text(R.id.txt_total));
        assertTrue(!id.equals(text(R.id.txt_id)));
        // Offline, the reloaded video fails, and the interstitial loaded earlier is shown once plus is tapped.
        network.setActiveNetworkInfo(null);
        int fallback = randomNum();
        idle(1100);
        // The failed reload by itself credits nothing.
        assertEquals(10 + reward, coins());
        click(R.id.btn_plus);
        idle(1100);
        assertEquals(10 + reward + fallback, coins());
        assertEquals("" + coins(), text(R.id.txt_coin));
        assertEquals("Total Coins:- " + coins(), text(R.id.txt_total));
    }

    @Test
    public void watchingWithNothingReadyShowsTheHud() {
        // Offline from the start, so no ad loads; plus only shows the dialog, and coins stay at 10
        // even after three seconds.
        network.setActiveNetworkInfo(null);
        click(R.id.btn_watch);
        idle(1100);
        click(R.id.btn_plus);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle(3000);
        assertEquals(10, coins());
    }

    private void spinTo(int index) {
        ((LuckyWheelView) activity.findViewById(R.id.luckyWheel)).startLuckyWheelWithTargetIndex(index);
        idle(5000);
    }

    private int randomNum() throws Exception {
        // randomNum is private to WatchEarnFragment, so it is read by reflection from the screen
        // now in frame_full.
        Field field = WatchEarnFragment.class.getDeclaredField("randomNum");
        field.setAccessible(true);
        return field.getInt(screen());
    }

    private Object screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_full);
    }

    private int coins() {
        return SecurePreferences.getIntegerPreference(activity, "TCOINS");
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling zero time still runs what is already due, such as the fragment commit.
        idle(0);
    }

    private void idle(long millis) {
        // Advances the paused main looper's clock, so delayed posts such as the one-second ad
        // answers run without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}

/*
 * Robolectric tests of LoginActivity against a separate web API process, started once for the
 * whole class and shared by every test. Each test builds its own activity and drives it by setting
 * field text and performing clicks. HTTP replies arrive off the test thread, so await polls until
 * the expected screen or toast shows. Each test uses its own mobile number, so registrations left
 * on the shared server don't collide whatever the test order.
 */
package com.solmelor.earningdollar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.solmelor.earningdollar.fragment.SignInFragment;
import com.solmelor.earningdollar.fragment.SignUpFragment;
import com.solmelor.earningdollar.helper.SecurePreferences;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Start, sign up and sign in, against the web API stand-in run as a process. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    static Process server;
    /**
     * JUnit makes a new instance per test, so each test gets a fresh activity already carried
     * through create, start and resume.
     */
    LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/server/ApiServer.java")
                .redirectErrorStream(true).start();
        // Blocks until the server prints its first line, taken as the sign it accepts requests;
        // stderr is merged, so an error line also unblocks it.
        new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Test
    public void startsOnSignInAndTabsSwapTheScreen() {
        assertTrue(screen() instanceof SignInFragment);
        assertTrue(activity.findViewById(R.id.tab_sign_in).isSelected());
        click(R.id.tab_sign_up);
        assertTrue(screen() instanceof SignUpFragment);
        assertTrue(activity.findViewById(R.id.tab_sign_up).isSelected());
        assertFalse(activity.findViewById(R.id.tab_sign_in).isSelected());
    }

    @Test
    public void signUpChecksTheMobileThenRegistersOnce() throws Exception {
        click(R.id.tab_sign_up);
        click(R.id.btn_sign_up);
        assertEquals("Please Enter Mobile No.", ShadowToast.getTextOfLatestToast());
        signUp("5550001");
        // Expects a successful sign-up to switch frame_login back to Sign In and mark that tab.
        assertTrue(await(() -> screen() instanceof SignInFragment));
        assertTrue(activity.findViewById(R.id.tab_sign_in).isSelected());
        click(R.id.tab_sign_up);
        signUp("5550001");
        // The same mobile a second time is refused, and the screen stays on Sign Up.
        assertTrue(await(() -> "Mobile No. already registered".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(screen() instanceof SignUpFragment);
    }

    @Test
    public void signInChecksThePasswordThenOpensHome() throws Exception {
        click(R.id.tab_sign_up);
        signUp("5550002");
        assertTrue(await(() -> screen() instanceof SignInFragment));
        type(R.id.edt_mobile_in, "5550002");
        type(R.id.edt_password_in, "wrong");
        click(R.id.btn_sign_in);
        assertTrue(await(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast())));
        type(R.id.edt_password_in, "secret");
        click(R.id.btn_sign_in);
        // isFinishing turns true once parseData finishes the host after a good login, so it shows
        // the reply was handled.
        assertTrue(await(activity::isFinishing));
        assertEquals("Asha", SecurePreferences.getStringPreference(activity, "NAME"));
        // Robolectric records started intents instead of launching them, so the next one is read
        // from the activity's shadow.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private void signUp(String mobile) {
        type(R.id.edt_mobile_up, mobile);
        type(R.id.edt_name_up, "Asha");
        type(R.id.edt_email_up, "asha@example.com");
        type(R.id.edt_password_up, "secret");
        click(R.id.btn_sign_up);
    }

    private Object screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_login);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Runs what the click posted, such as the fragment commit, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds or ten seconds pass. */
    private boolean await(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms make up the limit; sleeping lets the HTTP thread progress, and
        // idling runs the callbacks it posted to the main thread.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }
}

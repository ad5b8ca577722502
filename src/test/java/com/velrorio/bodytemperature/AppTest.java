/*
 * Drives the app under Robolectric from its launcher intent through the hold screen to the results
 * screen, and checks how each screen behaves. The helpers build each step: launch starts the menu,
 * next checks and builds whichever activity the previous one started, touch presses the
 * fingerprint image, and wait advances the main looper's clock so timed work runs. results chains
 * these into a full five-second hold followed by the two-second wait. Each test builds its own
 * activities, so tests share no state.
 */
package com.velrorio.bodytemperature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.test.R;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Builds MenuActivity with the package's real launch intent, so it receives the same intent
     * the launcher would send. setup runs it through create, start and resume.
     */
    private static MenuActivity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.test");
        return Robolectric.buildActivity(MenuActivity.class, launch).setup().get();
    }

    /**
     * Takes the intent the previous activity started and asserts that it names the expected class.
     * It then builds that class with the same intent, so any extras reach it.
     * getNextStartedActivity removes the intent from the queue, so a later call returns a newer
     * intent or null.
     */
    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> expected) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(expected, started).setup();
    }

    private static ActivityController<Test> holdScreen() {
        MenuActivity menu = launch();
        menu.findViewById(R.id.imageView4).performClick();
        return next(menu, Test.class);
    }

    /**
     * Sends the event through the decor view, so it reaches the image by normal hit-testing. The
     * point is the image's centre in window coordinates: an image at (100, 200) sized 80 by 60 is
     * touched at (140, 230).
     */
    private static void touch(Test test, int action) {
        View fingerprint = test.findViewById(R.id.imageOtpech);
        int[] at = new int[2];
        fingerprint.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        test.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                at[0] + fingerprint.getWidth() / 2, at[1] + fingerprint.getHeight() / 2, 0));
    }

    /**
     * Advances the paused main looper's clock by the given seconds and runs every message that
     * falls due, so delayed posts and timers fire without real waiting.
     */
    private static void wait(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * One complete hold: a press, five seconds until the dialog shows, then two more seconds until
     * Results starts. Returns the Results that was built.
     */
    private static Results results() {
        Test test = holdScreen().get();
        touch(test, MotionEvent.ACTION_DOWN);
        wait(5); // idleFor jumps the clock: the result countdown starts only once the hold ends.
        wait(2);
        return next(test, Results.class).get();
    }

    @org.junit.Test
    public void launcherOpensTheMenuWithItsActionBar() {
        MenuActivity menu = launch();
        assertTrue(menu.getSupportActionBar().isShowing());
        assertTrue(menu.findViewById(R.id.imageView4).isShown());
    }

    @org.junit.Test
    public void onlyTheStartImageOpensTheHoldScreen() {
        MenuActivity menu = launch();
        // A click from any view other than the start image must start nothing.
        menu.onClick(new View(menu));
        assertNull(shadowOf(menu).getNextStartedActivity());
        menu.findViewById(R.id.imageView4).performClick();
        next(menu, Test.class);
    }

    @org.junit.Test
    public void holdingFiveSecondsOpensResults() {
        Test test = holdScreen().get();
        touch(test, MotionEvent.ACTION_DOWN);
        // Pressing starts the strip's animation straight away.
        assertSame(test.moveAnimation, test.whiteStrip.getAnimation());
        wait(5);
        // After five seconds the vibrator has run for 500 ms and a dialog shows that the user
        // cannot cancel.
        assertEquals(500, shadowOf(test.vibrator).getMilliseconds());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(test.getString(R.string.wait), text(test, R.id.textView2));

        // A release once the dialog shows changes nothing.
        touch(test, MotionEvent.ACTION_UP);
        assertEquals(test.getString(R.string.wait), text(test, R.id.textView2));
        assertSame(test.moveAnimation, test.whiteStrip.getAnimation());
        // Two seconds later Results starts and the hold screen finishes itself.
        wait(2);
        next(test, Results.class);
        assertTrue(test.isFinishing());
    }

    @org.junit.Test
    public void releasingEarlyBreaksTheHoldOff() {
        Test test = holdScreen().get();
        touch(test, MotionEvent.ACTION_DOWN);
        wait(2);
        touch(test, MotionEvent.ACTION_UP);
        // The press began six seconds before the end of this wait, so the total of eight seconds
        // passes the point where a full hold would have ended. Nothing timed may still fire.
        wait(6);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(test).getNextStartedActivity());
        assertEquals(test.getString(R.string.touch), text(test, R.id.textView2));
        assertNull(test.whiteStrip.getAnimation());
    }

    @org.junit.Test
    public void leavingDuringTheHoldStopsIt() {
        ActivityController<Test> hold = holdScreen();
        touch(hold.get(), MotionEvent.ACTION_DOWN);
        // Back and the full teardown both happen while the hold runs. Waiting seven seconds
        // afterwards covers both the five-second dialog and the two-second results delay.
        hold.get().onBackPressed();
        hold.pause().stop().destroy();
        wait(7);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(hold.get()).getNextStartedActivity());
    }

    @org.junit.Test
    public void resultShowsCelsiusFrom35To40AndTheSameInFahrenheit() {
        Results results = results();
        String shown = text(results, R.id.textView);
        // matches() requires the whole text to be: Celsius with one decimal, the c string,
        // Fahrenheit with one decimal, then the f string, with nothing in between.
        Matcher m = Pattern.compile("(\\d+\\.\\d)" + Pattern.quote(results.getString(R.string.c))
                + "(\\d+\\.\\d)" + Pattern.quote(results.getString(R.string.f))).matcher(shown);
        assertTrue(shown, m.matches());
        double celsius = Double.parseDouble(m.group(1));
        assertTrue(shown, celsius >= 35 && celsius <= 40);
        // Fahrenheit is Celsius times 1.8 plus 32, rounded to one decimal: 36.6 gives 97.88, shown
        // as 97.9.
        assertEquals(Math.round((celsius * 1.8 + 32) * 10) / 10.0, Double.parseDouble(m.group(2)), 0.001);
    }

    @org.junit.Test
    public void shareSendsTheShownTemperature() {
        Results results = results();
        results.findViewById(R.id.share2).performClick();
        Intent sent = shadowOf(results).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        // The shared text is the fixed prefix followed by exactly the line on screen.
        assertEquals("My body temperature: " + text(results, R.id.textView),
                sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @org.junit.Test
    public void homeClosesResults() {
        Results results = results();
        results.findViewById(R.id.home2).performClick();
        assertTrue(results.isFinishing());
    }

    @org.junit.Test
    public void upReturnsToTheMenu() {
        // Both screens must name the menu as their parent, so up navigation returns there.
        assertEquals(MenuActivity.class.getName(),
                holdScreen().get().getSupportParentActivityIntent().getComponent().getClassName());
        assertEquals(MenuActivity.class.getName(),
                results().getSupportParentActivityIntent().getComponent().getClassName());
    }
}

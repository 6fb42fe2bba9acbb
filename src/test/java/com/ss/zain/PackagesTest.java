/*
 * Robolectric tests for the voice and data bundle screens, each opened from a per-test Dashboard.
 * A bundle button raises an AlertDialog whose message must be that bundle's string resource; Yes
 * dials the bundle's code, No starts nothing, and either answer closes the dialog. The data
 * screen's usage button dials at once without a dialog, and both screens offer the app's store
 * link through a share chooser.
 */
package com.ss.zain;

import static com.ss.zain.Screens.assertDialed;
import static com.ss.zain.Screens.follow;
import static com.ss.zain.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.ss.zain.home.GPRSPackage;
import com.ss.zain.home.VoicePackage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The voice and data bundle screens, opened from the Dashboard. */
@RunWith(RobolectricTestRunner.class)
public class PackagesTest {

    /**
     * JUnit builds a new instance for each test, so each test has its own Dashboard and its own
     * queue of started intents.
     */
    private final DashboardActivity dashboard =
            Robolectric.buildActivity(DashboardActivity.class).setup().get();

    /**
     * Taps the Dashboard button and builds the screen it started; follow fails if that intent
     * names another class.
     */
    private <T extends Activity> T open(int dashboardButton, Class<T> screen) {
        tap(dashboard, dashboardButton);
        return follow(dashboard, screen);
    }

    /** Taps the bundle button, checks the question asked, and answers it. */
    private static void answer(Activity screen, int button, int message, int answer) {
        tap(screen, button);
        // The dialog the tap just raised is the most recent AlertDialog that Robolectric records.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The expected text is read through the screen's own resources, so it is taken in the
        // screen's current locale.
        assertEquals(screen.getString(message), shadowOf(dialog).getMessage().toString());
        dialog.getButton(answer).performClick();
        // Idling the looper lets the click's queued work finish before the dialog's state and any
        // call are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void voiceBundlesDialTheirCodeOnYes() {
        VoicePackage voice = open(R.id.btn_voicebundle, VoicePackage.class);
        // Voice codes are *100*1 followed by the period: 1 daily, 2 weekly, 3 monthly, each closed
        // by the encoded "#".
        answer(voice, R.id.btn_daily_voice_subscription, R.string.daily_voice_message, AlertDialog.BUTTON_POSITIVE);
        assertDialed(voice, "*100*1*1%23");
        answer(voice, R.id.btn_weekly_voice_subscription, R.string.weekly_voice_message, AlertDialog.BUTTON_POSITIVE);
        assertDialed(voice, "*100*1*2%23");
        answer(voice, R.id.btn_monthly_voice_subscription, R.string.monthly_voice_message, AlertDialog.BUTTON_POSITIVE);
        assertDialed(voice, "*100*1*3%23");
    }

    @Test
    public void noDialsNothing() {
        VoicePackage voice = open(R.id.btn_voicebundle, VoicePackage.class);
        // The negative button must close the dialog without placing a call, checked on both bundle
        // screens.
        answer(voice, R.id.btn_daily_voice_subscription, R.string.daily_voice_message, AlertDialog.BUTTON_NEGATIVE);
        assertNull(shadowOf(voice).getNextStartedActivity());
        GPRSPackage data = open(R.id.btn_databundle, GPRSPackage.class);
        answer(data, R.id.btn_monthly_gprs_subscription, R.string.monthly_gprs_message, AlertDialog.BUTTON_NEGATIVE);
        assertNull(shadowOf(data).getNextStartedActivity());
    }

    @Test
    public void dataBundlesDialTheirCodeOnYesAndUsageAtOnce() {
        GPRSPackage data = open(R.id.btn_databundle, GPRSPackage.class);
        // Data codes sit under *100*3 with the same period numbers: daily *100*3*1 up to monthly
        // *100*3*3.
        answer(data, R.id.btn_daily_gprs_subscription, R.string.daily_gprs_message, AlertDialog.BUTTON_POSITIVE);
        assertDialed(data, "*100*3*1%23");
        answer(data, R.id.btn_weekly_gprs_subscription, R.string.weekly_gprs_message, AlertDialog.BUTTON_POSITIVE);
        assertDialed(data, "*100*3*2%23");
        answer(data, R.id.btn_monthly_gprs_subscription, R.string.monthly_gprs_message, AlertDialog.BUTTON_POSITIVE);
        assertDialed(data, "*100*3*3%23");

        // Usage is dialled straight from the tap as *101*3 with the encoded "#", with no question
        // asked.
        tap(data, R.id.btn_check_data_usage);
        assertDialed(data, "*101*3%23");
    }

    @Test
    public void bundleScreensShareThisAppsLink() {
        // Both screens are opened from the one Dashboard in turn; each open consumes its own
        // started intent before the next tap.
        for (Activity screen : new Activity[] {
                open(R.id.btn_voicebundle, VoicePackage.class), open(R.id.btn_databundle, GPRSPackage.class) }) {
            tap(screen, R.id.btn_share);
            // The tap starts a chooser, so the shared text sits in the chooser's EXTRA_INTENT.
            Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("https://play.google.com/store/apps/details?id=com.ss.zain",
                    share.getStringExtra(Intent.EXTRA_TEXT));
        }
    }
}

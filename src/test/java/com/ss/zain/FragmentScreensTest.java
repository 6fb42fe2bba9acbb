/*
 * Robolectric tests for fragment screens that no activity of the app opens; Screens.host puts each
 * one in a bare FragmentActivity, where taps reach it as they would in any host. The tests check
 * the codes dialled by each button, the price shown in the bundle confirmation dialog, Cancel
 * closing that dialog without a call, VoiceSmsCrbtDialogFragment taking its code from an int
 * argument, the reduction of typed phone numbers to a local form, and the analytics hits that
 * reach the log under AnalyticsTracker.TAG.
 */
package com.ss.zain;

import static com.ss.zain.Screens.assertDialed;
import static com.ss.zain.Screens.host;
import static com.ss.zain.Screens.snackbar;
import static com.ss.zain.Screens.tap;
import static com.ss.zain.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.ss.zain.app.AnalyticsTracker;
import com.ss.zain.fragments.CheckBalanceFragment;
import com.ss.zain.fragments.DailyDataBundleFragment;
import com.ss.zain.fragments.DailyHybridBundleFragment;
import com.ss.zain.fragments.DailyVoiceBundleFragment;
import com.ss.zain.fragments.MonthlyDataBundleFragment;
import com.ss.zain.fragments.MonthlyHybridBundleFragment;
import com.ss.zain.fragments.MonthlyVoiceBundleFragment;
import com.ss.zain.fragments.SendCallMeRequestFragment;
import com.ss.zain.fragments.SubscribeVoiceMagicFragment;
import com.ss.zain.fragments.UseVoiceMagicFragment;
import com.ss.zain.fragments.VoiceSmsCrbtDialogFragment;
import com.ss.zain.fragments.WeeklyDataBundleFragment;
import com.ss.zain.fragments.WeeklyHybridBundleFragment;
import com.ss.zain.fragments.WeeklyVoiceBundleFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The screens that this program does not open, each hosted as an activity would host it. */
@RunWith(RobolectricTestRunner.class)
public class FragmentScreensTest {

    @Test
    public void checkBalanceDialsItsFourCodesAndReportsThem() {
        // assertDialed consumes the next started intent, so each tap's call is checked in tap
        // order before the next tap.
        FragmentActivity screen = host(new CheckBalanceFragment());
        tap(screen, R.id.button_check_balance);
        assertDialed(screen, "*888%23");
        tap(screen, R.id.button_show_my_number);
        assertDialed(screen, "*800%23");
        tap(screen, R.id.button_check_data_usage);
        assertDialed(screen, "*101*3%23");
        tap(screen, R.id.button_check_hybrid_usage);
        assertDialed(screen, "*101*4%23");

        // ShadowLog keeps every message logged under the tracker's tag; collecting the bare
        // messages lets contains match whole strings.
        List<String> hits = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AnalyticsTracker.TAG)) {
            hits.add(item.msg);
        }
        // A screen view is logged as "screen view: " plus the name, so the fragment must report
        // itself as Check Balance Screen.
        assertTrue(hits.contains("screen view: Check Balance Screen"));
        // An event joins category, action and label with " / ", as AppController.trackEvent builds
        // it.
        assertTrue(hits.contains("event: Check Balance Screen / Check Hybrid Usage / Check Hybrid Event"));
    }

    /** Taps a bundle button: the dialog must show the price, and Subscribe dial the code. */
    private static void subscribe(Fragment bundles, int button, String price, String code) {
        // Each call hosts a new fragment, so an earlier bundle's dialog or call cannot be seen by
        // the next check.
        FragmentActivity screen = host(bundles);
        tap(screen, button);
        // The bundle fragments show their confirmation under the tag voice_dialog_fragment, which
        // is how the helper finds it.
        DialogFragment fragment = (DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("voice_dialog_fragment");
        Dialog dialog = fragment.getDialog();
        // The message puts the price before the currency word: a price of "3" reads "3 SSP will be
        // deducted from your account. Confirm to proceed."
        assertEquals(price + " SSP will be deducted from your account. Confirm to proceed.",
                ((TextView) dialog.findViewById(R.id.textview_voice_package_subscription)).getText().toString());
        dialog.findViewById(R.id.button_voice_subscribe).performClick();
        // Idling the main looper lets the work queued by the click finish before the call and the
        // dialog's state are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Callers pass the code without its "#"; the helper adds %23, the encoded "#" that the
        // bundle dialog appends.
        assertDialed(screen, code + "%23");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void eachBundleButtonConfirmsItsPriceAndDialsItsCode() {
        // Voice codes are *100*1 followed by the period: 1 for daily, 2 for weekly and 3 for
        // monthly.
        subscribe(new DailyVoiceBundleFragment(), R.id.button_daily_voice_package_subscribe, "3", "*100*1*1");
        subscribe(new WeeklyVoiceBundleFragment(), R.id.button_weekly_voice_package_subscribe, "15", "*100*1*2");
        subscribe(new MonthlyVoiceBundleFragment(), R.id.button_monthly_voice_package_subscribe, "60", "*100*1*3");

        // Data codes are *102, then the period, then the button's place on its screen: the third
        // monthly button, priced 240, dials *102*3*3.
        subscribe(new DailyDataBundleFragment(), R.id.button_daily_data_one_package_subscribe, "2", "*102*1*1");
        subscribe(new DailyDataBundleFragment(), R.id.button_daily_data_two_package_subscribe, "5", "*102*1*2");
        subscribe(new DailyDataBundleFragment(), R.id.button_daily_data_three_package_subscribe, "15", "*102*1*3");
        subscribe(new WeeklyDataBundleFragment(), R.id.button_weekly_data_one_package_subscribe, "15", "*102*2*1");
        subscribe(new WeeklyDataBundleFragment(), R.id.button_weekly_data_two_package_subscribe, "50", "*102*2*2");
        subscribe(new MonthlyDataBundleFragment(), R.id.button_monthly_data_one_package_subscribe, "100", "*102*3*1");
        subscribe(new MonthlyDataBundleFragment(), R.id.button_monthly_data_two_package_subscribe, "150", "*102*3*2");
        subscribe(new MonthlyDataBundleFragment(), R.id.button_monthly_data_three_package_subscribe, "240", "*102*3*3");
        subscribe(new MonthlyDataBundleFragment(), R.id.button_monthly_data_four_package_subscribe, "350", "*102*3*4");
        subscribe(new MonthlyDataBundleFragment(), R.id.button_monthly_data_five_package_subscribe, "450", "*102*3*5");

        // Hybrid bundles follow the same pattern under *103: the second weekly button, priced 50,
        // dials *103*2*2.
        subscribe(new DailyHybridBundleFragment(), R.id.button_hybrid_daily_one_package_subscribe, "5", "*103*1*1");
        subscribe(new DailyHybridBundleFragment(), R.id.button_hybrid_daily_two_package_subscribe, "15", "*103*1*2");
        subscribe(new WeeklyHybridBundleFragment(), R.id.button_weekly_hybrid_one_package_subscribe, "25", "*103*2*1");
        subscribe(new WeeklyHybridBundleFragment(), R.id.button_weekly_hybrid_two_package_subscribe, "50", "*103*2*2");
        subscribe(new MonthlyHybridBundleFragment(), R.id.button_monthly_hybrid_one_package_subscribe, "75", "*103*3*1");
        subscribe(new MonthlyHybridBundleFragment(), R.id.button_monthly_hybrid_two_package_subscribe, "150", "*103*3*2");
    }

    @Test
    public void bundleCancelOnlyCloses() {
        // Cancel must close the dialog and start no activity at all.
        FragmentActivity screen = host(new WeeklyDataBundleFragment());
        tap(screen, R.id.button_weekly_data_one_package_subscribe);
        Dialog dialog = ((DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("voice_dialog_fragment")).getDialog();
        dialog.findViewById(R.id.button_voice_subscribe_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void voiceSmsCrbtDialogDialsTheCodeOfItsNumber() {
        FragmentActivity screen = host(new CheckBalanceFragment());
        // Here the code is an int under "bundle", not the String that BundleDialogFragment reads,
        // and the message comes from "bundle_msg"; both are added after newInstance and before
        // show, so they are in place when the view is built.
        VoiceSmsCrbtDialogFragment dialog = VoiceSmsCrbtDialogFragment.newInstance("title");
        Bundle args = dialog.getArguments();
        args.putInt("bundle", 4);
        args.putString("bundle_msg", "Subscribe?");
        dialog.show(screen.getSupportFragmentManager(), "crbt");
        // The looper runs the pending show, so getDialog and its views exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Subscribe?", ((TextView) dialog.getDialog()
                .findViewById(R.id.textview_voice_package_subscription)).getText().toString());
        dialog.getDialog().findViewById(R.id.button_voice_subscribe).performClick();
        // The int 4 must dial *102*1*1 exactly, with no encoded "#" after it, unlike the bundle
        // dialog.
        assertDialed(screen, "*102*1*1");
    }

    @Test
    public void callMeBackDialsTheNumberAndAsksForAnEmptyOne() {
        FragmentActivity screen = host(new SendCallMeRequestFragment());
        // An empty phone field shows the snackbar and places no call.
        tap(screen, R.id.button_call_me_back);
        assertEquals("Please enter the phone number.", snackbar(screen));
        assertNull(shadowOf(screen).getNextStartedActivity());

        // The 00249 prefix is reduced to the local 0912345678 before it is placed between *441*
        // and the encoded "#".
        type(screen, R.id.edittext_call_me_phone, "00249912345678");
        tap(screen, R.id.button_call_me_back);
        assertDialed(screen, "*441*0912345678%23");
        // The +249 form with spaces and dashes must give the same local number, so the dialled
        // code is unchanged.
        type(screen, R.id.edittext_call_me_phone, "+249 91-234 5678");
        tap(screen, R.id.button_call_me_back);
        assertDialed(screen, "*441*0912345678%23");
    }

    @Test
    public void voiceMagicDialsItsFourNumbers() {
        // The subscription button dials 6640 alone; the call button appends the reduced typed
        // number to 6640, and the Islamic and Christianity buttons dial the fixed 6641 and 6642.
        FragmentActivity screen = host(new UseVoiceMagicFragment());
        tap(screen, R.id.button_call_magic_voice_sub);
        assertDialed(screen, "6640");
        type(screen, R.id.edittext_phone_magic_voice, "0912345678");
        tap(screen, R.id.button_call_magic_voice);
        assertDialed(screen, "66400912345678");
        type(screen, R.id.edittext_phone_magic_voice, "+249 91-234 5678");
        tap(screen, R.id.button_call_magic_voice);
        assertDialed(screen, "66400912345678");
        tap(screen, R.id.button_call_islamic);
        assertDialed(screen, "6641");
        tap(screen, R.id.button_call_christianity);
        assertDialed(screen, "6642");
    }

    @Test
    public void subscribeVoiceMagicDialsTheDigits() {
        FragmentActivity screen = host(new SubscribeVoiceMagicFragment());
        // This fragment uses the recharge layout's ids for its field and button, yet the typed
        // digits go after *805*, not *888*.
        type(screen, R.id.edittext_voucher_pins, "1234");
        tap(screen, R.id.button_recharge_account);
        assertDialed(screen, "*805*1234%23");
    }
}

/*
 * Robolectric tests that start from a Dashboard and follow its buttons and menu to recharge,
 * transfer, settings, about, contact and share. Each test drives the screens with the Screens
 * helpers and checks each started intent as it is consumed. The @After hook puts English back,
 * because the language choice lives both in a static field and in the application's resources, and
 * an Arabic test would otherwise leave later tests in Arabic.
 */
package com.ss.zain;

import static com.ss.zain.Screens.assertDialed;
import static com.ss.zain.Screens.follow;
import static com.ss.zain.Screens.snackbar;
import static com.ss.zain.Screens.tap;
import static com.ss.zain.Screens.text;
import static com.ss.zain.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;

import com.ss.zain.home.Recharge;
import com.ss.zain.services.TransferBalance;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own Dashboard
     * and its own queue of started intents.
     */
    private final DashboardActivity dashboard =
            Robolectric.buildActivity(DashboardActivity.class).setup().get();

    @After
    public void backToEnglish() {
        SettingsActivity.lang = "en";
        // The static field and the resources' locale are separate state, so both are reset;
        // resetting only the field would leave the shared resources in Arabic.
        MyApplication.updateLanguage(RuntimeEnvironment.getApplication(), "en");
    }

    @Test
    public void rechargeDialsTheVoucherAndAsksForAnEmptyOne() {
        // An empty voucher field must show the snackbar and start nothing; the assertNull checks
        // that no call was placed.
        tap(dashboard, R.id.btn_recharge);
        Recharge recharge = follow(dashboard, Recharge.class);

        tap(recharge, R.id.button_recharge_account);
        assertEquals("Enter the numbers from your card", snackbar(recharge));
        assertNull(shadowOf(recharge).getNextStartedActivity());

        type(recharge, R.id.edittext_voucher_pins, "1234");
        tap(recharge, R.id.button_recharge_account);
        // The typed digits 1234 sit between *888* and the final "#", which the tel: URI holds
        // encoded as %23.
        assertDialed(recharge, "*888*1234%23");
    }

    @Test
    public void transferOpensTheTransferScreen() {
        tap(dashboard, R.id.btn_transfer);
        follow(dashboard, TransferBalance.class);
    }

    @Test
    public void arabicChosenInSettingsRelabelsTheNewDashboard() {
        assertEquals("Recharge", text(dashboard, R.id.btn_recharge));
        tap(dashboard, R.id.btn_language);
        SettingsActivity settings = follow(dashboard, SettingsActivity.class);

        // Choosing Arabic finishes Settings and starts a new Dashboard; only that new Dashboard is
        // checked for the Arabic labels.
        tap(settings, R.id.btn_arabic);
        assertTrue(settings.isFinishing());
        DashboardActivity again = follow(settings, DashboardActivity.class);
        // Two labels are checked, so both the recharge and the share buttons must follow the
        // chosen language.
        assertEquals("شحن الرصيد", text(again, R.id.btn_recharge));
        assertEquals("مشاركة", text(again, R.id.btn_share));

        tap(again, R.id.btn_language);
        tap(follow(again, SettingsActivity.class), R.id.btn_english);
        // A Dashboard built afresh, not one followed from Settings, shows that choosing English
        // restores the English labels for later screens.
        assertEquals("Recharge", text(Robolectric.buildActivity(DashboardActivity.class).setup().get(),
                R.id.btn_recharge));
    }

    @Test
    public void menuOpensAboutAndContact() {
        // RoboMenu lets the options menu be filled without an action bar; the Dashboard must add
        // exactly two items, About and then Contact.
        Menu menu = new RoboMenu(dashboard);
        assertTrue(dashboard.onCreateOptionsMenu(menu));
        assertEquals(2, menu.size());
        assertEquals("About", menu.getItem(0).getTitle().toString());
        assertEquals("Contact", menu.getItem(1).getTitle().toString());

        dashboard.onOptionsItemSelected(new RoboMenuItem(R.id.about_theapp));
        // Only the opening words of the first text each screen shows are checked, reached through
        // the menu ids as a selection would.
        assertTrue(Screens.shown(follow(dashboard, about.class)).get(0).startsWith("This app builds"));
        dashboard.onOptionsItemSelected(new RoboMenuItem(R.id.contact_developer));
        assertTrue(Screens.shown(follow(dashboard, contact.class)).get(0).startsWith("The developer"));
    }

    @Test
    public void shareOffersTheAppsLink() {
        tap(dashboard, R.id.btn_share);
        // Share starts a chooser, so the shared text sits in the chooser's EXTRA_INTENT and not in
        // the started intent itself.
        Intent chooser = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.ss.zain",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}

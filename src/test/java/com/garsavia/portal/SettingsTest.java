package com.garsavia.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavia.portal.activities.NotificationActivity;
import com.garsavia.portal.activities.common.NavigationActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.List;

import lib.android.rate.RateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends StartedApp {
    /**
     * The app's own preferences file, the same one StandIn.pointAt writes BASE_URL into; mode 0 is
     * Context.MODE_PRIVATE.
     */
    private SharedPreferences prefs() {
        return main.getSharedPreferences("shared_data", 0);
    }

    /**
     * Waits for btnDarkMode because the page's views only appear after the main looper has run the
     * navigation change. The root view is returned so later lookups search the whole window, not
     * one fragment.
     */
    private View settingsPage() throws Exception {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(5);
        StandIn.waitFor(() -> main.findViewById(R.id.btnDarkMode) != null);
        return main.findViewById(R.id.cbEnableRtl).getRootView();
    }

    /** The relaunch the settings page asked for, started as the user would see it. */
    private NavigationActivity relaunch(int page) {
        // getNextStartedActivity removes the intent from the recorded queue, so each call consumes
        // one start. The default -1 makes a missing fragmentPosition fail the check, and setup()
        // takes the new activity through create, start and resume with that intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(page, intent.getIntExtra("fragmentPosition", -1));
        return Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
    }

    /**
     * Clicking btnDarkMode must store R.style.AppThemeDark under THEME_KEY and finish main. The
     * NavigationActivity built from the relaunch at position 5 must then have that theme and show
     * the button again.
     */
    @Test
    public void darkThemeIsStoredAndAppliedAfterTheRelaunch() throws Exception {
        settingsPage().findViewById(R.id.btnDarkMode).performClick();
        assertEquals(R.style.AppThemeDark, prefs().getInt("THEME_KEY", 0));
        assertTrue(main.isFinishing());
        NavigationActivity again = relaunch(5);
        assertEquals(R.style.AppThemeDark, again.getThemeResId());
        assertTrue(again.findViewById(R.id.btnDarkMode).isShown());
    }

    @Test
    public void rtlIsStoredAndEveryScreenThenLaysOutRightToLeft() throws Exception {
        settingsPage().findViewById(R.id.cbEnableRtl).performClick();
        assertTrue(prefs().getBoolean("RTL_ENABLED", false));
        NavigationActivity again = relaunch(5);
        assertEquals(View.LAYOUT_DIRECTION_RTL, again.findViewById(R.id.parent).getLayoutDirection());
        // A second screen built after the setting is stored is checked too: its back arrow must be
        // turned 180 degrees, the mirrored form for right-to-left.
        NotificationActivity notifications = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        assertEquals(180f, notifications.findViewById(R.id.ivBack).getRotation(), 0f);
    }

    @Test
    public void pushBoxStoresTheSettingAndSetsTheSubscription() throws Exception {
        View page = settingsPage();
        page.findViewById(R.id.cbNotifications).performClick();
        // Each default is the opposite of the expected value, so a check fails if the key was
        // never written: true here, false after the second click.
        assertFalse(prefs().getBoolean("IS_PUSH_NOTIFICATION_ENABLED", true));
        assertFalse(OneSignal.subscribed);
        page.findViewById(R.id.cbNotifications).performClick();
        assertTrue(prefs().getBoolean("IS_PUSH_NOTIFICATION_ENABLED", false));
        assertTrue(OneSignal.subscribed);
    }

    /**
     * Choosing the language already in use must do nothing visible. Choosing another must store
     * its code, show a wait dialog and, after it closes, ask for a relaunch at position 0.
     */
    @Test
    public void languageDialogKeepsTheCurrentLanguageAndAChangeResyncsAndRelaunchesHome() throws Exception {
        View page = settingsPage();
        assertEquals("English", ((TextView) page.findViewById(R.id.tvLanguage)).getText().toString());
        page.findViewById(R.id.tvLanguage).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = dialog.getListView();
        // Position 0 is the checked one while "English" is shown, so clicking it below picks the
        // language already in use.
        assertEquals(0, choices.getCheckedItemPosition());
        shadowOf(choices).performItemClick(0);
        // waitFor with an always-true condition idles the main looper once, running whatever the
        // click posted.
        StandIn.waitFor(() -> true);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse("the current language leaves no blocking dialog", ShadowDialog.getLatestDialog().isShowing());
        // commit() writes synchronously, so the activities built next read "fr"; the settings page
        // built at position 5 must still open with this code stored.
        prefs().edit().putString("LANGUAGE_CODE", "fr").commit();
        NavigationActivity unlisted = Robolectric.buildActivity(NavigationActivity.class, new Intent().putExtra("fragmentPosition", 5)).setup().get();
        assertTrue(unlisted.findViewById(R.id.tvLanguage).isShown());
        NotificationActivity wrapped = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        assertEquals("fr", wrapped.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The old page's list is used again, and item 0 now differs from the stored "fr". This
        // click therefore takes the change path and must store "en".
        page.findViewById(R.id.tvLanguage).performClick();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        Dialog wait = ShadowDialog.getLatestDialog();
        // The newest dialog has no tvLanguage among its views, so it is not the language list; it
        // must be showing.
        assertTrue(wait.findViewById(R.id.tvLanguage) == null && wait.isShowing());
        assertEquals("en", prefs().getString("LANGUAGE_CODE", null));
        // Up to ten seconds are allowed for the wait dialog to close, and only then is the
        // relaunch at position 0 checked.
        StandIn.waitFor(() -> !wait.isShowing());
        relaunch(0);
    }

    /**
     * The about list must hold about_text_2 through about_text_10 in that order: nine strings,
     * read straight from the adapter's items field. The purchase button must start an ACTION_VIEW
     * for an https address.
     */
    @Test
    public void aboutListsItsTextsAndThePurchaseButtonOpensTheProductPage() throws Exception {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(3);
        StandIn.waitFor(() -> main.findViewById(R.id.rvAbout) != null);
        RecyclerView list = main.findViewById(R.id.rvAbout);
        List<String> expected = new ArrayList<>();
        for (int id : new int[]{R.string.about_text_2, R.string.about_text_3, R.string.about_text_4, R.string.about_text_5,
                R.string.about_text_6, R.string.about_text_7, R.string.about_text_8, R.string.about_text_9, R.string.about_text_10}) {
            expected.add(main.getString(id));
        }
        assertEquals(expected, ((app.adapter.AboutListAdapter) list.getAdapter()).items);
        main.findViewById(R.id.btnPurchase).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().startsWith("https://"));
    }

    /**
     * Three starts are made with different stored rate data. A fresh install date with 20 launches
     * shows no new dialog, and neither do 11 days with 5 launches; 11 days with 9 stored launches
     * does show one.
     */
    @Test
    public void rateDialogShowsOnlyAfterTenLaunchesAndTenDays() throws Exception {
        SharedPreferences rate = main.getSharedPreferences("android_rate_pref_file", 0);
        // RateManager.instance is static, so it is reset before the stored values below are
        // written.
        RateManager.instance = null;
        // 11 days is 950,400,000 ms, past the ten days the test's name asks for; the L keeps the
        // product in long arithmetic.
        long elevenDaysAgo = System.currentTimeMillis() - 11L * 24 * 60 * 60 * 1000;
        rate.edit().putLong("android_rate_install_date", System.currentTimeMillis()).putInt("android_rate_launch_times", 20).commit();
        Dialog before = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(NotificationActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog() == before);
        rate.edit().putLong("android_rate_install_date", elevenDaysAgo).putInt("android_rate_launch_times", 5).commit();
        Robolectric.buildActivity(NotificationActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog() == before);
        rate.edit().putInt("android_rate_launch_times", 9).commit();
        Robolectric.buildActivity(NotificationActivity.class).setup();
        // Nine stored launches already bring the dialog up, which matches the ten in the test's
        // name only if the start being built is counted before the check.
        assertTrue(ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
    }
}

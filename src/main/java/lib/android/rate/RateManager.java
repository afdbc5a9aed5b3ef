/*
 * Keeps one shared set of rate-prompt thresholds and hands them to the AppRate builder each time a
 * dialog is shown. Callers get the object from with(), change its public fields, then call
 * showRateDialog, which reads the fields as they are at that moment.
 */
package lib.android.rate;

import android.app.Activity;
import android.content.Context;

import hotchemi.android.rate.AppRate;

import java.util.Date;

/**
 * The rate-prompt settings BaseActivity reads and writes. The counters themselves live in the
 * preferences of the android-rate library (file "android_rate_pref_file"), and the dialog is that
 * library's, so its buttons update the same preferences.
 */
public final class RateManager {
    /**
     * Set by the first with(); the same object is returned afterwards.
     */
    public static RateManager instance;

    /**
     * The application context of the first caller.
     */
    public final Context context;
    public final DialogOptions dialogOptions = new DialogOptions();
    /**
     * Days since install, number of launches and days between reminders, passed to AppRate
     * unchanged on every showRateDialog.
     */
    public int installDays = 10;
    public int launchTimes = 10;
    public int remindInterval = 1;
    /**
     * Passed to AppRate's setDebug.
     */
    public boolean debug = false;

    public static final class DialogOptions {
        /**
         * The "remind me later" button.
         */
        public boolean showNeutralButton = true;
    }

    private RateManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static RateManager with(Context context) {
        // The lock on the class keeps two first calls from making two instances; contexts passed
        // to later calls are ignored.
        synchronized (RateManager.class) {
            if (instance == null) {
                instance = new RateManager(context);
            }
        }
        return instance;
    }

    /**
     * True once at least threshold days have passed since targetDate (milliseconds).
     */
    public static boolean isOverDate(long targetDate, int threshold) {
        // The day count is widened to long before multiplying, so large thresholds do not overflow
        // int: 10 days is 864,000,000 ms. A targetDate in the future gives a negative difference,
        // and so false for any threshold of zero or more.
        return new Date().getTime() - targetDate >= threshold * 24L * 60 * 60 * 1000;
    }

    /**
     * Shows the library's dialog with these settings. Its buttons write the library's preferences:
     * rate and never stop the prompt, later restarts the remind interval.
     */
    public void showRateDialog(Activity activity) {
        AppRate.with(context)
                .setInstallDays(installDays)
                .setLaunchTimes(launchTimes)
                .setRemindInterval(remindInterval)
                .setShowLaterButton(dialogOptions.showNeutralButton)
                .setDebug(debug)
                .showRateDialog(activity);
    }
}

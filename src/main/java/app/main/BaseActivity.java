/*
 * Applies the saved language and theme to every subclass, exposes Gson and AppPreferences objects
 * that are built lazily, and drives the rate-this-app prompt. The language code and the theme come
 * from the "shared_data" preferences. The rate counters live in a separate preferences file, read
 * and written through RateManager's context. Because onResume both records and counts, every
 * resume of any subclass advances the launch counter that decides when the dialog appears.
 */
package app.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.settings.AppPreferences;
import app.ui.locale.LocaleContextWrapper;
import app.util.PostUtils;

import com.google.gson.Gson;
import com.garsavia.portal.R;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import lib.android.rate.RateManager;

import java.util.Date;

    @SuppressLint("Registered")
    public class BaseActivity extends AppCompatActivity {
        @Override
        public void attachBaseContext(Context newBase) {
            // The language is read here because the activity is attached with the locale-wrapped
            // context. A missing key gives "en", and the null check below also falls back to "en".
            String languageCode = newBase.getSharedPreferences("shared_data", 0).getString("LANGUAGE_CODE", "en");
            super.attachBaseContext(LocaleContextWrapper.INSTANCE.wrap(newBase
                    , languageCode == null ? "en" : languageCode
            ));
        }

        /**
         * The layout direction follows the RTL preference: right-to-left when it is enabled, the
         * locale's otherwise.
         */
        public final int getPreferredLayoutDirection() {
            if (getPrefs().isRtlEnabled()) {
                return View.LAYOUT_DIRECTION_RTL;
            } else
                return View.LAYOUT_DIRECTION_LOCALE;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // THEME_KEY holds a style resource id, and when no value is saved the default AppTheme
            // is applied.
            int themeKey = getSharedPreferences("shared_data", 0).getInt("THEME_KEY", R.style.AppTheme);
            setTheme(themeKey);
        }

        @Override
        public void onResume() {
            super.onResume();
            RateManager rateManager = RateManager.with((Context) this);
            // launchTimes is compared with the stored launch count below. installDays and
            // remindInterval are the thresholds passed to isOverDate, together with the stored
            // install date and the stored remind interval.
            rateManager.installDays = 10;
            rateManager.launchTimes = 10;
            rateManager.remindInterval = 1;
            rateManager.dialogOptions.showNeutralButton = false;
            rateManager.debug = false;
            // remember the first launch date
            if (rateManager.context.getSharedPreferences("android_rate_pref_file", 0).getLong("android_rate_install_date", 0L) == 0L) {
                SharedPreferences.Editor editor = rateManager.context.getSharedPreferences("android_rate_pref_file", 0).edit();
                // A stored 0 means no date has been recorded yet, so the current time is written
                // only once and later resumes keep the first value.
                editor.putLong("android_rate_install_date", new Date().getTime());
                editor.apply();
            }
            // count this launch
            Context rateContext = rateManager.context;
            // The count rises by one on each onResume, not once per process. After nine resumes
            // the stored value is 9, and the tenth makes it 10.
            int launchTimes = PostUtils.getRateLaunchTimes(rateContext) + 1;
            SharedPreferences.Editor launchEditor = rateContext.getSharedPreferences("android_rate_pref_file", 0).edit();
            launchEditor.putInt("android_rate_launch_times", launchTimes);
            launchEditor.apply();
            RateManager instance = RateManager.instance;
            // The dialog appears if debug is set, or if all four checks pass: the agree flag (true
            // when never stored), a launch count of at least launchTimes, and both isOverDate
            // checks. These checks read RateManager.instance. With launchTimes 10, the tenth
            // counted resume is the first that can show the dialog.
            if (instance.debug
                    || (instance.context.getSharedPreferences("android_rate_pref_file", 0)
                    .getBoolean("android_rate_is_agree_show_dialog", true)
                    && PostUtils.getRateLaunchTimes(instance.context) >= instance.launchTimes
                    && RateManager.isOverDate(instance.context.getSharedPreferences("android_rate_pref_file", 0)
                    .getLong("android_rate_install_date", 0L), instance.installDays)
                    && RateManager.isOverDate(instance.context.getSharedPreferences("android_rate_pref_file", 0)
                    .getLong("android_rate_remind_interval", 0L), instance.remindInterval))) {
                RateManager.instance.showRateDialog(this);
            }
        }

        /**
         * Created on first access by GsonInitializer.
         */
        public final Gson getGson() {
            return (Gson) gson.getValue();
        }

        public final AppPreferences getPrefs() {
            return (AppPreferences) prefs.getValue();
        }

        public final Lazy gson;
        /**
         * Reflective property references for the gson and prefs delegates, in that order.
         */
        public static final KProperty[] delegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseActivity.class), "gson", "getGson()Lcom/google/gson/Gson;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseActivity.class), "prefs", "getPrefs()Lcom/garsavia/portal/database/Preference;"))};
        public final Lazy prefs;

        {
            // Both lazies are created during construction, but their values are built only on
            // first access.
            this.gson = PostUtils.createLazy(GsonInitializer.INSTANCE);
            final class PreferenceInitializer extends Lambda implements Function0 {
                public Object invoke() {
                    // Built only on the first getPrefs() call, for example from getPreferredLayoutDirection.
                    return new AppPreferences(BaseActivity.this);
                }

                public PreferenceInitializer() {
                    super(0);
                }
            }
            this.prefs = PostUtils.createLazy(new PreferenceInitializer());
        }
    }

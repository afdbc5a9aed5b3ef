/*
 * Reads and writes app settings in the private "shared_data" preferences file: language code,
 * push-notification flag and right-to-left flag, each with its own default.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class AppPreferences {
    public SharedPreferences prefs;

    public final String getLanguageCode() {
        // Defaults to "en" when the key is absent, and the second check also maps a null result to
        // "en".
        String string = prefs.getString("LANGUAGE_CODE", "en");
        return string != null ? string : "en";
    }

    public final void setLanguageCode(String languageCode) {
        // apply writes in the background, so a read right after sees the new value in memory
        // before it reaches disk.
        prefs.edit().putString("LANGUAGE_CODE", languageCode).apply();
    }

    /**
     * Notifications count as enabled until a false value is stored.
     */
    public final boolean isPushNotificationEnabled() {
        return prefs.getBoolean("IS_PUSH_NOTIFICATION_ENABLED", true);
    }

    public final boolean isRtlEnabled() {
        return prefs.getBoolean("RTL_ENABLED", false);
    }

    public AppPreferences(Context context) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(null, "context");
            throw null;
        }
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        SharedPreferences prefs = context.getSharedPreferences("shared_data", 0);

        this.prefs = prefs;
    }


}

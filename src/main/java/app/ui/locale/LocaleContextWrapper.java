/*
 * Stateless singleton that derives, from a given context, a new context whose configuration
 * carries another locale.
 */
package app.ui.locale;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Wraps a context so that its resources use the chosen language, and its layout direction
 * follows that language (right-to-left for languages written that way).
 */
public final class LocaleContextWrapper {
    public static final LocaleContextWrapper INSTANCE = new LocaleContextWrapper();

    private LocaleContextWrapper() {
    }

    public final ContextWrapper wrap(Context context, String languageCode) {
        // languageCode is taken as is; an unrecognised code still yields a Locale, and resources
        // then fall back to the default ones.
        Locale locale = new Locale(languageCode);
        // A copy, so the base context's own configuration is left as it is.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        // Only the configuration differs; the returned wrapper forwards everything else to the
        // derived context.
        return new ContextWrapper(context.createConfigurationContext(configuration));
    }
}

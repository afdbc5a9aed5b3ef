/*
 * A fixed list of supported languages, each with an API base URL, display name and code.
 * getLanguageNames derives its names from getLanguages, and every call builds fresh lists, so
 * callers can change them freely.
 */
package app.settings;

import app.model.Language;

import java.util.ArrayList;
import java.util.List;

public final class LanguageRepository {

    public static final LanguageRepository INSTANCE = new LanguageRepository();

    public static List<String> getLanguageNames() {
        List<String> list = new ArrayList<>();
        for (Language language : getLanguages()) {
            list.add(language.language);
        }
        return list;
    }

    public static List<Language> getLanguages() {
        List<Language> list = new ArrayList<>();
        // One entry only, so getLanguageNames returns just "English".
        list.add(new Language("https://news-site.example/wp-json/wp/v2/","English", "en"));

        return list;
    }

}

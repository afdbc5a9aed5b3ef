/*
 * Builds and keeps one shared Retrofit instance configured from the app's "shared_data"
 * preferences. The first call picks the language whose code matches the saved LANGUAGE_CODE,
 * falling back to the first listed language. It then takes the base URL from BASE_URL or from that
 * language, and builds an OkHttp client with basic logging and a Gson converter. Every later call
 * returns the same static instance, so preference changes made afterwards do not reach it.
 */
package data.network;

import android.content.Context;

import app.model.Language;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {

    /**
     * Built on first use and reused after that; stays null if no language was found.
     */
    public static Retrofit retrofit;
    public static final ApiClient INSTANCE = new ApiClient();

    public final Retrofit getRetrofit(Context context) {
        Language language;

        if (context != null) {
            // Only the first call builds; later calls skip to the final return even if the saved
            // language or BASE_URL has changed.
            if (retrofit == null) {
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BASIC;
                if (level != null) {
                    loggingInterceptor.setLevel(level);
                    // Mode 0 is private mode; a missing key yields "en", and the null check also
                    // covers a stored null.
                    String languageCode = context.getSharedPreferences("shared_data", 0).getString("LANGUAGE_CODE", "en");
                    if (languageCode == null) {
                        languageCode = "en";
                    }
                    List<Language> listLang = new ArrayList<>();
                    listLang.add(new Language("https://news-site.example/wp-json/wp/v2/", "English", "en"));
                    // Use the saved language, otherwise the first one.
                    Iterator<Language> iterator = listLang.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            // isEmpty() ^ true means the list is not empty. With the single
                            // English entry, a saved code such as "fr" matches nothing and falls
                            // back here to English.
                            language = listLang.isEmpty() ^ true ? listLang.get(0) : null;
                            break;
                        } else {
                            Language next = iterator.next();
                            if (Intrinsics.areEqual((Object) next.languageCode, (Object) languageCode)) {
                                language = next;
                                break;
                            }
                        }
                    }
                    // language is null only for an empty list; retrofit then stays null and null
                    // is returned.
                    if (language != null) {
                        // A BASE_URL setting in the same preferences points the client at another
                        // server, such as a local one; without it the language's URL is used.
                        String baseUrl = context.getSharedPreferences("shared_data", 0).getString("BASE_URL", language.baseUrl);
                        // At BASIC level the interceptor logs each request line and response
                        // status, not headers or bodies.
                        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
                        // The base URL must end in a slash, otherwise building fails with
                        // "baseUrl must end in /".
                        retrofit = new Retrofit.Builder()
                                .baseUrl(baseUrl)
                                .client(client)
                                .addConverterFactory(GsonConverterFactory.create())
                                .build();
                    }
                    return retrofit;
                }
                throw new NullPointerException("level == null. Use Level.NONE instead.");
            }
        } else {
            Intrinsics.checkParameterIsNotNull(null, "context");
            throw null;
        }
        return retrofit;
    }
}

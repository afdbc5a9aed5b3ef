package data.network;

import android.content.Context;

import app.model.Language;

import g.m.c.h_2;

import h.i_2;
import h.j_2;
import h.l;
import h.m;
import h.n;
import h.o;
import h.p;
import h.t;
import h.x;
import h.y;

import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import javax.net.SocketFactory;

import k.d0;
import k.h0;
import k.z;

/**
 * Builds the shared client once and keeps it in the static field retrofit. Later calls return that
 * instance whatever context they pass.
 */
public final class ApiClient {

    public static d0 retrofit;
    public static final ApiClient INSTANCE = new ApiClient();

    /**
     * The context matters only on the first call, when it supplies the saved language code.
     */
    public final d0 getRetrofit(Context context) {
        Language language;

        if (context != null) {
            if (retrofit == null) {
                h.l0.a loggingInterceptor = new h.l0.a();
                h.l0.a.a_2 level = h.l0.a.a_2.BASIC;
                if (level != null) {
                    loggingInterceptor.b = level;
                    List interceptors = new ArrayList();
                    new ArrayList();
                    new m();
                    List<y> list = x.B;
                    List<j_2> list2 = x.C;
                    o eventListener = o.a;
                    new p(eventListener);
                    if (ProxySelector.getDefault() == null) {
                        new h.k0.j.a();
                    }
                    l cookieJar = l.a;
                    SocketFactory.getDefault();
                    h.k0.k.d_2 hostnameVerifier = h.k0.k.d_2.a;
                    h.f_2 certificatePinner = h.f_2.c;
                    h.b_2 authenticator = h.b_2.a;
                    new i_2();
                    n dns = n.a_4;
                    interceptors.add(loggingInterceptor);
                    // Mode 0 is private preferences. A missing or null stored code falls back to
                    // en.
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
                            // With one entry listed, any unmatched code lands on it. A saved "fr"
                            // matches nothing, so index 0, English, is used.
                            language = listLang.isEmpty() ^ true ? listLang.get(0) : null;
                            break;
                        } else {
                            Language next = iterator.next();
                            if (h_2.a((Object) next.languageCode, (Object) languageCode)) {
                                language = next;
                                break;
                            }
                        }
                    }
                    if (language != null) {
                        String baseUrl = language.baseUrl;
                        z platform = z.a;
                        List converterFactories = new ArrayList();
                        List adapterFactories = new ArrayList();
                        h0.a(baseUrl, "baseUrl == null");
                        t httpUrl = t.d(baseUrl);
                        h0.a(httpUrl, "baseUrl == null");
                        List<String> pathSegments = httpUrl.f;
                        // The base URL must end in a slash, so its last path segment must be
                        // empty. Otherwise building fails with the message below.
                        if ("".equals(pathSegments.get(pathSegments.size() - 1))) {
                            d.d.d.j_2 gson = new d.d.d.j_2();
                            k.i0.a.a converterFactory = new k.i0.a.a(gson);
                            h0.a(converterFactory, "factory == null");
                            converterFactories.add(converterFactory);
                            if (httpUrl != null) {
                                x client = new x();
                                Executor callbackExecutor = platform.a();
                                List callAdapterFactories = new ArrayList(adapterFactories);

                                callAdapterFactories.addAll(platform.a(callbackExecutor));
                                // Room for the factories added above plus k.a(), plus platform.c()
                                // more. With one factory here, converterCount is 2.
                                int converterCount = converterFactories.size() + 1;
                                int capacity = platform.c() + converterCount;
                                List allConverterFactories = new ArrayList(capacity);
                                // Order is kept: k.a() first, then the factories added above, then
                                // platform.b().
                                allConverterFactories.add(new k.a());
                                allConverterFactories.addAll(converterFactories);
                                allConverterFactories.addAll(platform.b());
                                // Both lists become read-only before going to d0, so any later add
                                // throws UnsupportedOperationException.
                                converterFactories = Collections.unmodifiableList(allConverterFactories);
                                callAdapterFactories = Collections.unmodifiableList(callAdapterFactories);
                                retrofit = new d0(client, httpUrl, converterFactories, callAdapterFactories, callbackExecutor, false);
                            } else {
                                throw new IllegalStateException("Base URL required.");
                            }
                        } else {
                            throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
                        }
                    }
                    return retrofit;
                }
                throw new NullPointerException("level == null. Use Level.NONE instead.");
            }
        } else {
            h_2.a("context");
            throw null;
        }
        return retrofit;
    }
}

package app.network.callback;

import android.content.Context;

import app.callback.Consumer;
import app.settings.DataCache;
import data.network.ApiClient;
import data.network.TagApi;
import app.model.Tag;
import j.a.a.b_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Singleton that loads a Tag by id, from DataCache when it is cached and from TagApi otherwise.
 */
public final class UserRepository {
    public static final UserRepository INSTANCE;

    static {
        UserRepository userRepository = new UserRepository();
        INSTANCE = userRepository;
    }

    /**
     * n is the tag id, sent as its decimal string. consumer is called directly only on a cache
     * hit. A miss with no Retrofit instance leaves it uncalled.
     */
    public final void loadUser(final int n, final Context context, final Consumer<Tag> consumer) {
        b_2.a(this, null, new Function1() {
            public Object invoke(Object obj) {
                TagApi tagApi;
                tagApi = null;
                Retrofit retrofit = ApiClient.INSTANCE.getRetrofit(context);
                if (retrofit != null) {
                    tagApi = retrofit.create(TagApi.class);
                }
                Tag tag = DataCache.INSTANCE.getTag(n);
                if (tag != null) {
                    Consumer<Tag> callback = consumer;
                    if (callback != null) {
                        callback.accept(tag);
                    }
                } else if (tagApi != null) {
                    Call<Tag> callbackSource = tagApi.getTag(String.valueOf(n));
                    if (callbackSource != null) {
                        // TagCallback handles the response on a cache miss.
                        callbackSource.enqueue(new TagCallback(this));
                    }
                }
                return Unit.INSTANCE;
            }
        }, 1);
    }
}

package app.network.callback;

import android.content.Context;

import app.callback.Consumer;
import app.model.Tag;
import org.jetbrains.anko.AsyncKt;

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
        AsyncKt.doAsync(this, null, new TagRequestHolder(context, n, consumer));
    }
}

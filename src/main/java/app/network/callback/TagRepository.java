/*
 * Starts a tag lookup away from the caller's thread: loadTag puts its arguments into a new
 * TagLoadAction and hands it to doAsync. The class keeps no state and returns before any result
 * exists.
 */
package app.network.callback;

import android.content.Context;

import app.callback.Consumer;
import app.model.Tag;
import org.jetbrains.anko.AsyncKt;

/**
 * Singleton that loads a Tag by id, from DataCache when it is cached and from TagApi otherwise.
 */
public final class TagRepository {
    public static final TagRepository INSTANCE;

    static {
        TagRepository repository = new TagRepository();
        INSTANCE = repository;
    }

    /**
     * tagId is the tag id, sent as its decimal string. consumer is called directly only on a cache
     * hit. A miss with no Retrofit instance leaves it uncalled.
     */
    public final void loadTag(final int tagId, final Context context, final Consumer<Tag> consumer) {
        AsyncKt.doAsync(this, null, new TagLoadAction(context, tagId, consumer));
    }
}

/*
 * Resolves a tag by id for TagRepository, using the copy held in DataCache when there is one.
 * invoke looks the id up in the cache and, on a hit, calls consumer directly on the background
 * thread. On a miss it enqueues TagApi.getTag and leaves the result to TagCallback, which receives
 * this object.
 */
package app.network.callback;

import android.content.Context;

import app.callback.Consumer;
import app.model.Tag;
import app.settings.DataCache;
import data.network.ApiClient;
import data.network.TagApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * The block TagRepository.loadTag runs in the background; TagCallback reads its context and
 * consumer.
 */
public final class TagLoadAction extends Lambda implements Function1 {
    public final Context context;
    public final int tagId;
    public final Consumer<Tag> consumer;

    public TagLoadAction(Context context, int tagId, Consumer<Tag> consumer) {
        super(1);
        this.context = context;
        this.tagId = tagId;
        this.consumer = consumer;
    }

    @Override
    public Object invoke(Object obj) {
        TagApi tagApi;
        tagApi = null;
        Retrofit retrofit = ApiClient.INSTANCE.getRetrofit(context);
        if (retrofit != null) {
            tagApi = retrofit.create(TagApi.class);
        }
        Tag tag = DataCache.INSTANCE.getTag(tagId);
        if (tag != null) {
            // consumer may be null, in which case a cache hit ends with nothing called.
            Consumer<Tag> callback = consumer;
            if (callback != null) {
                callback.accept(tag);
            }
        } else if (tagApi != null) {
            // The id goes out as decimal text, so tagId 42 is requested as "42".
            Call<Tag> callbackSource = tagApi.getTag(String.valueOf(tagId));
            if (callbackSource != null) {
                // TagCallback handles the response on a cache miss.
                callbackSource.enqueue(new TagCallback(this));
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * A background block that delivers one MediaItem to a Consumer. invoke checks DataCache and hands
 * a hit over at once. On a miss it enqueues an asynchronous MediaApi request whose response
 * MediaItemCallback handles with this action.
 */
package app.network.callback;

import android.content.Context;

import app.callback.Consumer;
import app.settings.DataCache;
import data.network.ApiClient;
import data.network.MediaApi;
import app.model.MediaItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Loads one media item by mediaId: from DataCache first, otherwise from MediaApi with the id as a
 * decimal string, e.g. 42 becomes "42".
 */
public final class MediaLoadAction extends Lambda implements Function1 {
    public final Context context;
    public final int mediaId;
    public final Consumer callback;

    @Override
    public Object invoke(Object obj) {
        MediaApi mediaApi = null;
        // The API is built before the cache is read, even when the cache then supplies the item.
        Retrofit retrofit = ApiClient.INSTANCE.getRetrofit(this.context);
        if (retrofit != null) {
            mediaApi = retrofit.create(MediaApi.class);
        }
        // A cached item goes straight to callback. A miss with no Retrofit instance ends without
        // calling it.
        MediaItem mediaItem = DataCache.INSTANCE.getMedia(this.mediaId);
        if (mediaItem != null) {
            Consumer consumer = this.callback;
            // A null callback is allowed; a cached item is then dropped.
            if (consumer != null) {
                consumer.accept(mediaItem);
            }
        } else if (mediaApi != null) {
            Call<MediaItem> callbackSource = mediaApi.getMedia(String.valueOf(this.mediaId));
            // A null Call ends the load without calling back, like a missing Retrofit instance.
            if (callbackSource != null) {
                callbackSource.enqueue(new MediaItemCallback(this));
            }
        }
        // Unit is returned because the result goes out through the callback, not the return value.
        return Unit.INSTANCE;
    }

    public MediaLoadAction(Context context, int mediaId, Consumer callback) {
        // Arity 1 matches Function1; the argument passed to invoke is ignored.
        super(1);
        this.context = context;
        this.mediaId = mediaId;
        this.callback = callback;
    }
}

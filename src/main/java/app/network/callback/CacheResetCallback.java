/*
 * Reloads the shared DataCache after a sync and then passes the sync flag on to an optional
 * follow-up consumer.
 */
package app.network.callback;

import android.content.Context;

import app.callback.Consumer;
import app.settings.DataCache;

public final class CacheResetCallback implements Consumer<Boolean> {
    public final Context context;
    public final Consumer callback;

    @Override
    public void accept(Boolean synced) {
        DataCache.INSTANCE.loadTags(this.context);
        DataCache.INSTANCE.loadNotifications(this.context);
        DataCache.INSTANCE.loadBookmarks(this.context);
        DataCache.INSTANCE.loadUsers(this.context);
        Consumer consumer = this.callback;
        // The caches are reloaded first so the callback sees fresh data; a null callback only
        // skips forwarding.
        if (consumer != null) {
            consumer.accept(synced);
        }
    }

    public CacheResetCallback(Context context, Consumer consumer) {
        this.context = context;
        this.callback = consumer;
    }
}

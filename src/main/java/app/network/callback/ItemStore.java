package app.network.callback;

import android.content.Context;

import app.callback.Consumer;
import app.settings.DataCache;
import data.network.ApiClient;
import data.network.CategoryApi;
import app.model.Category;
import java.util.ArrayList;
import java.util.List;
import org.jetbrains.anko.AsyncKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Singleton that fetches categories, answering from DataCache when it can. `items` and `page`
 * are static and shared by every caller.
 */
public final class ItemStore {
    public static final ItemStore INSTANCE;
    public static final List<Category> items;
    public static int page;

    static {
        ItemStore repository = new ItemStore();
        INSTANCE = repository;
        items = new ArrayList();
        // The page starts at 1 and is sent as the first argument of getCategories, with a fixed
        // 100 as the second.
        page = 1;
    }

    /**
     * categoryId is the category id, sent to the API as its decimal string, e.g. 7 becomes "7". A cache hit
     * calls consumer directly; otherwise CategoryCallback handles the response.
     */
    public final void loadCategory(final int categoryId, final Context context, final Consumer<Category> consumer) {
        AsyncKt.doAsync(this, null, new CategoryLoadAction(context, categoryId, consumer));
    }

    /**
     * The block loadCategory runs in the background; CategoryCallback reads its context and callback.
     */
    public static final class CategoryLoadAction extends Lambda implements Function1 {
        public final Context context;
        public final int categoryId;
        public final Consumer<Category> callback;

        public CategoryLoadAction(Context context, int categoryId, Consumer<Category> consumer) {
            super(1);
            this.context = context;
            this.categoryId = categoryId;
            this.callback = consumer;
        }

        public Object invoke(Object obj) {
            CategoryApi categoryApi = null;
            // The Retrofit lookup runs before the cache check, so it happens even when a
            // cached category is used.
            Retrofit retrofit = ApiClient.INSTANCE.getRetrofit(context);
            if (retrofit != null) {
                categoryApi = retrofit.create(CategoryApi.class);
            }
            // Cached category first, otherwise it is requested from the API
            Category category = DataCache.INSTANCE.getActiveCategory(categoryId);
            if (category != null) {
                Consumer<Category> callback = this.callback;
                if (callback != null) {
                    callback.accept(category);
                }
            } else if (categoryApi != null) {
                Call<Category> callbackSource = categoryApi.getCategory(String.valueOf(categoryId));
                if (callbackSource != null) {
                    callbackSource.enqueue(new CategoryCallback(this));
                }
            }
            return Unit.INSTANCE;
        }
    }

    public static void syncCategories(final Context context, final Consumer<Boolean> consumer) {
        Retrofit retrofit = ApiClient.INSTANCE.getRetrofit(context);
        // Unlike loadCategory, the API is created here, outside the block passed to doAsync.
        final CategoryApi categoryApi = retrofit != null ? retrofit.create(CategoryApi.class) : null;
        AsyncKt.doAsync(INSTANCE, null, new CategorySyncAction(context, consumer, categoryApi));
    }

    /**
     * The block syncCategories runs in the background; CategoryListCallback reads its context and
     * callback to request the next page.
     */
    public static final class CategorySyncAction extends Lambda implements Function1 {
        public final Context context;
        public final Consumer<Boolean> callback;
        public final CategoryApi categoryApi;

        public CategorySyncAction(Context context, Consumer<Boolean> consumer, CategoryApi categoryApi) {
            super(1);
            this.context = context;
            this.callback = consumer;
            this.categoryApi = categoryApi;
        }

        public Object invoke(Object obj) {
            if (categoryApi != null) {
                // The page is read when the block runs, not when syncCategories was called.
                Call callbackSource = categoryApi.getCategories(getPage(), 100);
                if (callbackSource != null) {
                    callbackSource.enqueue(new CategoryListCallback(this));
                }
            }
            return Unit.INSTANCE;
        }
    }

    public static int getPage() {
        return page;
    }

    public static void setPage(int n) {
        page = n;
    }
}

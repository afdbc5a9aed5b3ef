/*
 * Fragment that lists the posts of one category, read from the arguments that Factory.newInstance
 * stores. onCreateView keeps the inflated layout in itemView, and onViewCreated builds the
 * adapters and listeners and then calls reloadNews. reloadNews clears the lists, resets pageIndex
 * to 0 and starts FeaturedFetchAction in the background, and populateFeatured and populateRecent
 * split its result. Scrolling to the end starts RecentFetchAction, which appends the next page to
 * recentItems. pageIndex and the swipe-refresh spinner are shared with these helpers: each fetch
 * raises pageIndex, and a spinner that is on marks a load in progress, so no second page request
 * starts.
 */
package app.news.filter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.garsavia.portal.R;
import app.adapter.AlwaysTrueFeedFilter;
import app.adapter.FeaturedNewsPagerAdapter;
import app.adapter.NativeAdAdapter;
import app.adapter.AlwaysTrueNewsFilter;
import app.adapter.RecentNewsAdapter;
import app.model.FeedFilter;
import app.model.PostItem;
import app.util.PostUtils;
import com.facebook.shimmer.ShimmerFrameLayout;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.anko.AsyncKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Shows the posts of one category: up to three featured posts in a pager
 * and the remaining posts in a paged list.
 */
public final class NewsFilterFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, NestedScrollView.OnScrollChangeListener {

    /**
     * Recent posts collected over all loaded pages.
     */
    public ArrayList<PostItem> recentItems = new ArrayList<>();

    /**
     * Read from the arguments in onCreate and null only when the fragment has no arguments. Both
     * fetch actions read it through getCategoryId, and the view-all links pass it on.
     */
    public Integer categoryId;

    /**
     * Number of the last page requested. reloadNews sets it to 0, and each fetch action adds one
     * before it requests, so the featured load asks for page 1 and later scroll loads ask for 2, 3
     * and so on. The doAsync background tasks read and write it.
     */
    public int pageIndex;

    /**
     * Name of the category the posts belong to.
     */
    public String categoryName;

    /**
     * Root view inflated in onCreateView. It is null until then, so every use checks it
     * first.
     */
    public View itemView;

    /**
     * {@link ViewPager} adapter for the featured posts.
     */
    public FeaturedNewsPagerAdapter featuredAdapter;

    /**
     * Adapter for the recent posts list.
     */
    public RecentNewsAdapter recentAdapter;

    /**
     * Two-column grid for the recent list, built in onViewCreated. onScrollChange reads its child
     * count, item count and first visible position to decide when to load another page. Its item
     * count is the count of the adapter set on the recycler view, which is the NativeAdAdapter.
     */
    public GridLayoutManager recentManager;

    /**
     * Views looked up by id in findCachedView. It is created on the first lookup and cleared in
     * onDestroyView().
     */
    public HashMap viewCache;

    /**
     * Shared factory. New fragments are made through factory.newInstance, so their arguments are
     * set before onCreate reads them.
     */
    public static final Factory factory = new Factory(null);

     /**
      * Holds no state. Its only method builds a fragment and fills its argument bundle.
      */
     public static final class Factory {

         /**
          * Stores both values in the arguments under the keys that onCreate(Bundle) reads back.
          */
         public final NewsFilterFragment newInstance(int categoryId, String categoryName) {
            // The Intrinsics check rejects a null name and throws before any fragment is made.
            if (categoryName == null) {
                Intrinsics.checkParameterIsNotNull(null, "categoryName");
                throw null;
            }
            NewsFilterFragment fragment = new NewsFilterFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("categoryId", categoryId);

            bundle.putString("categoryName", categoryName);
            fragment.setArguments(bundle);
            return fragment;
        }


        /**
         * The marker parameter is not used; the static factory field passes null.
         */
        public Factory(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Reads the category from the arguments before any view exists, so categoryId and categoryName
     * are ready for onViewCreated and the fetches.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        // getInt returns 0 when the key is absent, so a bundle without "categoryId" gives 0, not
        // null.
        this.categoryId = args != null ? Integer.valueOf(args.getInt("categoryId")) : null;
        args = this.getArguments();
        // String.valueOf turns a null into the text "null", so categoryName is never null after
        // this line. It holds the stored name, "" when the key is absent, or "null" when there are
        // no arguments. The later null checks on it can therefore only throw if they run before
        // onCreate.
        this.categoryName = String.valueOf(args != null ? args.getString("categoryName", "") : null);

        Log.e("abc","====categoryId==="+ categoryId );
        Log.e("abc","====categoryName===="+ categoryName );

    }

    /**
     * Inflates fragment_filter without attaching it to container, because the fragment manager
     * adds the returned view itself. The root is kept in itemView, which most methods here read
     * instead of getView().
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkParameterIsNotNull(null, "inflater");
            throw null;
        }
        View inflated = inflater.inflate(com.garsavia.portal.R.layout.fragment_filter, container, false);
        Intrinsics.checkExpressionValueIsNotNull(inflated, "inflater.inflate(R.layou\u2026filter, container, false)");

        itemView = inflated;
        Log.e("abc","============fragment===");
        View root = itemView;
        if (root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemView");
            throw null;
        } else {
            return root;
        }
    }

    /**
     * Runs after onCreateView, so itemView is set. Builds both adapters over empty lists and the
     * grid manager, then wires the click, refresh and scroll listeners. Only then does it call
     * reloadNews, because reloadNews throws through Intrinsics while featuredAdapter or
     * recentAdapter is still null.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(null, "view");
            throw null;
        }
        ArrayList<PostItem> featuredList = new ArrayList<>();
        View root = this.itemView;
        if (root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemView");
            throw null;
        } else {
            Context context = root.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
            // The featured adapter starts empty. populateFeatured adds to its mItems and attaches
            // it to the pager after each load.
            this.featuredAdapter = new FeaturedNewsPagerAdapter(featuredList, context);
            ArrayList<PostItem> recentList = new ArrayList<>();
            this.recentAdapter = new RecentNewsAdapter(recentList);
            root = this.itemView;
            if (root == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemView");
                throw null;
            } else {
                context = root.getContext();
                // Two spans, so recent posts are laid out two per row.
                this.recentManager = new GridLayoutManager(context, 2);
                root = this.itemView;
                if (root == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemView");
                    throw null;
                } else {
                    RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.rvRecentNews);
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "itemView.rvRecentNews");
                    recyclerView.setLayoutManager(this.recentManager);
                    // The recycler view gets a NativeAdAdapter whose params are built from the
                    // fb_native_recent placement string and recentAdapter. recentAdapter itself is
                    // never set on a view in this class.
                    NativeAdAdapter.Builder.Companion companion = NativeAdAdapter.Builder.Companion;

                    String placementId = this.getResources().getString(com.garsavia.portal.R.string.fb_native_recent);
                    Intrinsics.checkExpressionValueIsNotNull(placementId, "resources.getString(R.string.fb_native_recent)");
                    RecentNewsAdapter wrappedAdapter = this.recentAdapter;
                    if (wrappedAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recentAdapter");
                        throw null;
                    }

                    NativeAdAdapter.Params params = companion.create(placementId, wrappedAdapter).params;
                    NativeAdAdapter adapter = new NativeAdAdapter(params, null);
                    root = this.itemView;
                    if (root == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("itemView");
                        throw null;
                    } else {
                        RecyclerView recentView = (RecyclerView) root.findViewById(R.id.rvRecentNews);
                        Intrinsics.checkExpressionValueIsNotNull(recentView, "itemView.rvRecentNews");
                        recentView.setAdapter(adapter);
                        root = this.itemView;
                        if (root == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("itemView");
                            throw null;
                        } else {
                            ((RecyclerView) root.findViewById(R.id.rvRecentNews)).setHasFixedSize(true);
                            // Four text views share this fragment as click listener. onClick tells
                            // them apart by comparing the clicked view with each one.
                            root = this.itemView;
                            if (root == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("itemView");
                                throw null;
                            } else {
                                ((TextView) root.findViewById(R.id.tvFeaturedNewsViewAll)).setOnClickListener(this);
                                root = this.itemView;
                                if (root == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("itemView");
                                    throw null;
                                } else {
                                    ((TextView) root.findViewById(R.id.tvRecentNewsViewAll)).setOnClickListener(this);
                                    root = this.itemView;
                                    if (root == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("itemView");
                                        throw null;
                                    } else {
                                        ((TextView) root.findViewById(R.id.recentText)).setOnClickListener(this);
                                        root = this.itemView;
                                        if (root == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("itemView");
                                            throw null;
                                        } else {
                                            ((TextView) root.findViewById(R.id.admissionText)).setOnClickListener(this);
                                            // Pull-to-refresh calls onRefresh, and scrolling the
                                            // outer NestedScrollView calls onScrollChange, which
                                            // drives paging.
                                            root = this.itemView;
                                            if (root == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("itemView");
                                                throw null;
                                            } else {
                                                ((SwipeRefreshLayout) root.findViewById(R.id.swipeRefresh)).setOnRefreshListener(this);
                                                root = this.itemView;
                                                if (root == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("itemView");
                                                    throw null;
                                                } else {
                                                    ((NestedScrollView) root.findViewById(R.id.nestedParent)).setOnScrollChangeListener(this);
                                                    // Last step, once both adapters exist: clears
                                                    // everything and loads the first page.
                                                    this.reloadNews();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }



    /**
     * Compares v with each text view looked up by id. Intrinsics.areEqual falls back to equals,
     * which View does not override, so only the same view object matches. The featured and recent
     * view-all links and recentText open the view-all screen for this category, admissionText
     * opens a fixed category, and a click on any other view does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v == null) {
            Intrinsics.checkParameterIsNotNull(null, "v");
            throw null;
        } else {
            View root = this.itemView;
            if (root == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemView");
                throw null;
            } else {
                Context context;
                Integer id;
                String name;
                if (Intrinsics.areEqual(v, (TextView)root.findViewById(R.id.tvFeaturedNewsViewAll))) {
                    context = v.getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, "v.context");
                    id = this.categoryId;
                    name = this.categoryName;
                    if (name == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("categoryName");
                        throw null;
                    }

                    // Every branch passes FeedFilter.RECENT.ordinal() as the filter, including the
                    // featured link.
                    PostUtils.openViewAll(v, context, id, name, FeedFilter.RECENT.ordinal());
                }else if (Intrinsics.areEqual(v, (TextView)root.findViewById(R.id.recentText))) {
                    context = v.getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, "v.context");
                    id = this.categoryId;
                    name = this.categoryName;
                    if (name == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("categoryName");
                        throw null;
                    }

                    PostUtils.openViewAll(v, context, id, name, FeedFilter.RECENT.ordinal());
                } else {
                    root = this.itemView;
                    if (root == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("itemView");
                        throw null;
                    }

                    if (Intrinsics.areEqual(v, (TextView)root.findViewById(R.id.admissionText))) {
                        Context admissionContext = v.getContext();
                        Intrinsics.checkExpressionValueIsNotNull(admissionContext, "v.context");
                        // This link ignores the fragment's category and always opens category id 3
                        // titled "Admission News".
                        PostUtils.openViewAll(v, admissionContext, 3, "Admission News", FeedFilter.RECENT.ordinal());
                    } else {
                        root = this.itemView;
                        if (root == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("itemView");
                            throw null;
                        }

                        if (Intrinsics.areEqual(v, (TextView)root.findViewById(R.id.tvRecentNewsViewAll))) {
                            context = v.getContext();
                            Intrinsics.checkExpressionValueIsNotNull(context, "v.context");
                            id = this.categoryId;
                            name = this.categoryName;
                            if (name == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("categoryName");
                                throw null;
                            }

                            PostUtils.openViewAll(v, context, id, name, FeedFilter.RECENT.ordinal());
                        }
                    }
                }

            }
        }
    }

    /**
     * Posts the toggle to the UI thread because it changes views. When getActivity() returns null,
     * the request is dropped.
     */
    public final void showShimmer(boolean visible) {
        Activity activity = this.getActivity();
        if (activity != null) {
            // reloadNews turns the shimmer on and FeaturedResultListener turns it off. Page loads
            // started by scrolling do not touch it.
            activity.runOnUiThread(new NewsFilterFragment.ShimmerToggle(this, visible));
        }

    }

    /**
     * Starts a fresh load from page 1 and is called from onViewCreated and onRefresh. Every step
     * runs on the calling thread except the fetch, which doAsync runs in the background. The
     * result arrives through FeaturedResultListener.
     */
    public final void reloadNews() {

        View root = this.itemView;
        if (root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemView");
            throw null;
        } else {
            ((ViewPager) root.findViewById(R.id.viewPager)).removeAllViews();
            // The shimmer placeholders stay visible until FeaturedResultListener calls
            // showShimmer(false).
            showShimmer(true);
            // Reset before the fetch starts, because FeaturedFetchAction adds one before it
            // requests: 0 becomes 1, so page 1 is loaded.
            this.pageIndex = 0;
            FeaturedNewsPagerAdapter featured = this.featuredAdapter;
            if (featured == null) {
                Intrinsics.throwUninitializedPropertyAccessException("featuredAdapter");
                throw null;
            } else {
                // The featured items go through PostUtils.removeAll and the adapter is notified,
                // because the next populateFeatured appends to the same mItems list.
                PostUtils.removeAll(featured.mItems, AlwaysTrueFeedFilter.INSTANCE);
                featured.notifyDataSetChanged();
                RecentNewsAdapter recent = this.recentAdapter;
                if (recent == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recentAdapter");
                    throw null;
                } else {
                    PostUtils.removeAll(recent.items, AlwaysTrueNewsFilter.INSTANCE);
                    recent.notifyDataSetChanged();
                    // With NonNullItemCheck as the predicate, removeAll matches every non-null
                    // entry of recentItems.
                    PostUtils.removeAll(this.recentItems, NonNullItemCheck.INSTANCE);
                    // doAsync runs FeaturedFetchAction in the background with this fragment as its
                    // receiver; the null argument gives no exception handler.
                    AsyncKt.doAsync(this, null, new FeaturedFetchAction(this));
                }
            }
        }
    }

    /**
     * Takes at most the first three posts of a page in order, stamps each with this fragment's
     * categoryName and adds them to the pager adapter. It then shows either the scroll content or
     * the empty state. A null list adds nothing. For a page of 10 posts, posts 0 to 2 are featured
     * here and populateRecent takes posts 3 to 9.
     */
    public final void populateFeatured(List<PostItem> posts) {
        ArrayList<PostItem> children = new ArrayList<>();
        if (posts != null) {
            Iterator<PostItem> iterator = posts.iterator();

            // only the first three posts are featured
            int i = 0;
            while(iterator.hasNext()) {


                PostItem item = iterator.next();
                String name = this.categoryName;
                if (name == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("categoryName");
                    throw null;
                }

                item.categoryName = name;
                children.add(item);

                ++i;
                // The count is checked after each add, so the loop stops once three posts are in;
                // a shorter list ends when the iterator runs out.
                if (i == 3) {
                    break;
                }
            }
        }

        FeaturedNewsPagerAdapter adapter = this.featuredAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("featuredAdapter");
            throw null;
        } else {
            // Appends to the pager's items, so this relies on reloadNews having cleared mItems
            // first.
            adapter.mItems.addAll(children);
            adapter.notifyDataSetChanged();
            View root = this.itemView;
            if (root == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemView");
                throw null;
            } else {
                ViewPager pager = (ViewPager) root.findViewById(R.id.viewPager);
                Intrinsics.checkExpressionValueIsNotNull(pager, "itemView.viewPager");
                FeaturedNewsPagerAdapter pagerAdapter = this.featuredAdapter;
                if (pagerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("featuredAdapter");
                    throw null;
                } else {
                    pager.setAdapter(pagerAdapter);
                    root = this.itemView;
                    if (root == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("itemView");
                        throw null;
                    } else {
                        pager = (ViewPager) root.findViewById(R.id.viewPager);
                        Intrinsics.checkExpressionValueIsNotNull(pager, "itemView.viewPager");
                        // An offscreen limit of 3 keeps up to three pages on each side of the
                        // current one, which covers all of the at most three featured pages.
                        pager.setOffscreenPageLimit(3);
                        root = this.itemView;
                        if (root == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("itemView");
                            throw null;
                        } else {
                            ((ViewPager) root.findViewById(R.id.viewPager)).setCurrentItem(1, true);
                            pagerAdapter = this.featuredAdapter;
                            if (pagerAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("featuredAdapter");
                                throw null;
                            } else {
                                // The check counts only the pager adapter. A page with no posts
                                // gives 0, which hides nestedParent and shows emptyStateContainer.
                                // Any featured post switches back to the content, so a later
                                // reload can leave the empty state.
                                boolean empty = pagerAdapter.getCount() == 0;
                                if (empty) {
                                    root = this.itemView;
                                    if (root == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("itemView");
                                        throw null;
                                    }
                                    FrameLayout parent = (NestedScrollView) root.findViewById(R.id.nestedParent);
                                    Intrinsics.checkExpressionValueIsNotNull(parent, "itemView.nestedParent");
                                    parent.setVisibility(View.GONE);
                                    root = this.itemView;
                                    if (root == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("itemView");
                                        throw null;
                                    }
                                    View emptyState = (LinearLayout) root.findViewById(R.id.emptyStateContainer);
                                    Intrinsics.checkExpressionValueIsNotNull(emptyState, "itemView.emptyStateContainer");
                                    emptyState.setVisibility(View.VISIBLE);
                                } else {
                                    root = this.itemView;
                                    if (root == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("itemView");
                                        throw null;
                                    }

                                    FrameLayout parent = (NestedScrollView) root.findViewById(R.id.nestedParent);

                                    Intrinsics.checkExpressionValueIsNotNull(parent, "itemView.nestedParent");
                                    parent.setVisibility(View.VISIBLE);
                                    root = this.itemView;
                                    if (root == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("itemView");
                                        throw null;
                                    }

                                    View emptyState = (LinearLayout) root.findViewById(R.id.emptyStateContainer);
                                    Intrinsics.checkExpressionValueIsNotNull(emptyState, "itemView.emptyStateContainer");
                                    emptyState.setVisibility(View.GONE);
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes the posts after the first three, stamps each with categoryName and appends those not
     * already in recentItems. It then gives the whole accumulated list to the recent adapter. With
     * 10 posts, start is 3 and subList(3, 10) gives seven posts. With 2 posts, start is 2 and
     * subList(2, 2) is empty, so nothing is added but the adapter is still updated.
     */
    public final void populateRecent(List<PostItem> posts) {
        RecentNewsAdapter adapter;
        // A null list counts as size 0, giving start 0, and the loop below is skipped.
        int size = posts != null ? posts.size() : 0;

        // posts after the first three go to the recent list
        int start = 3 > size ? size : 3;
        if (posts != null) {
            List<PostItem> subList = posts.subList(start, size);
            Iterator<PostItem> iterator = subList.iterator();

            while(iterator.hasNext()) {
                PostItem item = iterator.next();
                String name = this.categoryName;
                if (name == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("categoryName");
                    throw null;
                }

                item.setCategoryName(name);
                // contains uses PostItem equals, so a post already in recentItems is not added a
                // second time.
                if (!recentItems.contains(item)) {
                    recentItems.add(item);
                }
            }
        }

        adapter = this.recentAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recentAdapter");
            throw null;
        } else {
            // The adapter gets the full recentItems list, not just this page's posts.
            adapter.updateItems(recentItems);
            adapter = this.recentAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recentAdapter");
                throw null;
            } else {
                // An empty list hides the recent title, its view-all link and the section; a
                // non-empty one shows them again.
                boolean empty = adapter.getItemCount() == 0;
                // getItemCount here is recentAdapter's own count, not that of the ad wrapper set
                // on the recycler view.
                if (empty) {
                    View root = this.itemView;
                    if (root == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("itemView");
                        throw null;
                    } else {
                        TextView textView = (TextView)root.findViewById(R.id.tvRecentNewsTitle);
                        Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.tvRecentNewsTitle");
                        textView.setVisibility(View.GONE);
                        root = this.itemView;
                        if (root == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("itemView");
                            throw null;
                        } else {
                            textView = (TextView)root.findViewById(R.id.tvRecentNewsViewAll);
                            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.tvRecentNewsViewAll");
                            textView.setVisibility(View.GONE);
                            root = this.itemView;
                            if (root == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("itemView");
                                throw null;
                            } else {
                                RelativeLayout layout = (RelativeLayout)root.findViewById(R.id.rlRecentNews);
                                Intrinsics.checkExpressionValueIsNotNull(layout, "itemView.rlRecentNews");
                                layout.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    this.itemView.findViewById(R.id.tvRecentNewsTitle).setVisibility(View.VISIBLE);
                    this.itemView.findViewById(R.id.tvRecentNewsViewAll).setVisibility(View.VISIBLE);
                    this.itemView.findViewById(R.id.rlRecentNews).setVisibility(View.VISIBLE);
                }

            }
        }
    }

    /**
     * Turns the spinner on before reloading; FeaturedResultListener turns it off once the first
     * page arrives. While it is on, onScrollChange starts no page load.
     */
    @Override
    public void onRefresh() {
        View root = this.itemView;
        if (root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemView");
            throw null;
        } else {
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout)root.findViewById(R.id.swipeRefresh);
            Intrinsics.checkExpressionValueIsNotNull(swipeRefresh, "itemView.swipeRefresh");
            swipeRefresh.setRefreshing(true);
            this.reloadNews();
        }
    }

    /**
     * Starts the next page only when three things hold: the outer scroll view is at its bottom
     * while moving down, the grid shows its last item, and the spinner shows no load running. A
     * null v or a scroll view with no children does nothing.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if ((v != null ? v.getChildAt(v.getChildCount() - 1) : null) != null) {
            // Bottom test with numbers: a last child 3000 px tall in a 1000 px view gives 2000, so
            // scrollY of 2000 or more passes, but only if scrollY grew since the last event.
            View lastChild = v.getChildAt(v.getChildCount() - 1);
            Intrinsics.checkExpressionValueIsNotNull(lastChild, "v.getChildAt(v.childCount - 1)");
            // load the next page once the list is scrolled down to its end
            if (scrollY >= lastChild.getMeasuredHeight() - v.getMeasuredHeight() && scrollY > oldScrollY) {
                RecyclerView.LayoutManager manager = this.recentManager;
                if (manager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recentManager");
                    throw null;
                }

                int visibleItemCount = manager.getChildCount();
                manager = this.recentManager;
                if (manager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recentManager");
                    throw null;
                }

                int totalItemCount = manager.getItemCount();
                LinearLayoutManager linearManager = this.recentManager;
                if (linearManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recentManager");
                    throw null;
                }

                // Example: with 20 items in total and the first visible item at 14, six visible
                // children give 6 + 14 = 20, which reaches the total, so the list end has been
                // reached.
                int firstVisibleItem = linearManager.findFirstVisibleItemPosition();
                // The spinner shows while a load is under way, so no second request starts then.
                if (visibleItemCount + firstVisibleItem >= totalItemCount && !((SwipeRefreshLayout)this.findCachedView(R.id.swipeRefresh)).isRefreshing()) {
                    SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout)this.findCachedView(R.id.swipeRefresh);
                    Intrinsics.checkExpressionValueIsNotNull(swipeRefresh, "swipeRefresh");
                    // The spinner goes on before the task starts, so a further scroll event during
                    // the load fails the isRefreshing check. RecentResultListener turns it off.
                    swipeRefresh.setRefreshing(true);
                    AsyncKt.doAsync(this, null, new RecentFetchAction(this));
                }
            }
        }
    }

    /**
     * Empties the view cache, which still holds views of the destroyed hierarchy. If the fragment
     * later creates a new view, findCachedView looks the ids up again in that view instead of
     * returning the old ones.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Predicate that reloadNews passes to PostUtils.removeAll. invoke returns Boolean true for any
     * non-null argument and throws through Intrinsics on null, so it never returns false.
     */
    public static final class NonNullItemCheck extends Lambda implements Function1 {
        public static final NonNullItemCheck INSTANCE = new NonNullItemCheck();

        public NonNullItemCheck() {
            super(1);
        }

        @Override
        public Object invoke(Object it) {
            if ((PostItem) it == null) {
                Intrinsics.checkParameterIsNotNull(null, "it");
                throw null;
            }
            return true;
        }
    }

    /**
     * Runnable that showShimmer posts to the UI thread. With visible true it makes both shimmer
     * containers visible and then starts their animation. With false it stops each animation
     * before hiding its container. The views come from findCachedView, so repeated toggles reuse
     * the cached lookups.
     */
    public static final class ShimmerToggle implements Runnable {
        public final NewsFilterFragment fragment;

        public final boolean visible;

        @Override
        public final void run() {
            if (visible) {
                FrameLayout featuredShimmer = (ShimmerFrameLayout)fragment.findCachedView(R.id.mShimmerFeaturedNewsContainer);
                Intrinsics.checkExpressionValueIsNotNull(featuredShimmer, "mShimmerFeaturedNewsContainer");
                featuredShimmer.setVisibility(View.VISIBLE);
                ((ShimmerFrameLayout)fragment.findCachedView(R.id.mShimmerFeaturedNewsContainer)).startShimmer();
                FrameLayout recentShimmer = (ShimmerFrameLayout)fragment.findCachedView(R.id.mShimmerRecentNewsContainer);
                Intrinsics.checkExpressionValueIsNotNull(recentShimmer, "mShimmerRecentNewsContainer");
                recentShimmer.setVisibility(View.VISIBLE);
                ((ShimmerFrameLayout)fragment.findCachedView(R.id.mShimmerRecentNewsContainer)).startShimmer();
            } else {
                ((ShimmerFrameLayout)fragment.findCachedView(R.id.mShimmerFeaturedNewsContainer)).stopShimmer();
                FrameLayout featuredShimmer = (ShimmerFrameLayout)fragment.findCachedView(R.id.mShimmerFeaturedNewsContainer);
                Intrinsics.checkExpressionValueIsNotNull(featuredShimmer, "mShimmerFeaturedNewsContainer");
                featuredShimmer.setVisibility(View.GONE);
                ((ShimmerFrameLayout)fragment.findCachedView(R.id.mShimmerRecentNewsContainer)).stopShimmer();
                FrameLayout recentShimmer = (ShimmerFrameLayout)fragment.findCachedView(R.id.mShimmerRecentNewsContainer);
                Intrinsics.checkExpressionValueIsNotNull(recentShimmer, "mShimmerRecentNewsContainer");
                recentShimmer.setVisibility(View.GONE);
            }
        }

        public ShimmerToggle(NewsFilterFragment fragment, boolean visible) {
            this.fragment = fragment;
            this.visible = visible;
        }
    }

    /**
     * Looks each view up once and caches it by id. Returns null without caching when getView() is
     * null. A null from findViewById is stored, but it is searched again next time because get
     * cannot tell it apart from a miss.
     */
    public View findCachedView(int id) {
        // The map is created on first use and keyed by the boxed int id.
        if(this.viewCache==null){
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();

            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Static access points for the helper classes. Both fetch actions read getCategoryId,
     * FeaturedResultListener uses populateFeaturedFrom, and both listeners use getItemView.
     */
    public static final Integer getCategoryId(NewsFilterFragment fragment) {
        return fragment.categoryId;
    }

    public static final void setPageIndex(NewsFilterFragment fragment, int pageIndex) {
        fragment.pageIndex = pageIndex;
    }

    public static final void populateFeaturedFrom(NewsFilterFragment fragment, List posts) {
        fragment.populateFeatured(posts);
    }
    /**
     * Throws through Intrinsics while itemView is still null, that is before onCreateView has run.
     */
    public static final View getItemView(NewsFilterFragment fragment) {
        View itemView = fragment.itemView;
        if (itemView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemView");
            throw null;
        }

        return itemView;
    }
}

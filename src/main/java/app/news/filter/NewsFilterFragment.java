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

import app.news.core.ViewIds;
import app.news.core.adapter.FeaturedItemPredicate;
import app.adapter.FeaturedNewsPagerAdapter;
import app.news.core.adapter.NativeAdAdapter;
import app.news.core.adapter.RecentItemPredicate;
import app.adapter.RecentNewsAdapter;
import app.model.FeedFilter;
import app.model.PostItem;
import app.util.PostUtilsKt;
import com.facebook.shimmer.ShimmerFrameLayout;
import g.m.c.h_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Shows the posts of one category: up to three featured posts in a pager
 * and the remaining posts in a paged list.
 */
public final class NewsFilterFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.h_2, NestedScrollView.b_2 {

    /**
     * Recent posts collected over all loaded pages.
     */
    public ArrayList<PostItem> recentItems = new ArrayList<>();

    /**
     * Category whose posts are loaded. It is null only when the fragment has no arguments, and 0
     * when the arguments lack the key.
     */
    public Integer categoryId;

    /**
     * Last page requested. reloadNews resets it to 0 and each fetch action increments it before
     * its request, so the first request asks for page 1. Featured and recent fetches share this
     * counter.
     */
    public int pageIndex;

    /**
     * Name of the category the posts belong to.
     */
    public String categoryName;

    /**
     * Root view inflated in a(LayoutInflater, ...). It is null until then, so every use checks it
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
     * Two-column grid for the recent list. The scroll handler also consults it before fetching the
     * next page.
     */
    public GridLayoutManager recentManager;

    /**
     * Views looked up by id in findCachedView. It is created on the first lookup and cleared in
     * J().
     */
    public HashMap viewCache;

    public static final Factory factory = new Factory(null);

     public static final class Factory {

         /**
          * Stores both values in the arguments under the keys that b(Bundle) reads back.
          */
         public final NewsFilterFragment newInstance(int categoryId, String categoryName) {
            if (categoryName == null) {
                h_2.a("categoryName");
                throw null;
            }
            NewsFilterFragment fragment = new NewsFilterFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("categoryId", categoryId);

            bundle.putString("categoryName", categoryName);
            fragment.e(bundle);
            return fragment;
        }


        public Factory(g.m.c.f_2 marker) {
        }
    }

    /**
     * Reads the arguments. categoryName is never null afterwards: a missing key gives the empty
     * string, and missing arguments give the text "null" through String.valueOf.
     */
    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        Bundle args = this.g_4;
        this.categoryId = args != null ? Integer.valueOf(args.getInt("categoryId")) : null;
        args = this.g_4;
        this.categoryName = String.valueOf(args != null ? args.getString("categoryName", "") : null);

        Log.e("abc","====categoryId==="+ categoryId );
        Log.e("abc","====categoryName===="+ categoryName );

    }

    /**
     * Inflates the layout without attaching it to container, keeps it in itemView and returns it.
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            h_2.a("inflater");
            throw null;
        }
        View inflated = inflater.inflate(com.garsavia.portal.R.layout.fragment_filter, container, false);
        h_2.a(inflated, "inflater.inflate(R.layou\u2026filter, container, false)");

        itemView = inflated;
        Log.e("abc","============fragment===");
        View root = itemView;
        if (root == null) {
            h_2.b("itemView");
            throw null;
        } else {
            return root;
        }
    }

    /**
     * Wires adapters and listeners, then starts the first load. The RecyclerView shows a
     * NativeAdAdapter built from recentAdapter and the native ad placement string. recentAdapter
     * is still the one that receives the posts.
     */
    @Override
    public void a(View view, Bundle savedInstanceState) {
        if (view == null) {
            h_2.a("view");
            throw null;
        }
        ArrayList<PostItem> featuredList = new ArrayList<>();
        View root = this.itemView;
        if (root == null) {
            h_2.b("itemView");
            throw null;
        } else {
            Context context = root.getContext();
            h_2.a(context, "itemView.context");
            this.featuredAdapter = new FeaturedNewsPagerAdapter(featuredList, context);
            ArrayList<PostItem> recentList = new ArrayList<>();
            this.recentAdapter = new RecentNewsAdapter(recentList);
            root = this.itemView;
            if (root == null) {
                h_2.b("itemView");
                throw null;
            } else {
                context = root.getContext();
                this.recentManager = new GridLayoutManager(context, 2);
                root = this.itemView;
                if (root == null) {
                    h_2.b("itemView");
                    throw null;
                } else {
                    RecyclerView recyclerView = (RecyclerView) root.findViewById(ViewIds.rvRecentNews);
                    h_2.a(recyclerView, "itemView.rvRecentNews");
                    recyclerView.setLayoutManager(this.recentManager);
                    NativeAdAdapter.Builder.Companion companion = NativeAdAdapter.Builder.Companion;

                    String placementId = this.A().getString(com.garsavia.portal.R.string.fb_native_recent);
                    h_2.a(placementId, "resources.getString(R.string.fb_native_recent)");
                    RecentNewsAdapter wrappedAdapter = this.recentAdapter;
                    if (wrappedAdapter == null) {
                        h_2.b("recentAdapter");
                        throw null;
                    }

                    NativeAdAdapter.Params params = companion.create(placementId, wrappedAdapter).params;
                    NativeAdAdapter adapter = new NativeAdAdapter(params, null);
                    root = this.itemView;
                    if (root == null) {
                        h_2.b("itemView");
                        throw null;
                    } else {
                        RecyclerView recentView = (RecyclerView) root.findViewById(ViewIds.rvRecentNews);
                        h_2.a(recentView, "itemView.rvRecentNews");
                        recentView.setAdapter(adapter);
                        root = this.itemView;
                        if (root == null) {
                            h_2.b("itemView");
                            throw null;
                        } else {
                            ((RecyclerView) root.findViewById(ViewIds.rvRecentNews)).setHasFixedSize(true);
                            root = this.itemView;
                            if (root == null) {
                                h_2.b("itemView");
                                throw null;
                            } else {
                                ((TextView) root.findViewById(ViewIds.tvFeaturedNewsViewAll)).setOnClickListener((View.OnClickListener)this);
                                root = this.itemView;
                                if (root == null) {
                                    h_2.b("itemView");
                                    throw null;
                                } else {
                                    ((TextView) root.findViewById(ViewIds.tvRecentNewsViewAll)).setOnClickListener((View.OnClickListener)this);
                                    root = this.itemView;
                                    if (root == null) {
                                        h_2.b("itemView");
                                        throw null;
                                    } else {
                                        ((TextView) root.findViewById(ViewIds.recentText)).setOnClickListener((View.OnClickListener)this);
                                        root = this.itemView;
                                        if (root == null) {
                                            h_2.b("itemView");
                                            throw null;
                                        } else {
                                            ((TextView) root.findViewById(ViewIds.admissionText)).setOnClickListener((View.OnClickListener)this);
                                            root = this.itemView;
                                            if (root == null) {
                                                h_2.b("itemView");
                                                throw null;
                                            } else {
                                                ((SwipeRefreshLayout) root.findViewById(ViewIds.swipeRefresh)).setOnRefreshListener(this);
                                                root = this.itemView;
                                                if (root == null) {
                                                    h_2.b("itemView");
                                                    throw null;
                                                } else {
                                                    ((NestedScrollView) root.findViewById(ViewIds.nestedParent)).setOnScrollChangeListener(this);
                                                    // Must run last, because reloadNews uses the
                                                    // adapters and views set up above.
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
     * All "view all" links open the list with the RECENT filter, including the featured one. Only
     * admissionText uses a fixed category, 3 named "Admission News", instead of this fragment's
     * category.
     */
    @Override
    public void onClick(View v) {
        if (v == null) {
            h_2.a("v");
            throw null;
        } else {
            View root = this.itemView;
            if (root == null) {
                h_2.b("itemView");
                throw null;
            } else {
                Context context;
                Integer id;
                String name;
                if (h_2.a(v, (TextView)root.findViewById(ViewIds.tvFeaturedNewsViewAll))) {
                    context = v.getContext();
                    h_2.a(context, "v.context");
                    id = this.categoryId;
                    name = this.categoryName;
                    if (name == null) {
                        h_2.b("categoryName");
                        throw null;
                    }

                    PostUtilsKt.openViewAll(v, context, id, name, FeedFilter.RECENT.ordinal());
                }else if (h_2.a(v, (TextView)root.findViewById(ViewIds.recentText))) {
                    context = v.getContext();
                    h_2.a(context, "v.context");
                    id = this.categoryId;
                    name = this.categoryName;
                    if (name == null) {
                        h_2.b("categoryName");
                        throw null;
                    }

                    PostUtilsKt.openViewAll(v, context, id, name, FeedFilter.RECENT.ordinal());
                } else {
                    root = this.itemView;
                    if (root == null) {
                        h_2.b("itemView");
                        throw null;
                    }

                    if (h_2.a(v, (TextView)root.findViewById(ViewIds.admissionText))) {
                        Context admissionContext = v.getContext();
                        h_2.a(admissionContext, "v.context");
                        PostUtilsKt.openViewAll(v, admissionContext, 3, "Admission News", FeedFilter.RECENT.ordinal());
                    } else {
                        root = this.itemView;
                        if (root == null) {
                            h_2.b("itemView");
                            throw null;
                        }

                        if (h_2.a(v, (TextView)root.findViewById(ViewIds.tvRecentNewsViewAll))) {
                            context = v.getContext();
                            h_2.a(context, "v.context");
                            id = this.categoryId;
                            name = this.categoryName;
                            if (name == null) {
                                h_2.b("categoryName");
                                throw null;
                            }

                            PostUtilsKt.openViewAll(v, context, id, name, FeedFilter.RECENT.ordinal());
                        }
                    }
                }

            }
        }
    }

    /**
     * Posts the toggle to the UI thread because it changes views. When p() returns null, the
     * request is dropped.
     */
    public final void showShimmer(boolean visible) {
        Activity activity = this.p();
        if (activity != null) {
            activity.runOnUiThread(new NewsFilterFragment.ShimmerToggle(this, visible));
        }

    }

    /**
     * Starts over from the first page. Both adapters and recentItems are cleared before the fetch
     * because populateFeatured and populateRecent only append.
     */
    public final void reloadNews() {

        View root = this.itemView;
        if (root == null) {
            h_2.b("itemView");
            throw null;
        } else {
            ((ViewPager) root.findViewById(ViewIds.viewPager)).removeAllViews();
            showShimmer(true);
            // Must be reset before the fetch below. FeaturedFetchAction increments it first, so
            // this request asks for page 1.
            this.pageIndex = 0;
            FeaturedNewsPagerAdapter featured = this.featuredAdapter;
            if (featured == null) {
                h_2.b("featuredAdapter");
                throw null;
            } else {
                PostUtilsKt.removeAllMatching(featured.postItems, FeaturedItemPredicate.INSTANCE);
                featured.e();
                RecentNewsAdapter recent = this.recentAdapter;
                if (recent == null) {
                    h_2.b("recentAdapter");
                    throw null;
                } else {
                    PostUtilsKt.removeAllMatching(recent.items, RecentItemPredicate.INSTANCE);
                    recent.a_4.a();
                    // NonNullItemCheck matches every non-null entry, so this empties recentItems.
                    // Otherwise old posts would stay, because populateRecent only adds posts that
                    // contains does not find.
                    PostUtilsKt.removeAllMatching(this.recentItems, NonNullItemCheck.INSTANCE);
                    j.a.a.b_2.a(this, null, new FeaturedFetchAction(this), 1);
                }
            }
        }
    }

    /**
     * Takes up to three posts, sets categoryName on each, and appends them to the pager adapter.
     * Example: 10 posts give 3 pages, 2 posts give 2 pages, and a null or empty list gives none.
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
                    h_2.b("categoryName");
                    throw null;
                }

                item.categoryName = name;
                children.add(item);

                ++i;
                if (i == 3) {
                    break;
                }
            }
        }

        FeaturedNewsPagerAdapter adapter = this.featuredAdapter;
        if (adapter == null) {
            h_2.b("featuredAdapter");
            throw null;
        } else {
            // Appends to the pager's items, so this relies on reloadNews having cleared postItems
            // first.
            adapter.postItems.addAll(children);
            adapter.e();
            View root = this.itemView;
            if (root == null) {
                h_2.b("itemView");
                throw null;
            } else {
                ViewPager pager = (ViewPager) root.findViewById(ViewIds.viewPager);
                h_2.a(pager, "itemView.viewPager");
                FeaturedNewsPagerAdapter pagerAdapter = this.featuredAdapter;
                if (pagerAdapter == null) {
                    h_2.b("featuredAdapter");
                    throw null;
                } else {
                    pager.setAdapter(pagerAdapter);
                    root = this.itemView;
                    if (root == null) {
                        h_2.b("itemView");
                        throw null;
                    } else {
                        pager = (ViewPager) root.findViewById(ViewIds.viewPager);
                        h_2.a(pager, "itemView.viewPager");
                        // Three is the most pages this method adds, so every page stays built.
                        pager.setOffscreenPageLimit(3);
                        root = this.itemView;
                        if (root == null) {
                            h_2.b("itemView");
                            throw null;
                        } else {
                            ((ViewPager) root.findViewById(ViewIds.viewPager)).a(1, true);
                            pagerAdapter = this.featuredAdapter;
                            if (pagerAdapter == null) {
                                h_2.b("featuredAdapter");
                                throw null;
                            } else {
                                // With no featured posts, the whole scroll area is hidden,
                                // including the recent list, and only the empty state shows.
                                // Otherwise it is the other way round.
                                boolean empty = pagerAdapter.a() == 0 ? true : false;
                                if (empty) {
                                    root = this.itemView;
                                    if (root == null) {
                                        h_2.b("itemView");
                                        throw null;
                                    }
                                    FrameLayout parent = (NestedScrollView) root.findViewById(ViewIds.nestedParent);
                                    h_2.a(parent, "itemView.nestedParent");
                                    parent.setVisibility(View.GONE);
                                    root = this.itemView;
                                    if (root == null) {
                                        h_2.b("itemView");
                                        throw null;
                                    }
                                    View emptyState = (LinearLayout) root.findViewById(ViewIds.emptyStateContainer);
                                    h_2.a(emptyState, "itemView.emptyStateContainer");
                                    emptyState.setVisibility(View.VISIBLE);
                                } else {
                                    root = this.itemView;
                                    if (root == null) {
                                        h_2.b("itemView");
                                        throw null;
                                    }

                                    FrameLayout parent = (NestedScrollView) root.findViewById(ViewIds.nestedParent);

                                    h_2.a(parent, "itemView.nestedParent");
                                    parent.setVisibility(View.VISIBLE);
                                    root = this.itemView;
                                    if (root == null) {
                                        h_2.b("itemView");
                                        throw null;
                                    }

                                    View emptyState = (LinearLayout) root.findViewById(ViewIds.emptyStateContainer);
                                    h_2.a(emptyState, "itemView.emptyStateContainer");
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
     * Adds the posts after the first three to recentItems, skipping any it already contains, then
     * passes the whole list to the adapter. Example: 10 posts give start 3 and items 3 to 9. 2
     * posts give start 2 and an empty sublist.
     */
    public final void populateRecent(List<PostItem> posts) {
        RecentNewsAdapter adapter;
        // A null list counts as size 0, so start is 0 and nothing is added. The adapter still
        // receives recentItems.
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
                    h_2.b("categoryName");
                    throw null;
                }

                item.setCategoryName(name);
                if (!recentItems.contains(item)) {
                    recentItems.add(item);
                }
            }
        }

        adapter = this.recentAdapter;
        if (adapter == null) {
            h_2.b("recentAdapter");
            throw null;
        } else {
            adapter.updateItems(recentItems);
            adapter = this.recentAdapter;
            if (adapter == null) {
                h_2.b("recentAdapter");
                throw null;
            } else {
                // An empty list hides the recent title, its view-all link and the section. This
                // method only hides them and never shows them again.
                boolean empty = adapter.a() == 0 ? true : false;
                if (empty) {
                    View root = this.itemView;
                    if (root == null) {
                        h_2.b("itemView");
                        throw null;
                    } else {
                        TextView textView = (TextView)root.findViewById(ViewIds.tvRecentNewsTitle);
                        h_2.a(textView, "itemView.tvRecentNewsTitle");
                        textView.setVisibility(View.GONE);
                        root = this.itemView;
                        if (root == null) {
                            h_2.b("itemView");
                            throw null;
                        } else {
                            textView = (TextView)root.findViewById(ViewIds.tvRecentNewsViewAll);
                            h_2.a(textView, "itemView.tvRecentNewsViewAll");
                            textView.setVisibility(View.GONE);
                            root = this.itemView;
                            if (root == null) {
                                h_2.b("itemView");
                                throw null;
                            } else {
                                RelativeLayout layout = (RelativeLayout)root.findViewById(ViewIds.rlRecentNews);
                                h_2.a(layout, "itemView.rlRecentNews");
                                layout.setVisibility(View.GONE);
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Pull-to-refresh keeps the spinner shown and reloads from page 1. The result listeners turn
     * the spinner off.
     */
    @Override
    public void m() {
        View root = this.itemView;
        if (root == null) {
            h_2.b("itemView");
            throw null;
        } else {
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout)root.findViewById(ViewIds.swipeRefresh);
            h_2.a(swipeRefresh, "itemView.swipeRefresh");
            swipeRefresh.setRefreshing(true);
            this.reloadNews();
        }
    }

    /**
     * Pages the recent list. Example: with content 3000 px tall in an 1800 px viewport, this fires
     * once scrollY reaches 1200 or more. It fires only while scrolling down, so moving back up at
     * the bottom never fetches.
     */
    @Override
    public void a(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if ((v != null ? v.getChildAt(v.getChildCount() - 1) : null) != null) {
            View lastChild = v.getChildAt(v.getChildCount() - 1);
            h_2.a(lastChild, "v.getChildAt(v.childCount - 1)");
            // load the next page once the list is scrolled down to its end
            if (scrollY >= lastChild.getMeasuredHeight() - v.getMeasuredHeight() && scrollY > oldScrollY) {
                RecyclerView.n manager = this.recentManager;
                if (manager == null) {
                    h_2.b("recentManager");
                    throw null;
                }

                int visibleItemCount = manager.s();
                manager = this.recentManager;
                if (manager == null) {
                    h_2.b("recentManager");
                    throw null;
                }

                int totalItemCount = manager.x();
                LinearLayoutManager linearManager = this.recentManager;
                if (linearManager == null) {
                    h_2.b("recentManager");
                    throw null;
                }

                int firstVisibleItem = linearManager.Z();
                if (visibleItemCount + firstVisibleItem >= totalItemCount) {
                    SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout)this.findCachedView(ViewIds.swipeRefresh);
                    h_2.a(swipeRefresh, "swipeRefresh");
                    swipeRefresh.setRefreshing(true);
                    // RecentFetchAction asks for the page after pageIndex. Its listener turns the
                    // spinner off again.
                    j.a.a.b_2.a(this, null, new RecentFetchAction(this), 1);
                }
            }
        }
    }

    /**
     * Clears the view cache, so later lookups search the current view instead of returning views
     * cached earlier.
     */
    @Override
    public void J() {
        F = true;
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Predicate that accepts every non-null PostItem. reloadNews uses it to empty recentItems. A
     * null item ends in an exception instead of a result.
     */
    public static final class NonNullItemCheck extends g.m.c.i_2 implements g.m.b.b_2 {
        public static final NonNullItemCheck INSTANCE = new NonNullItemCheck();

        public NonNullItemCheck() {
            super(1);
        }

        @Override
        public Object a(Object it) {
            if ((PostItem) it == null) {
                h_2.a("it");
                throw null;
            }
            return true;
        }
    }

    /**
     * Shows or hides both loading placeholders, featured and recent, together. It touches views,
     * so it is posted to the UI thread by showShimmer.
     */
    public static final class ShimmerToggle implements Runnable {
        public final NewsFilterFragment fragment;

        public final boolean visible;

        @Override
        public final void run() {
            if (visible) {
                FrameLayout featuredShimmer = (ShimmerFrameLayout)((NewsFilterFragment)fragment).findCachedView(ViewIds.mShimmerFeaturedNewsContainer);
                h_2.a(featuredShimmer, "mShimmerFeaturedNewsContainer");
                featuredShimmer.setVisibility(View.VISIBLE);
                ((ShimmerFrameLayout)((NewsFilterFragment)fragment).findCachedView(ViewIds.mShimmerFeaturedNewsContainer)).b();
                FrameLayout recentShimmer = (ShimmerFrameLayout)((NewsFilterFragment)fragment).findCachedView(ViewIds.mShimmerRecentNewsContainer);
                h_2.a(recentShimmer, "mShimmerRecentNewsContainer");
                recentShimmer.setVisibility(View.VISIBLE);
                ((ShimmerFrameLayout)((NewsFilterFragment)fragment).findCachedView(ViewIds.mShimmerRecentNewsContainer)).b();
            } else {
                ((ShimmerFrameLayout)((NewsFilterFragment)fragment).findCachedView(ViewIds.mShimmerFeaturedNewsContainer)).c();
                FrameLayout featuredShimmer = (ShimmerFrameLayout)((NewsFilterFragment)fragment).findCachedView(ViewIds.mShimmerFeaturedNewsContainer);
                h_2.a(featuredShimmer, "mShimmerFeaturedNewsContainer");
                featuredShimmer.setVisibility(View.GONE);
                ((ShimmerFrameLayout)((NewsFilterFragment)fragment).findCachedView(ViewIds.mShimmerRecentNewsContainer)).c();
                FrameLayout recentShimmer = (ShimmerFrameLayout)((NewsFilterFragment)fragment).findCachedView(ViewIds.mShimmerRecentNewsContainer);
                h_2.a(recentShimmer, "mShimmerRecentNewsContainer");
                recentShimmer.setVisibility(View.GONE);
            }
        }

        public ShimmerToggle(NewsFilterFragment fragment, boolean visible) {
            this.fragment = fragment;
            this.visible = visible;
        }
    }

    /**
     * Looks each view up once and caches it by id. Returns null without caching when H is null. A
     * null from findViewById is stored, but it is searched again next time because get cannot tell
     * it apart from a miss.
     */
    public View findCachedView(int id) {
        if(this.viewCache==null){
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.H;

            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public static final Integer access$getCategoryId$p(NewsFilterFragment fragment) {
        return fragment.categoryId;
    }

    public static final void access$setPageIndex$p(NewsFilterFragment fragment, int pageIndex) {
        fragment.pageIndex = pageIndex;
    }

    public static final void populateFeaturedFrom(NewsFilterFragment fragment, List posts) {
        fragment.populateFeatured(posts);
    }
    /**
     * Throws instead of returning null when the view was never inflated.
     */
    public static final View access$getItemView$p(NewsFilterFragment fragment) {
        View itemView = fragment.itemView;
        if (itemView == null) {
            h_2.b("itemView");
            throw null;
        }

        return itemView;
    }
}

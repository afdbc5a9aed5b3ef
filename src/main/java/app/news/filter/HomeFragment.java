package app.news.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.news.reader.ViewIds;
import app.adapter.FragmentTabAdapter;
import app.callback.Callback;
import app.model.Category;
import app.settings.DataCache;

import com.google.android.material.tabs.TabLayout;
import com.garsavia.portal.R;

import g.m.c.h_2;

import java.util.HashMap;
import java.util.List;

/**
 * Shows one tab and one pager page per cached category. Tab index i and page index i refer to the
 * same category, because both are added in the same loop.
 */
public final class HomeFragment extends Fragment implements TabLayout.d_2 {

    public static final Companion Companion = new Companion(null);
    public View itemView;
    public Callback callback;

    // Cache of views looked up by id.
    public HashMap viewCache;

    /**
     * Empties the view cache. The map may never have been created, so it is null-checked rather
     * than assumed.
     */
    @Override
    public void J() {
        F = true;
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * The host context must implement Callback, or the cast throws ClassCastException. A null
     * context never reaches the cast.
     */
    @Override
    public void a(Context context) {
        if (context != null) {
            this.callback = (Callback) context;
            super.a(context);
        } else {
            h_2.a("context");
            throw null;
        }
    }

    /**
     * Moves the pager to the page whose index is tab.d. This relies on tabs and pages being added
     * in the same order in a(View, Bundle).
     */
    @Override
    public void c(TabLayout.g_2 tab) {
        if (tab == null) {
            h_2.a("tab");
            throw null;
        }
        View view = this.itemView;
        if (view != null) {
            ViewPager viewPager = (ViewPager) view.findViewById(ViewIds.viewPager);
            h_2.a((Object) viewPager, "itemView.viewPager");
            viewPager.setCurrentItem(tab.d);
            return;
        }
        h_2.b("itemView");
        throw null;
    }

    @Override
    public void a(TabLayout.g_2 tab) {
    }

    @Override
    public void b(TabLayout.g_2 tab) {
    }

    public static final class Companion {
        public Companion(g.m.c.f_2 marker) {
        }

        public final HomeFragment create() {
            return new HomeFragment();
        }
    }

    /**
     * The view is inflated without attaching it to the container. It is kept in itemView, which
     * the other callbacks read and fail without.
     */
    @Override
    public View a(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            View inflate = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
            h_2.a((Object) inflate, "inflater.inflate(R.layou…t_home, container, false)");
            this.itemView = inflate;
            View view = this.itemView;
            if (view != null) {
                return view;
            }
            h_2.b("itemView");
            throw null;
        }
        h_2.a("inflater");
        throw null;
    }

    @Override
    public void a(View view, Bundle bundle) {
        FragmentTabAdapter fragmentTabAdapter;
        if (view != null) {
            // With no fragment manager the adapter stays null. Tabs are still built, but the pager
            // gets no pages.
            c.l.a.k_2 fragmentManager = this.s;
            if (fragmentManager != null) {
                h_2.a((Object) fragmentManager, "it");
                fragmentTabAdapter = new FragmentTabAdapter(fragmentManager);
            } else {
                fragmentTabAdapter = null;
            }
            View view2 = this.itemView;
            if (view2 != null) {
                TabLayout tabLayout = (TabLayout) view2.findViewById(R.id.homeTab);
                DataCache dataCache = DataCache.INSTANCE;
                Context context = this.P();
                h_2.a((Object) context, "requireContext()");
                // With an empty category list, no tabs or pages are made, yet onLoaded is still
                // called below.
                List<Category> categories = dataCache.getCategories(context);
                // One tab and one page per category.
                for (Category category : categories) {
                    TabLayout.g_2 tab = tabLayout.d();
                    tab.a(category.name);
                    tabLayout.a(tab);
                    if (fragmentTabAdapter != null) {
                        NewsFilterFragment create = NewsFilterFragment.factory.newInstance(category.id, category.name);
                        fragmentTabAdapter.fragments.add(create);
                        fragmentTabAdapter.e();
                    }
                }
                View view3 = this.itemView;
                if (view3 != null) {
                    ViewPager viewPager = (ViewPager) view3.findViewById(ViewIds.viewPager);
                    h_2.a((Object) viewPager, "itemView.viewPager");
                    viewPager.setAdapter(fragmentTabAdapter);
                    View view4 = this.itemView;
                    if (view4 != null) {
                        ((ViewPager) view4.findViewById(ViewIds.viewPager)).a(new TabLayout.h_2(tabLayout));
                        tabLayout.a(this);
                        // onLoaded fires only after tabs, pages and listeners are in place. The
                        // callback comes from a(Context), which must have run first.
                        Callback callback2 = this.callback;
                        if (callback2 != null) {
                            callback2.onLoaded();
                        } else {
                            h_2.b("callback");
                            throw null;
                        }
                    } else {
                        h_2.b("itemView");
                        throw null;
                    }
                } else {
                    h_2.b("itemView");
                    throw null;
                }
            } else {
                h_2.b("itemView");
                throw null;
            }
        } else {
            h_2.a("view");
            throw null;
        }
    }
}

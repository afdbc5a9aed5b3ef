/*
 * Builds a tabbed screen with one tab and one pager page per cached category, then tells its host
 * that it has loaded. onAttach keeps the host as the Callback, and onCreateView inflates the root
 * view and keeps it in itemView. onViewCreated reads the categories from DataCache and fills the
 * TabLayout and a FragmentTabAdapter in the same order. It then wires the two together, so swiping
 * the pager moves the tab and picking a tab moves the pager. The order of calls matters: itemView
 * must be set before onViewCreated or onTabSelected runs, and callback must be set before
 * onViewCreated ends.
 */
package app.news.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.adapter.FragmentTabAdapter;
import app.callback.Callback;
import app.model.Category;
import app.settings.DataCache;

import com.google.android.material.tabs.TabLayout;
import com.garsavia.portal.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class HomeFragment extends Fragment implements TabLayout.OnTabSelectedListener {

    public static final Companion Companion = new Companion(null);
    /**
     * Root view inflated in onCreateView; every later lookup goes through it, and reading it while
     * it is still null throws an uninitialized-property exception.
     */
    public View itemView;
    /**
     * The host context cast in onAttach; onViewCreated calls it once each time the view is built.
     */
    public Callback callback;

    // Cache of views looked up by id.
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onAttach(Context context) {
        if (context != null) {
            // The host must implement Callback, otherwise this cast throws ClassCastException and
            // attaching fails.
            this.callback = (Callback) context;
            super.onAttach(context);
        } else {
            Intrinsics.checkParameterIsNotNull(null, "context");
            throw null;
        }
    }

    /**
     * Moves the pager to the page whose index is tab.getPosition(). This relies on tabs and pages
     * being added in the same order in onViewCreated.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab == null) {
            Intrinsics.checkParameterIsNotNull(null, "tab");
            throw null;
        }
        View view = this.itemView;
        if (view != null) {
            ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewPager);
            Intrinsics.checkExpressionValueIsNotNull((Object) viewPager, "itemView.viewPager");
            viewPager.setCurrentItem(tab.getPosition());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("itemView");
        throw null;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Factory holder; create returns a fragment with no arguments, because everything it shows
     * comes from DataCache when the view is created.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final HomeFragment create() {
            return new HomeFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            View inflate = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull((Object) inflate, "inflater.inflate(R.layou…t_home, container, false)");
            this.itemView = inflate;
            View view = this.itemView;
            if (view != null) {
                return view;
            }
            Intrinsics.throwUninitializedPropertyAccessException("itemView");
            throw null;
        }
        Intrinsics.checkParameterIsNotNull(null, "inflater");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        FragmentTabAdapter fragmentTabAdapter;
        if (view != null) {
            // The child fragment manager keeps the pages inside this fragment so they are torn
            // down with it; if it were null, the adapter stays null and only tabs are built.
            FragmentManager fragmentManager = this.getChildFragmentManager();
            if (fragmentManager != null) {
                Intrinsics.checkExpressionValueIsNotNull((Object) fragmentManager, "it");
                fragmentTabAdapter = new FragmentTabAdapter(fragmentManager);
            } else {
                fragmentTabAdapter = null;
            }
            View view2 = this.itemView;
            if (view2 != null) {
                TabLayout tabLayout = (TabLayout) view2.findViewById(R.id.homeTab);
                DataCache dataCache = DataCache.INSTANCE;
                Context context = this.requireContext();
                Intrinsics.checkExpressionValueIsNotNull((Object) context, "requireContext()");
                // For categories [News id 3, Sport id 7], the loop adds tab 0 "News" with a page
                // for id 3, then tab 1 "Sport" with a page for id 7, so a tab's position always
                // equals its page index.
                List<Category> categories = dataCache.getCategories(context);
                // One tab and one page per category.
                for (Category category : categories) {
                    TabLayout.Tab tab = tabLayout.newTab();
                    tab.setText(category.name);
                    tabLayout.addTab(tab);
                    if (fragmentTabAdapter != null) {
                        NewsFilterFragment page = NewsFilterFragment.factory.newInstance(category.id, category.name);
                        fragmentTabAdapter.fragments.add(page);
                        // Notifying after each add keeps the adapter's count matched to its list;
                        // an empty category list leaves zero tabs and zero pages.
                        fragmentTabAdapter.notifyDataSetChanged();
                    }
                }
                View view3 = this.itemView;
                if (view3 != null) {
                    ViewPager viewPager = (ViewPager) view3.findViewById(R.id.viewPager);
                    Intrinsics.checkExpressionValueIsNotNull((Object) viewPager, "itemView.viewPager");
                    // The adapter is attached only after every page has been added, so the pager
                    // first lays out with the full page list.
                    viewPager.setAdapter(fragmentTabAdapter);
                    View view4 = this.itemView;
                    if (view4 != null) {
                        ((ViewPager) view4.findViewById(R.id.viewPager)).addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
                        // Together with the page listener added just above, this links both
                        // directions: swipes update the selected tab, and tab taps reach
                        // onTabSelected, which moves the pager.
                        tabLayout.addOnTabSelectedListener(this);
                        // onLoaded fires only after tabs, pages and listeners are in place. The
                        // callback comes from onAttach, which must have run first.
                        Callback callback2 = this.callback;
                        if (callback2 != null) {
                            callback2.onLoaded();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("callback");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("itemView");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("itemView");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("itemView");
                throw null;
            }
        } else {
            Intrinsics.checkParameterIsNotNull(null, "view");
            throw null;
        }
    }
}

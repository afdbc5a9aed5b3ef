package app.news.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;
import app.adapter.CategoryAdapter;
import app.callback.CategoryClickListener;
import app.settings.DataCache;

import com.garsavia.portal.R;

import g.m.c.h_2;

import java.util.HashMap;

/**
 * Lists the cached categories in a grid and acts as their click listener.
 */
public final class CategoryFragment extends Fragment implements CategoryClickListener {
    public HashMap viewCache;
    public View itemView;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public final CategoryFragment newInstance() {
            return new CategoryFragment();
        }

        public Companion(g.m.c.f_2 marker) {
        }
    }

    /**
     * Clears any cached views. itemView stays set.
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
     * The layout is inflated without attaching it to the container. It is kept in itemView so
     * child lookups can use it later.
     */
    @Override
    public View a(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            View inflate = layoutInflater.inflate(R.layout.fragment_category, viewGroup, false);
            h_2.a(inflate, "inflater.inflate(R.layou\u2026tegory, container, false)");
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
        if (view != null) {
            DataCache dataCache = DataCache.INSTANCE;
            // The checked context is required because the category list is read from DataCache
            // with it before any view is touched.
            Context context = P();
            h_2.a(context, "requireContext()");
            // The adapter gets this fragment as its category click listener.
            CategoryAdapter adapter = new CategoryAdapter(dataCache.getCategories(context), this);
            View view2 = this.itemView;
            if (view2 != null) {
                RecyclerView recyclerView = (RecyclerView) view2.findViewById(ViewIds.rvCategory);
                h_2.a(recyclerView, "itemView.rvCategory");
                View view3 = this.itemView;
                if (view3 != null) {
                    Context context2 = view3.getContext();
                    // Two columns per row. Each step throws if itemView is null.
                    recyclerView.setLayoutManager(new GridLayoutManager(context2, 2));
                    View view4 = this.itemView;
                    if (view4 != null) {
                        RecyclerView recyclerView2 = (RecyclerView) view4.findViewById(ViewIds.rvCategory);
                        h_2.a(recyclerView2, "itemView.rvCategory");
                        recyclerView2.setAdapter(adapter);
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

/*
 * A fragment that shows the cached categories in a two-column grid. onCreateView inflates the
 * layout and keeps its root in itemView; onViewCreated then reads the categories from DataCache
 * and binds them to a CategoryAdapter. The fragment passes itself as the Marker argument to that
 * adapter.
 */
package app.news.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CategoryAdapter;
import app.callback.Marker;
import app.settings.DataCache;

import com.garsavia.portal.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class CategoryFragment extends Fragment implements Marker {
    /**
     * Emptied in onDestroyView when it exists; no code here fills it.
     */
    public HashMap viewCache;
    /**
     * Set in onCreateView and read in onViewCreated, so onViewCreated depends on onCreateView
     * having run first.
     */
    public View itemView;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public final CategoryFragment newInstance() {
            return new CategoryFragment();
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    @Override
    public void onDestroyView() {
        // The superclass runs first, then the cache is cleared.
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A null inflater reaches the Kotlin parameter check at the end and throws.
        if (layoutInflater != null) {
            // The false flag leaves the view unattached, since the fragment manager attaches the
            // returned root.
            View inflate = layoutInflater.inflate(R.layout.fragment_category, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou\u2026tegory, container, false)");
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
        // A null view skips all setup and throws through Kotlin's parameter check.
        if (view != null) {
            DataCache dataCache = DataCache.INSTANCE;
            // requireContext throws IllegalStateException when the fragment is not attached, so an
            // unattached fragment fails here before any lookup.
            Context context = requireContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
            // The categories come from DataCache through this context, and the fragment is passed
            // as the Marker argument.
            CategoryAdapter adapter = new CategoryAdapter(dataCache.getCategories(context), this);
            View view2 = this.itemView;
            if (view2 != null) {
                RecyclerView recyclerView = (RecyclerView) view2.findViewById(R.id.rvCategory);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "itemView.rvCategory");
                View view3 = this.itemView;
                if (view3 != null) {
                    Context context2 = view3.getContext();
                    // The grid spans two columns; four categories fill two rows of two.
                    recyclerView.setLayoutManager(new GridLayoutManager(context2, 2));
                    View view4 = this.itemView;
                    if (view4 != null) {
                        RecyclerView recyclerView2 = (RecyclerView) view4.findViewById(R.id.rvCategory);
                        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "itemView.rvCategory");
                        // The adapter is set on a fresh lookup of the same rvCategory view that
                        // got the layout manager.
                        recyclerView2.setAdapter(adapter);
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

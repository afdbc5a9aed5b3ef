/*
 * A fragment that shows a scrolling list of about-screen text paragraphs and a purchase button.
 * onCreateView inflates the layout and keeps the root in itemView; onViewCreated must run after
 * it, because it reads the list and button from that root. The paragraphs come from string
 * resources in a fixed order and go into an AboutListAdapter, and the button hands clicks to
 * PurchaseClickListener.
 */
package app.news.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AboutListAdapter;

import com.garsavia.portal.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

public final class AboutFragment extends Fragment {
    /**
     * Cleared in onDestroyView when it exists; nothing in this class fills it.
     */
    public HashMap viewCache;
    /**
     * Assigned in onCreateView; every later read checks it and throws an uninitialized-property
     * exception while it is still null.
     */
    public View itemView;
    /**
     * Kotlin-style static holder; callers get new fragments through Companion.newInstance().
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public final AboutFragment newInstance() {
            return new AboutFragment();
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    @Override
    public void onDestroyView() {
        // Calls the superclass first, then empties the cache so no views outlive the destroyed
        // layout.
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A null inflater falls to Kotlin's parameter check at the end, which throws.
        if (layoutInflater != null) {
            // Passing false keeps the view unattached to the container, because the fragment
            // manager adds the returned view itself.
            View inflate = layoutInflater.inflate(R.layout.fragment_about, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou\u2026_about, container, false)");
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
        if (view != null) {
            // getContext returns null when the fragment is not attached, in which case every
            // string below is skipped and the list stays empty.
            Context context = getContext();
            // Collects up to nine paragraphs, resources 2 through 10, in that order; the adapter
            // shows them in list order.
            ArrayList<String> arrayList = new ArrayList<>();
            String text;
            // Each paragraph is added only when a context exists and the resource lookup returns
            // non-null, so one missing string drops only its own entry.
            if (!(context == null || (text = context.getString(R.string.about_text_2)) == null)) {
                arrayList.add(text);
            }
            if (!(context == null || (text = context.getString(R.string.about_text_3)) == null)) {
                arrayList.add(text);
            }
            if (!(context == null || (text = context.getString(R.string.about_text_4)) == null)) {
                arrayList.add(text);
            }
            if (!(context == null || (text = context.getString(R.string.about_text_5)) == null)) {
                arrayList.add(text);
            }
            if (!(context == null || (text = context.getString(R.string.about_text_6)) == null)) {
                arrayList.add(text);
            }
            if (!(context == null || (text = context.getString(R.string.about_text_7)) == null)) {
                arrayList.add(text);
            }
            if (!(context == null || (text = context.getString(R.string.about_text_8)) == null)) {
                arrayList.add(text);
            }
            if (!(context == null || (text = context.getString(R.string.about_text_9)) == null)) {
                arrayList.add(text);
            }
            if (!(context == null || (text = context.getString(R.string.about_text_10)) == null)) {
                arrayList.add(text);
            }
            // Every read of itemView repeats the initialization check; each failed check throws
            // from its matching else branch.
            View view2 = this.itemView;
            if (view2 != null) {
                RecyclerView recyclerView = (RecyclerView) view2.findViewById(R.id.rvAbout);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "itemView.rvAbout");
                View view3 = this.itemView;
                if (view3 != null) {
                    Context context2 = view3.getContext();
                    // A plain LinearLayoutManager gives a vertical single-column list.
                    recyclerView.setLayoutManager(new LinearLayoutManager(context2));
                    View view4 = this.itemView;
                    if (view4 != null) {
                        RecyclerView recyclerView2 = (RecyclerView) view4.findViewById(R.id.rvAbout);
                        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "itemView.rvAbout");
                        // The adapter receives the finished list; later changes to arrayList are
                        // not made here.
                        recyclerView2.setAdapter(new AboutListAdapter(arrayList));
                        // The purchase button gets a listener holding this fragment, which it
                        // needs to start the browser activity.
                        View view5 = this.itemView;
                        if (view5 != null) {
                            ((Button) view5.findViewById(R.id.btnPurchase)).setOnClickListener(new PurchaseClickListener(this));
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
                Intrinsics.throwUninitializedPropertyAccessException("itemView");
                throw null;
            }
        } else {
            Intrinsics.checkParameterIsNotNull(null, "view");
            throw null;
        }
    }
}

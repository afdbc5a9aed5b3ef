/*
 * Shows the saved bookmarks as a vertical list and swaps in an empty placeholder when there are
 * none. onViewCreated builds the adapter over bookmarkedList, and onResume refills that same list
 * from DataCache and redraws it. The fragment passes itself to the adapter as a Marker.
 */
package app.news.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BookmarksAdapter;
import app.callback.Marker;
import app.model.PostItem;
import app.settings.DataCache;

import com.garsavia.portal.R;

import java.util.ArrayList;

/**
 * Lists the bookmarked posts. The adapter shows bookmarkedList itself, so its row holders remove
 * from this list and then refresh the adapter.
 */
public final class BookmarksFragment extends Fragment implements Marker {
    /**
     * Created once with the fragment and never reassigned, so the adapter from onViewCreated and
     * the refill in onResume always share this list object.
     */
    public final ArrayList<PostItem> bookmarkedList = new ArrayList<>();
    public BookmarksAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bookmarks, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new BookmarksAdapter(bookmarkedList, this);
        RecyclerView rvBookmarks = view.findViewById(R.id.rvBookmarks);
        rvBookmarks.setLayoutManager(new LinearLayoutManager(view.getContext()));
        rvBookmarks.setAdapter(adapter);
    }

    /**
     * Reloads the list, so bookmarks changed on other screens show on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The list is refilled before notifyDataSetChanged and the empty check, so both see the
        // new contents. adapter must already exist, which holds because onViewCreated runs first.
        bookmarkedList.clear();
        bookmarkedList.addAll(DataCache.INSTANCE.getBookmarks(requireContext()));
        adapter.notifyDataSetChanged();
        showEmptyView(bookmarkedList.isEmpty());
    }

    /**
     * true shows the empty view in place of the list.
     */
    public void showEmptyView(boolean empty) {
        // getView is null before the view is created and after it is destroyed; the call then
        // changes nothing.
        View view = getView();
        if (view != null) {
            view.findViewById(R.id.empty_container).setVisibility(empty ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.rvBookmarks).setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }
}

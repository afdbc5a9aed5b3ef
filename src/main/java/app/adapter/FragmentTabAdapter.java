/*
 * Pager adapter that shows fragments as pages, in the order they are passed to addFragment.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class FragmentTabAdapter extends FragmentStatePagerAdapter {
    /**
     * Only grows, because nothing here removes a fragment, so pages are never dropped.
     */
    public final ArrayList<Fragment> fragments = new ArrayList();

    public final void addFragment(@NotNull Fragment fragment) {
        if (fragment == null) {
            throw null;
        } else {
            this.fragments.add(fragment);
            // Tells the pager that the page count changed, so the new fragment becomes reachable.
            this.notifyDataSetChanged();
        }
    }

    @NotNull
    @Override
    public Fragment getItem(int position) {
        // Page i is the i-th fragment added.
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    public FragmentTabAdapter(@NotNull FragmentManager manager) {
        super(manager, 1);
        if (manager == null) {
            throw null;
        }
    }
}

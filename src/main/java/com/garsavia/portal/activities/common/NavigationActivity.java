/*
 * Hosts the app's main pages. onCreate builds the bottom menu in code, using each position
 * constant as that item's id, and then selects the starting item. That selection runs
 * onNavigationItemSelected, which puts a new fragment for the id into navContainer through
 * PostUtils.replaceFragment. The top bar's search and notification icons start SearchActivity and
 * NotificationActivity with no extras.
 */
package com.garsavia.portal.activities.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import app.callback.Callback;
import app.main.BaseActivity;
import app.news.filter.AboutFragment;
import app.news.filter.BookmarksFragment;
import app.news.filter.CategoryFragment;
import app.news.filter.HomeFragment;
import app.news.filter.SettingsFragment;
import app.util.PostUtils;

import com.garsavia.portal.R;
import com.garsavia.portal.activities.NotificationActivity;
import com.garsavia.portal.activities.SearchActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

/**
 * Main screen. A bottom bar swaps Home, Categories, Bookmarks, About and Settings in one container;
 * the top bar opens search and notifications. The "fragmentPosition" extra picks the first page:
 * 0 home, 1 categories, 2 bookmarks, 3 about, 5 settings; any other value shows home.
 */
public final class NavigationActivity extends BaseActivity implements Callback, View.OnClickListener,
        BottomNavigationView.OnNavigationItemSelectedListener {
    private static final int POSITION_HOME = 0;
    private static final int POSITION_CATEGORIES = 1;
    private static final int POSITION_BOOKMARKS = 2;
    private static final int POSITION_ABOUT = 3;
    /**
     * There is no item 4, so an extra of 4 falls back to home like any unknown value.
     */
    private static final int POSITION_SETTINGS = 5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        ViewCompat.setLayoutDirection(findViewById(R.id.parent), getPreferredLayoutDirection());

        findViewById(R.id.ivSearch).setOnClickListener(this);
        findViewById(R.id.ivNotifications).setOnClickListener(this);

        // Each item's id is its position, so the extra selects the item directly.
        BottomNavigationView bottomNavigation = findViewById(R.id.bottomNavigation);
        Menu menu = bottomNavigation.getMenu();
        menu.add(Menu.NONE, POSITION_HOME, Menu.NONE, R.string.nav_home);
        menu.add(Menu.NONE, POSITION_CATEGORIES, Menu.NONE, R.string.nav_categories);
        menu.add(Menu.NONE, POSITION_BOOKMARKS, Menu.NONE, R.string.nav_bookmarks);
        menu.add(Menu.NONE, POSITION_ABOUT, Menu.NONE, R.string.nav_about);
        menu.add(Menu.NONE, POSITION_SETTINGS, Menu.NONE, R.string.nav_settings);
        // Labels are shown on all five items, not only on the selected one.
        bottomNavigation.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        // The listener is set before the selection below because setSelectedItemId reports through
        // it; in the other order, no page would be placed on first start.
        bottomNavigation.setOnNavigationItemSelectedListener(this);

        // After a recreation the fragment manager has already restored the shown page.
        if (savedInstanceState == null) {
            int position = getIntent().getIntExtra("fragmentPosition", POSITION_HOME);
            // findItem checks the value against the menu just built: e.g. 3 selects About, while 4
            // or 7 find no item and select home.
            bottomNavigation.setSelectedItemId(menu.findItem(position) != null ? position : POSITION_HOME);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Fragment page;
        // A new fragment is made on every selection, and the default case covers POSITION_HOME as
        // well as any other id.
        switch (item.getItemId()) {
            case POSITION_CATEGORIES:
                page = new CategoryFragment();
                break;
            case POSITION_BOOKMARKS:
                page = new BookmarksFragment();
                break;
            case POSITION_ABOUT:
                page = new AboutFragment();
                break;
            case POSITION_SETTINGS:
                page = new SettingsFragment();
                break;
            default:
                page = new HomeFragment();
                break;
        }
        PostUtils.replaceFragment(this, page, R.id.navContainer);
        // Returning true lets the bar mark the tapped item as selected.
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivSearch) {
            // SearchActivity gets no tag extra, so it waits for typed text.
            startActivity(new Intent(this, SearchActivity.class));
        } else if (v.getId() == R.id.ivNotifications) {
            startActivity(new Intent(this, NotificationActivity.class));
        }
    }

    /**
     * Called by HomeFragment once its tabs are built; the main screen needs nothing more then.
     */
    @Override
    public void onLoaded() {
    }
}

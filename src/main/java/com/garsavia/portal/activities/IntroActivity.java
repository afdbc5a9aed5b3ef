/*
 * Builds the pager's fragments from three parallel string arrays read with one index. It then
 * keeps the button label in step with the page: the start label on the last page and the next
 * label elsewhere. Clicks move one page forward until the last page, where they hand over to
 * PostUtils.openMainPage.
 */
package com.garsavia.portal.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import app.adapter.FragmentTabAdapter;
import app.main.BaseActivity;
import app.model.WizardItemModel;
import app.news.filter.WizardPageFragment;
import app.util.PostUtils;

import com.garsavia.portal.R;

/**
 * The intro pages of a first start: one WizardPageFragment per item of the intro arrays. The
 * button turns the page, and on the last page opens the main page, which sets INTRO_PAGE.
 */
public final class IntroActivity extends BaseActivity implements View.OnClickListener {
    private ViewPager pager;
    private FragmentTabAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        String[] titles = getResources().getStringArray(R.array.intro_titles);
        String[] subtitles = getResources().getStringArray(R.array.intro_subtitles);
        String[] images = getResources().getStringArray(R.array.intro_images);
        adapter = new FragmentTabAdapter(getSupportFragmentManager());
        // The loop is bounded by titles only, so subtitles and images need at least as many
        // entries, or the index throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < titles.length; i++) {
            adapter.addFragment(WizardPageFragment.Companion.newInstance(new WizardItemModel(titles[i], subtitles[i], images[i])));
        }
        pager = findViewById(R.id.viewPager);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((Button) findViewById(R.id.btnIntroNext)).setText(position == adapter.getCount() - 1 ? R.string.intro_start : R.string.intro_next);
            }
        });
        findViewById(R.id.btnIntroNext).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With three pages, clicks on pages 0 and 1 move to pages 1 and 2, and a click on page 2
        // opens the main page. With no pages, getCount is 0, so 0 < -1 fails and the first click
        // also opens the main page.
        if (pager.getCurrentItem() < adapter.getCount() - 1) {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        } else {
            PostUtils.openMainPage(this);
        }
    }
}

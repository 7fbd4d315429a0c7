/*
 * Fills a ViewPager with TutorialFragment pages, one for each position from 0 to
 * TutorialPresenter.PAGE_COUNT - 1. The activity itself sets no result, so returning RESULT_OK is
 * left to the pages.
 */
package com.ixberio.klikinapp.views.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.mvp.presenters.TutorialPresenter;
import com.ixberio.klikinapp.views.fragments.TutorialFragment;

/**
 * Pages through the tutorial; the last page's button closes it with RESULT_OK.
 */
public class TutorialActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        ViewPager pager = findViewById(R.id.tutorial_pager);
        // FragmentPagerAdapter keeps the fragments it creates in the fragment manager and calls
        // getItem only for a position not yet created.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return TutorialFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                // The page count comes from the presenter's constant, so the pager and the
                // presenter agree on the number of pages.
                return TutorialPresenter.PAGE_COUNT;
            }
        });
    }
}

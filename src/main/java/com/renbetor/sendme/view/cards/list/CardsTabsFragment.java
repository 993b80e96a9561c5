/*
 * Shows the user's cards as two swipeable tabs, one page per card-list fragment. onCreateView
 * inflates the layout, and the tabLayout and viewPager fields are then filled by
 * CardsTabsFragment_ViewBinding. onViewCreated builds a new adapter, attaches it to the pager and
 * links the tabs to it. If the arguments carry an "ACTION" string, it then selects the tab whose
 * fragment class name matches that string.
 */
package com.renbetor.sendme.view.cards.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment;

public class CardsTabsFragment extends BaseFragment {

    @BindView(R.id.fr_tabs_cards__tablayout)
    protected TabLayout tabLayout;

    @BindView(R.id.fr_tabs_cards__viewpager)
    protected ViewPager viewPager;

    /**
     * Rebuilt on every onViewCreated, so each new view gets new page fragment instances.
     */
    private CardsFragmentsAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tabs_cards, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment manager makes the page fragments nested in this fragment rather than
        // in the activity.
        adapter = new CardsFragmentsAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // Creates one tab per adapter page, titled by getPageTitle; it must follow setAdapter so
        // that the tabs exist when the loop below selects one.
        tabLayout.setupWithViewPager(viewPager);

        // Select the tab whose fragment class name matches the requested action
        if (getArguments() != null && getArguments().containsKey("ACTION")) {
            String actionValue = getArguments().getString("ACTION");
            // The match ignores case, so "mycardsfragment" selects index 0 (MyCardsFragment); the
            // first match wins, and an unknown or null value leaves the default tab selected.
            for (int i = 0; i < adapter.FRAGMENTS.length; i++) {
                BaseFragment fragment = adapter.FRAGMENTS[i];
                if (fragment.getClass().getSimpleName().equalsIgnoreCase(actionValue)) {
                    tabLayout.getTabAt(i).select();
                    break;
                }

            }
        }
    }

    private class CardsFragmentsAdapter extends FragmentPagerAdapter {
        /**
         * Array order sets both the tab order and the indices the ACTION lookup selects by.
         */
        private BaseFragment[] FRAGMENTS = {
                new MyCardsFragment(),
                new RecepientCardsFragment()
        };

        public CardsFragmentsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return FRAGMENTS[position];
        }

        @Override
        public int getCount() {
            return FRAGMENTS.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Each page's title is the string resource that its fragment returns from getTitleId.
            return getString(FRAGMENTS[position].getTitleId());
        }
    }
}

package com.renritix.driver.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.renritix.driver.R;
import com.renritix.driver.base.BaseFragment;
import com.renritix.driver.ui.adapter.BaseFragmentPagerAdapter;
import com.renritix.driver.ui.fragment.order.CurrentJourneyFragmnet;
import com.renritix.driver.ui.fragment.order.CurrentJourneyFragmnet2;

import java.util.ArrayList;

/**
 * Order center tab of MainActivity. Each tab is an order list whose "type" argument is the order
 * status it asks 1034 for: "0" open orders to take (search and take button), "1" taken orders
 * (price and cancel bar), "2" orders under way (no row actions).
 */
public class OrderCenterFragment extends BaseFragment {

    private ViewPager orderPager;
    private TextView[] tabs;

    public OrderCenterFragment() {
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_order_center;
    }

    @Override
    protected void initViewsAndEvents() {
        orderPager = rootView.findViewById(R.id.order_pager);
        tabs = new TextView[]{
                rootView.findViewById(R.id.tv_tab_wait),
                rootView.findViewById(R.id.tv_tab_taken),
                rootView.findViewById(R.id.tv_tab_going)
        };
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(withType(new CurrentJourneyFragmnet(), "0"));
        fragments.add(withType(new CurrentJourneyFragmnet(), "1"));
        fragments.add(withType(new CurrentJourneyFragmnet2(), "2"));
        orderPager.setAdapter(new BaseFragmentPagerAdapter(getChildFragmentManager(), fragments));
        // All lists stay alive, so the reload events after taking an order reach each of them.
        orderPager.setOffscreenPageLimit(fragments.size());
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderPager.setCurrentItem(index);
                }
            });
        }
        orderPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        orderPager.setCurrentItem(0);
        selectTab(0);
    }

    private static Fragment withType(Fragment fragment, String type) {
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        fragment.setArguments(arguments);
        return fragment;
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
        }
    }
}

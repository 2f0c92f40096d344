/*
 * Shows a swipeable guide screen. A subclass supplies the page views, which are wrapped in a
 * ViewPagerAdapter on the layout's ViewPager. A CircleIndicator bound to that pager marks the
 * current page. The indicator observes the adapter from initData until onDestroy, so onDestroy
 * relies on initData having set both fields.
 */
package com.selnovel.common.base.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.selnovel.common.R;
import com.selnovel.common.base.MBaseActivity;
import com.selnovel.common.base.app.adapter.ViewPagerAdapter;

import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import com.selnovel.common.mvp.BasePresenter;

public abstract class BaseGuideActivity<P extends BasePresenter> extends MBaseActivity<P> {
    public CircleIndicator indicator;
    public ViewPagerAdapter pagerAdapter;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ViewPager viewPager = findViewById(R.id.viewPager);
        // The adapter is kept in pagerAdapter so onDestroy can unregister the same observer it
        // registers below.
        viewPager.setAdapter(pagerAdapter = new ViewPagerAdapter(getPageViews(this)));
        indicator = findViewById(R.id.indicator);
        indicator.setViewPager(viewPager);
        pagerAdapter.registerDataSetObserver(indicator.getDataSetObserver());
    }

    /**
     * Called once from initData with this activity as context; list order is page order.
     */
    public abstract List<View> getPageViews(Context context);

    @Override
    public void onDestroy() {
        pagerAdapter.unregisterDataSetObserver(indicator.getDataSetObserver());
        super.onDestroy();
    }
}

/*
 * Wraps a ViewPager of chart pages with a row of dot indicators built from the adapter's page
 * count. setDataChart creates the adapter and forwards its loading-page callback to the listener.
 * updateDataChart appends pages to the same adapter and restores the page the user was on. Both
 * rebuild the dots through configureIndicatorPager. As the pager's page-change listener,
 * onPageSelected marks the dot of the current page; dots and dotsCount are shared by these steps
 * and must be rebuilt whenever the page count changes.
 */
package com.melbelia.presentation.common.views.viewpager;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melbelia.R;
import com.melbelia.presentation.common.bean.consumption.chart.ChartGroupViewModel;
import com.melbelia.presentation.common.utils.DeviceUtils;

import java.util.List;

public class IndicatorViewPager extends LinearLayout implements ViewPager.OnPageChangeListener{

    private LinearLayout pagerIndicator;
    /**
     * One dot per adapter page, the loading page included; replaced on every
     * configureIndicatorPager call.
     */
    private ImageView[] dots;
    private int icIndicatorSelectedDrawable = R.drawable.ic_dot_fill;
    private int icIndicatorUnselectedDrawable = R.drawable.ic_dot_empty;
    private int dotsCount;
    private ViewPager viewPager;
    private IndicatorViewPagerAdapter adapter;

    private IndicatorViewPagerListener listener;

    public IndicatorViewPager(Context context) {
        super(context);
        init(null, 0, 0);
    }

    public IndicatorViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, 0);
    }

    public IndicatorViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public IndicatorViewPager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Initialize the view and bind the pager and the indicator layout.
     */
    private void init(AttributeSet attrs, int defStyle, int defStyleRes) {
        View v = inflate(getContext(), R.layout.view_indicator_viewpager, this);
        viewPager = (ViewPager)v.findViewById(R.id.view_pager);
        pagerIndicator = (LinearLayout) findViewById(R.id.indicator_layout);

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                    R.styleable.IndicatorViewPager, defStyle, defStyleRes);
            // Attribute 0 is the selected dot drawable and 1 the unselected one; missing values
            // keep the filled and empty dot defaults.
            icIndicatorSelectedDrawable = typedArray.getResourceId(0, R.drawable.ic_dot_fill);
            icIndicatorUnselectedDrawable = typedArray.getResourceId(1, R.drawable.ic_dot_empty);
            typedArray.recycle();
        }
    }

    public void setDataChart(List<ChartGroupViewModel> list, boolean showLoadingCell) {
        adapter = new IndicatorViewPagerAdapter(getContext(), list, showLoadingCell);
        // The listener field is read when the callback fires, so a listener set after this call
        // still receives it.
        adapter.setIndicatorViewPagerListener(new IndicatorViewPager.IndicatorViewPagerListener(){
            @Override
            public void didShowLoadingView() {
                if (listener != null) {
                    listener.didShowLoadingView();
                }
            }
        });
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(this);
        configureIndicatorPager();
    }

    public void updateDataChart(List<ChartGroupViewModel> list, boolean showLoadingCell) {
        // Saved before setAdapter, which makes the pager rebuild its pages.
        int currentItem = viewPager.getCurrentItem();
        adapter.addMorePages(list, showLoadingCell);
        viewPager.setAdapter(adapter);
        configureIndicatorPager();
        // The loading page may be gone, so the saved page can be past the last one.
        currentItem = Math.max(0, Math.min(currentItem, dotsCount - 1));
        viewPager.setCurrentItem(currentItem);
        // Called directly because configureIndicatorPager marks dot 0. For example, 3 charts plus
        // loading give 4 dots. From index 3, adding 2 charts without loading gives 5 dots and
        // index 3 stays, while adding none gives 3 dots and index 3 becomes 2.
        onPageSelected(currentItem);
    }

    public void setIndicatorViewPagerListener(IndicatorViewPagerListener listener) {
        this.listener = listener;
    }

    public void removeLoadingView() {
        // Only moves to the first page; the loading page goes away only when updateDataChart
        // passes showLoadingCell as false.
        viewPager.setCurrentItem(0);
    }

    private void configureIndicatorPager () {
        pagerIndicator.removeAllViews();
        // The count includes the loading page when the adapter shows one.
        dotsCount = adapter.getCount();
        dots = new ImageView[dotsCount];

        Drawable drawableSelected = ContextCompat.getDrawable(getContext(), icIndicatorSelectedDrawable);
        Drawable drawableUnselected = ContextCompat.getDrawable(getContext(), icIndicatorUnselectedDrawable);

        for (int i = 0; i < dotsCount; i++) {
            dots[i] = new ImageView(getContext());
            dots[i].setImageDrawable(drawableUnselected);
            // The gray filter stays on each dot when its drawable is swapped later.
            dots[i].setColorFilter(ContextCompat.getColor(getContext(), R.color.dot_gray_color));

            // Dots are 10 dp square; the margins below are raw pixels, not dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    (int) DeviceUtils.convertDpToPixel(10, getContext()),
                    (int) DeviceUtils.convertDpToPixel(10, getContext())
            );

            params.setMargins(4, 5, 4, 5);

            pagerIndicator.addView(dots[i], params);
        }

        // With no pages there is no first dot to select.
        if (dotsCount > 0) {
            dots[0].setImageDrawable(drawableSelected);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) { }

    @Override
    public void onPageSelected(int i) {
        Drawable drawableSelected = ContextCompat.getDrawable(getContext(), icIndicatorSelectedDrawable);
        Drawable drawableUnselected = ContextCompat.getDrawable(getContext(), icIndicatorUnselectedDrawable);

        // Clears every dot and then selects i, so i must be below dotsCount.
        for (int j = 0; j < dotsCount; j++) {
            dots[j].setImageDrawable(drawableUnselected);
        }

        dots[i].setImageDrawable(drawableSelected);
    }

    @Override
    public void onPageScrollStateChanged(int i) { }

    /**
     * Told when the adapter builds its loading page.
     */
    public interface IndicatorViewPagerListener {
        void didShowLoadingView();
    }

}

/*
 * A toolbar widget that shows the current phone line and, when there are two or more
 * subscriptions, a drop-down list for switching lines and choosing the default one. The
 * constructors inflate the layout; onFinishInflate binds the fields, creates the adapter and sets
 * up the RecyclerView, so the public methods depend on that step. setSelectorSubscription supplies
 * the list, and the selected and default flags are set on those same objects before the adapter is
 * refreshed. Rows call back through onLineClicked and onChangeDefaultClicked. selectorShowed
 * guards openSelector and closeSelector, so each animation runs only on a real change of state.
 */
package com.melbelia.presentation.common.views.lineselector;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.R;
import com.melbelia.domain.bean.subscription.SubscriptionBo;

import java.util.List;

public class LineSelector extends FrameLayout {

    public interface LineSelectorListener {
        void onChangeSubscription(SubscriptionBo subscriptionBo);
        void onChangeDefaultSubscription(SubscriptionBo subscriptionBo);
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.star_icon)
    ImageView startIconView;
    @BindView(R.id.selector_icon)
    ImageView selectorIconView;
    @BindView(R.id.selector)
    RecyclerView recyclerView;
    @BindView(R.id.layout_selector)
    LinearLayout layoutSelector;
    @BindView(R.id.phone_name)
    TextView phoneName;
    @BindView(R.id.phone_number)
    TextView phoneNumber;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.separator)
    TextView separator;
    @BindView(R.id.dim_background)
    LinearLayout dimBackground;

    /**
     * Null until setSelectorSubscription is called; isMoreThanOneSubscription allows for that, but
     * changeSelectedLine, setSelectedLine and setDefaultLine expect it to be set.
     */
    private List<SubscriptionBo> subscriptions;
    private boolean selectorShowed;
    /**
     * Set only by the overridden setEnabled, which renderStarIcon calls according to whether there
     * are several lines.
     */
    private boolean selectorEnabled;
    private LineSelectorAdapter adapter;
    private LineSelectorListener lineSelectorListener;
    private SubscriptionBo selectedSubscription;

    public LineSelector(Context context) {
        super(context);
        init();
    }

    public LineSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public LineSelector(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come first, because the RecyclerView setup uses the bound recyclerView.
        ButterKnife.bind(this);

        initializeAdapter();
        initializeRecyclerView();
    }

    // private methods

    private void init() {
        selectorShowed = false;
        inflate(getContext(), R.layout.toolbar_line_selector, this);
    }

    private void initializeRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    private void initializeAdapter() {
        adapter = new LineSelectorAdapter(this);
    }

    @OnClick(R.id.selector_icon)
    public void clickLineSelector(View view) {
        // Taps on the arrow do nothing when there is only one line or the selector is disabled.
        if (isMoreThanOneSubscription() && selectorEnabled) {
            if (selectorShowed) closeSelector();
            else openSelector();
        }
    }

    @OnClick(R.id.dim_background)
    public void clickDimBackground(View view) {
        closeSelector();
    }

    // public methods

    public void setSelectorSubscription(List<SubscriptionBo> subscriptions,
                                        SubscriptionBo phone) {
        this.subscriptions = subscriptions;
        // With one or zero lines the adapter is not given the list, because the selector cannot
        // open then.
        if (subscriptions.size() > 1) {
            adapter.setElements(subscriptions);
            adapter.notifyDataSetChanged();
        }
        // phone must not be null; changeSelectedLine reads its default flag, name and number.
        selectedSubscription = phone;
        titleLayout.setVisibility(VISIBLE);
        changeSelectedLine();
    }

    /**
     * Without a listener the choice is not applied, but the list still closes.
     */
    void onLineClicked(SubscriptionBo subscriptionBo) {
        if (lineSelectorListener != null) {
            selectedSubscription = subscriptionBo;
            changeSelectedLine();
            lineSelectorListener.onChangeSubscription(subscriptionBo);
        }
        closeSelector();
    }

    /**
     * Only forwards the request; the star changes when the caller answers with setDefaultLine.
     */
    void onChangeDefaultClicked(SubscriptionBo subscriptionBo) {
        if (lineSelectorListener != null) {
            lineSelectorListener.onChangeDefaultSubscription(subscriptionBo);
        }
    }

    public void setDefaultLine(SubscriptionBo phone) {
        updateDefaultLine(phone);
        // updateDefaultLine has already redrawn the toolbar star; this refreshes the stars in the
        // list rows.
        adapter.notifyDataSetChanged();
    }

    public void setSelectedLine(SubscriptionBo phone) {
        // Matches with equals, and the adapter holds these same objects, so the refresh shows the
        // new selected row in bold.
        for (SubscriptionBo b : subscriptions) {
            if (b.equals(phone)) b.setSelected(true);
            else b.setSelected(false);
        }
        adapter.notifyDataSetChanged();
    }

    public void openSelector() {
        if (selectorShowed) return;
        selectorShowed = true;
        layoutSelector.setVisibility(View.VISIBLE);
        // Slides the list from one of its own heights above its place (relative Y -1.0) down into
        // place over 300 ms.
        Animation slideDown = new TranslateAnimation(
                TranslateAnimation.ABSOLUTE, 0.0f,
                TranslateAnimation.ABSOLUTE, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        slideDown.setDuration(300);
        dimBackground.setVisibility(View.VISIBLE);
        layoutSelector.startAnimation(slideDown);
        // Resetting to 0 before rotating by 180 always ends the arrow at 180.
        selectorIconView.setRotation(0);
        selectorIconView.animate().rotationBy(180).setDuration(300);
    }

    public void closeSelector() {
        if (!selectorShowed) return;
        selectorShowed = false;
        Animation slideUp = new TranslateAnimation(
                TranslateAnimation.ABSOLUTE, 0.0f,
                TranslateAnimation.ABSOLUTE, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
        slideUp.setDuration(300);
        slideUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                // The list is hidden only after the slide ends, so it stays drawn while it moves
                // up out of view.
                layoutSelector.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        layoutSelector.startAnimation(slideUp);
        // The dim layer goes INVISIBLE at once, while the list is still moving.
        dimBackground.setVisibility(View.INVISIBLE);
        // Starts at 180 and turns a further 180, ending at 360, which looks the same as 0.
        selectorIconView.setRotation(180);
        selectorIconView.animate().rotationBy(180).setDuration(300);
    }

    // listener setter

    public void setLineSelectorListener(LineSelectorListener lineSelectorListener) {
        this.lineSelectorListener = lineSelectorListener;
    }

    // setters overriden

    @Override
    public void setEnabled(boolean enabled) {
        // Drives the arrow's visibility and the selectorEnabled flag that clickLineSelector reads,
        // rather than View's own enabled state.
        renderSelectorIcon(enabled);
        this.selectorEnabled = enabled;
    }

    // private views rendering

    private void changeSelectedLine() {
        // renderStarIcon calls setEnabled, which draws the arrow; the next line draws it again
        // from the list size. With three lines the arrow shows; with one, the star and the arrow
        // are INVISIBLE.
        renderStarIcon(selectedSubscription.isDefaultSubscription());
        renderSelectorIcon(subscriptions.size() > 1);
        renderLineName(selectedSubscription.getContactName());
        renderLinePhone(selectedSubscription.getMsisdn());
        // Re-flags the list so the adapter rows show the current line in bold.
        setSelectedLine(selectedSubscription);
    }

    private void renderSelectorIcon(boolean showIfMoreThanOne) {
        // Visible only when the caller allows it and there are at least two lines.
        if (showIfMoreThanOne && isMoreThanOneSubscription())
            selectorIconView.setVisibility(VISIBLE);
        else
            selectorIconView.setVisibility(INVISIBLE);
    }

    private void renderStarIcon(boolean defaultLine) {
        // This is also where selectorEnabled is kept in step with the list size.
        if (isMoreThanOneSubscription()) { // If multiple lines
            setEnabled(true);
            startIconView.setVisibility(VISIBLE);
            changeStarIcon(defaultLine);
        } else { // If only one line
            setEnabled(false);
            startIconView.setVisibility(INVISIBLE);
        }
    }

    private void renderLinePhone(String linePhone) {
        phoneNumber.setText(linePhone);
    }

    private void renderLineName(String lineName) {
        // A null name keeps the old text but hides it together with the separator.
        if (lineName != null) phoneName.setText(lineName);
        separator.setVisibility(lineName != null ? VISIBLE : GONE);
        phoneName.setVisibility(lineName != null ? VISIBLE : GONE);
    }

    private void updateDefaultLine(SubscriptionBo phone) {
        for (SubscriptionBo b : subscriptions) {
            if (b.equals(phone)) b.setDefaultSubscription(true);
            else b.setDefaultSubscription(false);
        }
        // Redraws the toolbar star from the selected line's flag, which the loop has just updated.
        renderStarIcon(selectedSubscription.isDefaultSubscription());
    }

    private void changeStarIcon(boolean isStar) {
        int starDrawable;
        if (isStar) starDrawable = R.drawable.selected_star;
        else starDrawable = R.drawable.unselected_star;
        startIconView.setBackground(ContextCompat.getDrawable(getContext(), starDrawable));
    }

    private boolean isMoreThanOneSubscription() {
        // Null-safe, so taps and drawing work before setSelectorSubscription is called.
        return subscriptions != null && subscriptions.size() > 1;
    }
}

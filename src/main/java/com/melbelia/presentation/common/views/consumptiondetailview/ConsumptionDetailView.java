/*
 * Shows a consumption total for data, voice or messages: a title, one or two numbers, a
 * disclaimer, and a collapsible list of per-entry details. Callers pass a TotalCountViewModel to
 * addData. It stores the block flag and the subscription, fills the header through
 * updateTotalView, then either attaches a fresh ConsumptionDetailAdapter or hides the toggle icon.
 * Taps on the header layout flip selectorShowed through openSelector and closeSelector. These
 * slide the list in or out and turn the arrow icon by 180 degrees.
 */
package com.melbelia.presentation.common.views.consumptiondetailview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.R;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.presentation.common.bean.consumption.count.TotalCountViewModel;
import com.melbelia.presentation.common.utils.SizeUtils;
import com.melbelia.presentation.common.utils.SubscriptionUtils;
import com.melbelia.presentation.common.utils.TimeUtils;
import com.melbelia.presentation.common.views.textview.NumberMelbeliaTextView;

public class ConsumptionDetailView extends LinearLayout {

    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.sub_title)
    TextView subtitleTextView;
    @BindView(R.id.number_text)
    NumberMelbeliaTextView numberTextView;
    @BindView(R.id.number_text_aux)
    NumberMelbeliaTextView auxNumberTextView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.selector_icon)
    ImageView selectorIconView;

    @BindView(R.id.disclaimer)
    TextView disclaimerView;

    /**
     * clickLineSelector reads selectorShowed to choose between open and close. selectorBlocked,
     * set by addData, makes header taps do nothing.
     */
    private boolean selectorShowed;
    private boolean selectorBlocked;

    private ConsumptionDetailAdapter adapter;
    private SubscriptionBo subscriptionBo;

    public ConsumptionDetailView(Context context) {
        super(context);
        init();
    }

    public ConsumptionDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConsumptionDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ConsumptionDetailView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views are bound here, after the constructors' inflate has added the child layout. The
        // bound fields and the recycler setup are not ready until this callback has run.
        ButterKnife.bind(this);
        initializeRecyclerView();
    }

    private void init() {
        selectorShowed = false;
        // Passing this view as the parent attaches the inflated children directly under this
        // LinearLayout.
        inflate(getContext(), R.layout.view_consumption_detail, this);
    }

    private void initializeRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
    }

    public void addData(TotalCountViewModel totalCountViewModel,
                        boolean blockSelector, SubscriptionBo subscriptionBo) {
        // Both fields are assigned before updateTotalView because it reads subscriptionBo to
        // choose the prepaid title.
        this.selectorBlocked = blockSelector;
        this.subscriptionBo = subscriptionBo;
        updateTotalView(totalCountViewModel);

        final TotalCountViewModel data = totalCountViewModel;
        if (!selectorBlocked) {
            // A new adapter is built on every unblocked call, so the list mirrors the latest
            // model. When blocked, the previous adapter stays attached, but the list is animated
            // closed and the icon hidden.
            adapter = new ConsumptionDetailAdapter(data);
            recyclerView.setAdapter(adapter);
            selectorIconView.setVisibility(View.VISIBLE);

        } else {
            selectorIconView.setVisibility(View.GONE);
            closeSelector();
        }
    }

    private void updateTotalView(TotalCountViewModel totalCountViewModel) {
        // Each branch picks the title by prepaid state, then fills the number views. DATA and
        // VOICE make the disclaimer visible, while MESSAGES leaves it as it was and hides the
        // selector icon.
        switch (totalCountViewModel.getType()) {
            case DATA:
                Float valueNumberDataTotal;
                String valueUnitTotal;
                if (SubscriptionUtils.isPrepaid(subscriptionBo)) {
                    titleTextView.setText(getContext().getString(R.string.detail_prepaid_consumption_title));
                } else {
                    titleTextView.setText(getContext().getString(R.string.detail_consumption_title));
                }
                auxNumberTextView.setVisibility(View.GONE);
                // SizeUtils splits the byte total into a numeric part and a unit label, and the
                // pair goes to the main number view. The auxiliary view is hidden because data
                // needs one value.
                valueNumberDataTotal = SizeUtils.floatReadableByteCount(totalCountViewModel.getTotalCount());
                valueUnitTotal = SizeUtils.humanReadableUnits(totalCountViewModel.getTotalCount());

                numberTextView.setValue(valueNumberDataTotal, valueUnitTotal);
                disclaimerView.setText(R.string.consumption_data_disclaimer);
                disclaimerView.setVisibility(View.VISIBLE);
                break;
            case VOICE:
                if (SubscriptionUtils.isPrepaid(subscriptionBo)) {
                    titleTextView.setText(getContext().getString(R.string.detail_prepaid_consumption_title));
                } else {
                    titleTextView.setText(getContext().getString(R.string.detail_consumption_title));
                }
                auxNumberTextView.setVisibility(View.VISIBLE);
                // The total is split into minutes for the main view and leftover seconds for the
                // auxiliary view.
                Long minutesValue = TimeUtils.minutesOfDuration(totalCountViewModel.getTotalCount());
                Long secondsValue = TimeUtils.secondsOfDuration(totalCountViewModel.getTotalCount());
                // Minutes are hidden when the duration is below one minute
                if (minutesValue > 0 || secondsValue == 0) {
                    numberTextView.setValue(minutesValue, getContext().getString(R.string.unit_minute).toUpperCase());
                }
                else {
                    numberTextView.reset();
                }
                if (secondsValue > 0) {
                    auxNumberTextView.setValue(secondsValue, getContext().getString(R.string.unit_second).toUpperCase());
                }
                else {
                    auxNumberTextView.reset();
                }
                disclaimerView.setText(getContext().getString(R.string.consumption_data_disclaimer));
                disclaimerView.setVisibility(View.VISIBLE);
                break;
            case MESSAGES:
                if (SubscriptionUtils.isPrepaid(subscriptionBo)) {
                    titleTextView.setText(getContext().getString(R.string.detail_prepaid_consumption_title_msg));
                } else {
                    titleTextView.setText(getContext().getString(R.string.detail_consumption_title_msg));
                }
                auxNumberTextView.setVisibility(View.GONE);
                // The count is narrowed to int because getQuantityString picks the plural wording
                // from an int quantity.
                int totalCount = totalCountViewModel.getTotalCount().intValue();
                String textUnit = getContext().getResources().getQuantityString(R.plurals.messages_text, totalCount);
                numberTextView.setValue(totalCountViewModel.getTotalCount(), textUnit);
                selectorIconView.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick(R.id.layout)
    public void clickLineSelector(View view) {
        // Taps are ignored while addData has blocked the selector.
        if (selectorBlocked) {
            return;
        }
        if (selectorShowed) {
            closeSelector();
        } else {
            openSelector();
        }
    }

    public void openSelector() {
        selectorShowed = true;
        // The list is made visible before animating so the slide is drawn. It starts one
        // own-height above its place and ends in place over 300 ms.
        recyclerView.setVisibility(View.VISIBLE);
        Animation anim = new TranslateAnimation(
                Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        anim.setDuration(300);
        recyclerView.startAnimation(anim);

        // Resetting to 0 first makes the icon end at 180 degrees whatever rotation an earlier
        // animation left behind.
        selectorIconView.setRotation(0.0f);
        selectorIconView.animate().rotationBy(180.0f).setDuration(300);

    }

    public void closeSelector() {
        selectorShowed = false;
        Animation anim = new TranslateAnimation(
                Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        anim.setDuration(300);
        // The list is hidden only when the slide-up ends, so it stays drawn while moving. Hiding
        // it at once would cut the animation short.
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                recyclerView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        recyclerView.startAnimation(anim);

        // The icon starts at 180 and turns another 180 to 360, which looks the same as the 0 that
        // openSelector starts from.
        selectorIconView.setRotation(180.0f);
        selectorIconView.animate().rotationBy(180.0f).setDuration(300);

    }

}

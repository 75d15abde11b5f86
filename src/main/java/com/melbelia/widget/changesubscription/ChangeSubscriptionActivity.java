/*
 * Lets the user pick which active phone line a home-screen widget shows. onCreate reads the widget
 * id from the launching intent and asks the injected presenter to load lines; the answer comes
 * back through onSubscriptionLoaded or onError. A tap on a row, or a single loaded line, stores
 * the choice, sets RESULT_OK with the widget id, broadcasts an update to the widget provider class
 * of that widget and finishes. The presenter must already be injected when onCreate calls it,
 * which setupComponent does through the Dagger component.
 */
package com.melbelia.widget.changesubscription;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelia.R;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.presentation.common.BaseActivity;
import com.melbelia.presentation.common.constants.GlobalConstants;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.widget.WidgetUtils;
import com.melbelia.widget.big.BigWidgetProvider;
import com.melbelia.widget.bundle.BundleWidgetProvider;
import com.melbelia.widget.changesubscription.di.ChangeSubscriptionModule;
import com.melbelia.widget.changesubscription.di.DaggerChangeSubscriptionComponent;
import com.melbelia.widget.small.SmallWidgetProvider;

import java.util.List;

import javax.inject.Inject;

/**
 * Shows a list of lines where the user can tap any of them.
 */
public class ChangeSubscriptionActivity extends BaseActivity implements ChangeSubscriptionView, SubscriptionAdapter.SubscriptionsListener {
    public static final String TAG = "ChangeSubscripActivity";

    @BindView(R.id.subscription_list)
    RecyclerView recyclerView;
    /**
     * Id of the widget being configured, or AppWidgetManager.INVALID_APPWIDGET_ID when the intent
     * carries none; it is used in every presenter call and in the result intent.
     */
    private int widgetId;
    private SubscriptionAdapter adapter;

    @Inject
    ChangeSubscriptionPresenter presenter;

    @Override
    protected String setScreenName() {
        return null;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so that leaving before any selection, by back press or any other path, reports
        // the configuration as cancelled to the widget host.
        setResult(RESULT_CANCELED);
        setContentView(R.layout.activity_change_subscription);
        ButterKnife.bind(this);
        widgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        // The adapter must exist before initializeRecyclerView attaches it, and both must exist
        // before loading, because the reply calls onSubscriptionLoaded, which feeds the adapter.
        initializeAdapter();
        initializeRecyclerView();
        presenter.loadSubscriptions(widgetId, true);
    }

    @Override protected void setupComponent(ApplicationComponent appComponent) {
        DaggerChangeSubscriptionComponent.builder().applicationComponent(appComponent).changeSubscriptionModule(new ChangeSubscriptionModule(this)).build().inject(this);
    }

    private void initializeRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Tells the RecyclerView that its own size does not depend on how many rows the adapter
        // holds.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    private void initializeAdapter() {
        adapter = new SubscriptionAdapter(this);
    }

    @Override public void onSubscriptionSelected(SubscriptionBo subscription) {
        // Stores the chosen line for this widget and marks the widget configured before any update
        // broadcast below is sent.
        presenter.setSelectedSubscription(widgetId, subscription);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        AppWidgetProviderInfo info = appWidgetManager.getAppWidgetInfo(widgetId);
        // Any exception here is printed and skipped, for example when the host knows no widget
        // with this id and info is null. The activity still finishes, and the result then stays
        // RESULT_CANCELED.
        try {
            String widgetProviderStr = info.provider.getClassName();

            // Switches the result to RESULT_OK only once a provider was found for the widget.
            notifyEndConfigurationWidget(widgetId);

            // The provider class name picks which widget family to refresh; a class that matches
            // none of the three constants gets no broadcast.
            if (widgetProviderStr.equals(WidgetUtils.BIG_WIDGET_PROVIDER)) {
                Log.d(TAG, "SUBSCRIPTION " + subscription + " SELECTED: Update all BIG WIDGETS");
                updateAllWidgets(this, GlobalConstants.BIG_WIDGET);
            } else if (widgetProviderStr.equals(WidgetUtils.SMALL_WIDGET_PROVIDER)) {
                Log.d(TAG, "SUBSCRIPTION " + subscription + " SELECTED: Update all SMALL WIDGETS");
                updateAllWidgets(this, GlobalConstants.SMALL_WIDGET);
            } else if (widgetProviderStr.equals(WidgetUtils.BUNDLE_WIDGET_PROVIDER)) {
                Log.d(TAG, "SUBSCRIPTION " + subscription + " SELECTED: Update all BUNDLE WIDGETS");
                updateAllWidgets(this, GlobalConstants.BUNDLE_WIDGET);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        finish();
    }

    /**
     * Lanzar broadcast para que se actualicen todos los widgets
     */
    private void updateAllWidgets(Context context, int sizeWidget) {
        Intent updateIntent;
        // Any sizeWidget other than BIG_WIDGET or SMALL_WIDGET, not only BUNDLE_WIDGET, targets
        // BundleWidgetProvider.
        if (sizeWidget == GlobalConstants.BIG_WIDGET) {
            updateIntent = new Intent(context, BigWidgetProvider.class);
        } else if (sizeWidget == GlobalConstants.SMALL_WIDGET) {
            updateIntent = new Intent(context, SmallWidgetProvider.class);
        } else {
            updateIntent = new Intent(context, BundleWidgetProvider.class);
        }
        // The explicit component plus this custom action sends the broadcast to that provider
        // class only; what it redraws is up to the provider.
        updateIntent.setAction("com.melbelia.widget.UPDATE_WIDGET");
        sendBroadcast(updateIntent);
    }

    private void notifyEndConfigurationWidget(int widgetId) {
        // An intent carrying only the widget id is the result the widget host expects from a
        // configuration activity.
        Intent intent = new Intent();
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        setResult(RESULT_OK, intent);
    }

    @Override public void onSubscriptionLoaded(List<SubscriptionBo> subscriptions) {
        // With exactly one active line there is nothing to choose, so it is selected at once and
        // the activity finishes without showing the list; an empty list is shown as an empty list.
        if (subscriptions.size() == 1) {
            onSubscriptionSelected(subscriptions.get(0));
        } else {
            // setElements replaces the list, so the adapter must then be told the whole data set
            // changed.
            adapter.setElements(subscriptions);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the message, then ends with RESULT_CANCELED and the widget id, so the host treats the
     * widget as not configured.
     */
    @Override public void onError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        Intent intent = new Intent();
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    /**
     * Reuses onError with the not-logged-in text, so this case also cancels the configuration.
     */
    @Override public void showNotLoginError() {
        onError(getString(R.string.not_loged_msg));
    }
}

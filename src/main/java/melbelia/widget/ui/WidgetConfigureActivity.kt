/*
 * Runs the setup screen shown when a home-screen widget is placed, and decides which subscription
 * that widget will display. onCreate reads the widget id from the launch intent and checks login
 * by blocking until the result is known. A logged-in user gets a list of subscriptions loaded in a
 * coroutine, and picking one stores its fields in WidgetPrefs under that widget id. Without login
 * the widget is rendered at once. Every successful path ends in updateWidget, which returns
 * RESULT_OK with the id and finishes; a missing id finishes with the RESULT_CANCELED set first.
 */
package melbelia.widget.ui

import melbelia.R
import usage.isNetworkAvailable

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.contracts.ContractListAdapter
import app.ui.binding.ListLayoutBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import androidx.lifecycle.Observer
import kotlinx.coroutines.runBlocking
import app.ui.dialog.LogLevel
import app.model2.LoginModel
import app.model2.SubscriptionModel
import app.widget2.WidgetPrefs
import app.widget.WidgetRenderer
import melbelia.entity.UserSubscriptions
import melbelia.presentation.base.AppApplication
import melbelia.widget.model.SubscriptionsException
import app.widget.data.WidgetDataRepository

class WidgetConfigureActivity : Activity() {
    /**
     * Stays INVALID_APPWIDGET_ID until read from the intent extras; it is also the key for every
     * prefs write and the id returned in the result.
     */
    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID

    private lateinit var binding: ListLayoutBinding

    private lateinit var recyclerView: RecyclerView
    private lateinit var progressConfigure: ProgressBar
    private lateinit var rvError: LinearLayout
    private lateinit var tvError: TextView
    private lateinit var tvErrorRefresh: TextView
    /**
     * These views are assigned only in the logged-in branch with a valid id, and loadSubscriptions
     * and the show and hide helpers read them, so calling those on any other path throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ContractListAdapter

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so retries can still
     * launch, and Dispatchers.Main lets coroutine bodies touch views directly.
     */
    private val uiScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Holds a closure that detaches the observeForever observer added in loadSubscriptions, which
     * is not tied to any lifecycle and must be removed by hand.
     */
    private var removeSubscriptionsObserver: (() -> Unit)? = null

    override fun onDestroy() {
        // Cancelling first stops a load that is still running before the observer is detached and
        // the activity goes away.
        uiScope.cancel()
        removeSubscriptionsObserver?.invoke()
        removeSubscriptionsObserver = null
        super.onDestroy()
    }

    public override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)

        // Set the result to CANCELED.  This will cause the widget host to cancel
        // out of the widget placement if the user presses the back button.
        setResult(RESULT_CANCELED)

        binding = ListLayoutBinding.inflate(layoutInflater).also { setContentView(it.root) }
        val app = applicationContext as AppApplication

        val widgetUseCases: WidgetDataRepository = app.widgetUseCases
        val prefs = WidgetPrefs(app)

        val login: LoginModel
        // onCreate waits here for the suspend login check so that the branch below can read
        // login.isLogin synchronously.
        runBlocking {
            val loggedIn = widgetUseCases.isUserLogged()
            login = LoginModel(loggedIn, "")
            widgetUseCases.isUserLogged()
        }
        // When the configuration activity is first launched and the context that will hold the
        // widget is added, find the widget's unique ID from the start intent.
        val intent = intent
        val extras = intent.extras
        if (extras != null) {
            // A missing extra falls back to INVALID_APPWIDGET_ID, which ends in finish below.
            appWidgetId = extras.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
            )

            if (login.isLogin) {
                // If the intent doesn't have a widget ID, then we should not continue
                if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                    recyclerView = findViewById(R.id.list_layout_rcv)
                    progressConfigure = findViewById(R.id.list_layout_progressbar)
                    rvError = findViewById(R.id.error_message_view)
                    tvError = findViewById(R.id.error_text_view)
                    tvErrorRefresh = findViewById(R.id.error_refresh_btn)

                    recyclerView.setLayoutManager(LinearLayoutManager(this))
                    adapter = ContractListAdapter()
                    recyclerView.setAdapter(adapter)

                    // The loader fills this list and it is also set as the adapter's items, so new
                    // rows show after notifyDataSetChanged.
                    val subscriptions: MutableList<SubscriptionModel> = ArrayList()

                    // Dispatchers.Main dispatches the launch instead of running it inline, so the
                    // coroutine body runs after onCreate returns and therefore after adapter.items
                    // is assigned.
                    loadSubscriptions(widgetUseCases, subscriptions)

                    // Set button click listener to retry loading subscriptions
                    tvErrorRefresh.setOnClickListener(
                        View.OnClickListener {
                            loadSubscriptions(widgetUseCases, subscriptions)
                        }
                    )

                    adapter.items = subscriptions

                    // The selected subscription's fields are written under this widget id before
                    // updateWidget, which receives the same prefs, renders and closes the screen.
                    adapter.setOnItemClickListener { selectedItem: SubscriptionModel ->
                        prefs.setMisdn(appWidgetId, selectedItem.msisdn)
                        prefs.setPayType(appWidgetId, selectedItem.pay_type)
                        prefs.setBillCycleType(appWidgetId, selectedItem.bill_cycle_type)
                        prefs.setRegisterDate(appWidgetId, selectedItem.register_date)
                        prefs.setPendingWidgetId(appWidgetId, true)
                        updateWidget(
                            this@WidgetConfigureActivity.applicationContext,
                            widgetUseCases,
                            prefs
                        )
                    }
                }
            } else {
                // Not logged in: update the widget right away and finish
                if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                    // Without login no list is shown; the widget is rendered from whatever prefs
                    // already hold and the screen returns RESULT_OK straight away.
                    updateWidget(
                        this@WidgetConfigureActivity.applicationContext,
                        widgetUseCases,
                        prefs
                    )
                }
            }
        }

        // If this activity was started with an intent without an app widget ID, finish.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            // This covers both null extras and an extras bundle without an id; the earlier
            // RESULT_CANCELED is what the host receives.
            finish()
        }
    }

    /**
     * Loads subscriptions into the shared list on uiScope, switching between loading, content and
     * error views; the retry button calls it again with the same list.
     */
    private fun loadSubscriptions(widgetUseCases: WidgetDataRepository, subscriptions: MutableList<SubscriptionModel>) {
        uiScope.launch {
            val context = this@WidgetConfigureActivity.applicationContext

            // Check if the network is available before attempting an API call
            if (!context.isNetworkAvailable()) {
                // Show an error message indicating no internet connection
                this@WidgetConfigureActivity.showError(context.getString(R.string.error_no_network))

                // Returning before showLoading leaves the error view with its retry button on
                // screen.
                return@launch
            }

            try {
                // The list stays hidden until the observer below fires or the catch block runs.
                showLoading()

                val subsResponse = widgetUseCases.getSubscriptions(context)

                // Detaching any previous observer first keeps repeated retries from stacking
                // observers on subscriptionsData.
                removeSubscriptionsObserver?.invoke()
                // The emitted value is ignored; any emission only reveals the list and hides the
                // error layout.
                val observer = Observer { subsModel: UserSubscriptions? ->
                    this@WidgetConfigureActivity.showContent()
                    this@WidgetConfigureActivity.hideErrorLayout()
                }
                // observeForever delivers the current LiveData value at once if one is already
                // set, so content can appear right after registration.
                widgetUseCases.subscriptionsData.observeForever(observer)
                removeSubscriptionsObserver = { widgetUseCases.subscriptionsData.removeObserver(observer) }

                if (subsResponse.size.equals(0)) {
                    val logLevel = LogLevel.VERBOSE
                }

                // Each response entry becomes one SubscriptionModel; the first five fields are
                // passed by position and the rest by name.
                for (it in subsResponse) {
                    subscriptions.add(
                        SubscriptionModel(
                            it.bill_cycle_type,
                            it.msisdn,
                            it.pay_type,
                            it.appendant_product_name,
                            it.product_id,
                            register_date = it.register_date,
                            sub_states_type_ws = it.sub_states_type_ws,
                            subscriber_id = it.subscriber_id,
                            additional = it.additional
                        )
                    )
                }
                // The adapter is told of the change only once, after every entry has been
                // appended.
                adapter.notifyDataSetChanged()
            } catch (e: SubscriptionsException) {
                // showError runs after this and hides the list again, so the error view with the
                // exception's displayMessage is what stays visible.
                this@WidgetConfigureActivity.showContent()

                this@WidgetConfigureActivity.showError(e.displayMessage)
            }
        }
    }

    /**
     * Leaves the error layout alone; hideErrorLayout handles that separately.
     */
    fun showContent() {
        progressConfigure.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
    }

    private fun hideErrorLayout() {
        rvError.visibility = View.GONE
    }

    fun showLoading() {
        progressConfigure.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
    }

    /**
     * Shows only the error view, whose retry button calls loadSubscriptions again.
     */
    private fun showError(message: String) {
        progressConfigure.visibility = View.GONE
        recyclerView.visibility = View.GONE
        rvError.visibility = View.VISIBLE
        tvError.setText(message)
    }

    /**
     * Renders the widget for appWidgetId, then replaces the earlier RESULT_CANCELED with RESULT_OK
     * and finishes, which also triggers the cleanup in onDestroy.
     */
    private fun updateWidget(
        context: Context, widgetUseCases: WidgetDataRepository, prefs: WidgetPrefs
    ) {
        val appWidgetManager = AppWidgetManager.getInstance(context)

        WidgetRenderer.updateWidget(context, appWidgetManager, appWidgetId, widgetUseCases, prefs)

        // Make sure we pass back the original appWidgetId
        val resultValue = Intent()
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // The host places the widget only when the result is RESULT_OK and carries this id.
        setResult(RESULT_OK, resultValue)
        finish()
    }
}

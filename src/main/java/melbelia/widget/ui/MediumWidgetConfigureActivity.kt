/*
 * Runs when a medium widget is placed, and picks which subscription the widget will show. It
 * starts with a canceled result, reads the widget id from the launch extras and asks
 * widgetUseCases whether a user is logged in. With no login, it draws the widget at once and
 * returns RESULT_OK. With a login, it lists subscriptions fetched on a main-thread coroutine
 * scope; tapping one stores its fields in WidgetPrefs under the widget id, then draws the widget
 * and finishes. onDestroy cancels that scope and detaches the LiveData observer that loading
 * registered.
 */
package melbelia.widget.ui

import melbelia.R

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.contracts.ContractListAdapter
import app.model2.LoginModel
import app.model2.SubscriptionModel
import app.ui.binding.ProgressListBinding
import app.widget.WidgetViewUpdater
import app.widget.data.WidgetDataRepository
import app.widget2.WidgetPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import melbelia.presentation.base.AppApplication
import melbelia.widget.model.SubscriptionsException
import usage.isNetworkAvailable

class MediumWidgetConfigureActivity : Activity() {
    private lateinit var binding: ProgressListBinding
    /**
     * Stays INVALID until it is read from the launch extras; onCreate finishes the activity if it
     * is still INVALID at the end.
     */
    private var widgetId: Int = AppWidgetManager.INVALID_APPWIDGET_ID

    /**
     * These views and the adapter are assigned only on the logged-in, valid-id path of onCreate;
     * reading them before that throws UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var tvError: TextView
    private lateinit var tvErrorRefresh: TextView
    private lateinit var rvError: LinearLayout
    private lateinit var adapter: ContractListAdapter

    private lateinit var progressConfigure: ProgressBar

    /**
     * Runs on each emission of subscriptionsData once loading has registered it; whatever the
     * value, it swaps the spinner for the list and hides the error block.
     */
    private val subsObserver = Observer<Any?> { _ ->
        showList()
        hideErrorView()
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so a later retry tap can
     * still launch; the Main dispatcher lets the coroutine touch views directly.
     */
    private val uiScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onDestroy() {
        // Cancelling first stops an in-flight load from touching the views of a destroyed
        // activity.
        uiScope.cancel()
        (applicationContext as AppApplication).widgetUseCases.subscriptionsData.removeObserver(subsObserver)
        super.onDestroy()
    }

    /**
     * Appends the fetched subscriptions to the list the adapter holds as its items, then notifies
     * the adapter. Every call receives the same list instance from onCreate.
     */
    private fun loadSubscriptions(
        widgetUseCases: WidgetDataRepository,
        subscriptions: MutableList<SubscriptionModel>
    ) {
        uiScope.launch {
            // With no network, the error block is shown and nothing is fetched; the retry text is
            // then the way to try again.
            if (!applicationContext.isNetworkAvailable()) {
                showErrorMessage(applicationContext.getString(R.string.no_network))
                return@launch
            }
            try {
                // The spinner replaces the list while the suspend call below runs.
                showProgress()
                val subscriptionLocal = widgetUseCases.getSubscriptions(applicationContext)
                // observeForever is not bound to a lifecycle, which is why onDestroy must remove
                // the observer explicitly.
                widgetUseCases.subscriptionsData.observeForever(subsObserver)
                // Each result is copied field by field into a new SubscriptionModel and appended
                // in place.
                subscriptionLocal.forEach {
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
                            additional = it.additional,
                        )
                    )
                }
                // The list was changed in place, so the whole adapter is told to rebind.
                adapter.notifyDataSetChanged()
            } catch (e: SubscriptionsException) {
                showList()
                showErrorMessage(e.displayMessage)
            }
        }
    }

    /**
     * Leaves the error block as it is; the observer pairs this call with hideErrorView.
     */
    fun showList() {
        progressConfigure.isVisible = false
        recyclerView.isVisible = true
    }

    private fun hideErrorView() {
        rvError.isVisible = false
    }

    /**
     * Error state: spinner and list hidden, error block visible with the given text.
     */
    private fun showErrorMessage(message: String) {
        progressConfigure.isVisible = false
        recyclerView.isVisible = false
        rvError.isVisible = true
        tvError.text = message
    }

    /**
     * Leaves the error block's visibility unchanged.
     */
    fun showProgress() {
        progressConfigure.isVisible = true
        recyclerView.isVisible = false
    }

    /**
     * Draws the widget before returning RESULT_OK with its id, so the host shows content as soon
     * as configuration is accepted.
     */
    private fun saveAndFinish(
        context: Context,
        widgetUsesCases: WidgetDataRepository,
        widetPrefs: WidgetPrefs,
    ) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        WidgetViewUpdater.updateWidget(
            context,
            appWidgetManager,
            widgetId,
            widgetUsesCases,
            widetPrefs
        )
        val resultValue = Intent()
        resultValue.putExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId
        )
        setResult(RESULT_OK, resultValue)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Until this is replaced, backing out or finishing early reports the widget as not
        // configured to the host.
        setResult(RESULT_CANCELED)

        binding = ProgressListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val application = applicationContext as AppApplication
        val widgetUsesCases = application.widgetUseCases
        val widgetPrefs = WidgetPrefs(application)
        lateinit var loginModel: LoginModel
        // runBlocking holds the main thread until isUserLogged returns; the login flag then
        // chooses between accepting at once and showing the list.
        runBlocking<Unit> {
            loginModel = LoginModel(widgetUsesCases.isUserLogged(), "")
            widgetUsesCases.isUserLogged()
        }
        val intent = intent
        val extras = intent.extras
        // Without extras, widgetId stays INVALID and the check at the end finishes with the
        // canceled result.
        if (extras != null) {
            widgetId = extras.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
            )
            // Testing != true treats false and null alike as logged out, and the widget is
            // accepted without a subscription being picked.
            if (loginModel.isLogin != true) {
                if (widgetId != AppWidgetManager.INVALID_APPWIDGET_ID)
                    saveAndFinish(applicationContext, widgetUsesCases, widgetPrefs)
            } else {

                if (widgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                    recyclerView = findViewById(R.id.recyclerView)
                    progressConfigure = findViewById(R.id.progress)
                    rvError = findViewById(R.id.rv_error)
                    tvError = findViewById(R.id.tvMessageError)
                    tvErrorRefresh = findViewById(R.id.tvMessageErrorRefresh)

                    recyclerView.layoutManager = LinearLayoutManager(this)
                    adapter = ContractListAdapter()
                    recyclerView.adapter = adapter

                    // This one list is filled by loadSubscriptions and set as adapter.items, so
                    // appends appear after notifyDataSetChanged.
                    val subscriptions = mutableListOf<SubscriptionModel>()

                    loadSubscriptions(widgetUsesCases, subscriptions)

                    // Refresh data after error
                    tvErrorRefresh.setOnClickListener {
                        loadSubscriptions(widgetUsesCases, subscriptions)
                    }

                    // launch on the Main dispatcher posts the coroutine body, so this assignment
                    // happens before the fetch starts filling the list.
                    adapter.items = subscriptions
                    // Each tap stores the chosen subscription under widgetId; null street, product
                    // name and product id are stored as "". saveAndFinish then draws the widget
                    // from these prefs.
                    adapter.setOnItemClickListener { selectedItem ->
                        widgetPrefs.setMisdn(widgetId, selectedItem.msisdn)
                        widgetPrefs.setPayType(widgetId, selectedItem.pay_type)
                        widgetPrefs.setBillCycleType(widgetId, selectedItem.bill_cycle_type)
                        widgetPrefs.setRegisterDate(widgetId, selectedItem.register_date)
                        widgetPrefs.setSubscriberId(widgetId, selectedItem.subscriber_id)
                        widgetPrefs.setState(widgetId, selectedItem.sub_states_type_ws)
                        widgetPrefs.setStreet(widgetId, selectedItem.complete_street ?: "")
                        widgetPrefs.setProductName(widgetId, selectedItem.appendant_product_name ?: "")
                        widgetPrefs.setProductId(widgetId, selectedItem.product_id ?: "")
                        widgetPrefs.setIsAdditional(widgetId, selectedItem.additional)
                        widgetPrefs.setPendingWidgetId(widgetId, true)
                        saveAndFinish(applicationContext, widgetUsesCases, widgetPrefs)
                    }
                }
            }
        }
        // Covers missing extras and an invalid id on both paths.
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
        }
    }
}

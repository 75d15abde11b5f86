/*
 * Runs as the configuration screen for a home-screen widget. It reads the widget id from the
 * launching intent, checks login through the application's widget use cases, and then either lists
 * the user's subscriptions or finishes at once. Subscriptions are fetched in a main-thread
 * coroutine scope into a list the adapter shows, and the progress, list and error views are
 * switched as the fetch goes on. Tapping a row stores that subscription's fields in WidgetPrefs
 * under the widget id, then finishWithWidgetUpdate draws the widget and returns RESULT_OK.
 * onDestroy cancels the scope and removes the LiveData observer.
 */
package melbelia.widget.ui

import melbelia.R

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.contracts.ContractListAdapter
import app.model2.LoginModel
import app.model2.SubscriptionModel
import app.ui.binding.LoadingListBinding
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
import app.widget.updateWidgetContent

class SmallWidgetConfigureActivity : Activity() {

    lateinit var recyclerView: RecyclerView
    lateinit var adapter: ContractListAdapter
    /**
     * Keeps INVALID_APPWIDGET_ID when the intent has no extras or no id, and onCreate then
     * finishes with only the cancelled result.
     */
    var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    lateinit var binding: LoadingListBinding

    /**
     * These views are bound only on the logged-in path with a valid id, and the show and hide
     * helpers below read them, so those helpers must run only after that binding.
     */
    lateinit var  rvError: LinearLayout
    lateinit var  tvError: TextView
    lateinit var tvErrorRefresh: TextView
    lateinit var progressConfigure: ProgressBar

    /**
     * Any emission of subscriptionsData, whatever its value, shows the list and hides the error
     * panel. loadSubscriptions registers it only after a fetch succeeds.
     */
    private val subsObserver = Observer<Any?> { _ ->
        showSubscriptionList()
        hideErrorView()
    }

    /**
     * The Main dispatcher keeps view updates on the UI thread, and SupervisorJob keeps one failed
     * launch from cancelling the others.
     */
    private val uiScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onDestroy() {
        // Cancelling before super stops running fetches from touching the views of a finishing
        // activity.
        uiScope.cancel()
        (applicationContext as AppApplication).widgetUseCases.subscriptionsData.removeObserver(subsObserver)
        super.onDestroy()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set default result to canceled
        setResult(RESULT_CANCELED)
        binding = LoadingListBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)

        val mApp = applicationContext as AppApplication
        val widgetUsesCases = mApp.widgetUseCases
        val prefs = WidgetPrefs(mApp)

        // Blocks the main thread until isUserLogged returns, so the login flag is known before any
        // view is set up. The second LoginModel argument is left empty.
        val login: LoginModel = runBlocking {
            val loginModel = LoginModel(widgetUsesCases.isUserLogged(), "")
            widgetUsesCases.isUserLogged()
            loginModel
        }

        // Check login status
        intent.extras?.let {appWidgetId = it.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
            // With a login and a valid id the picker is shown. Without a login, the else branch
            // updates the widget and finishes right away.
            if (login.isLogin) {
                if(appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID){
                recyclerView = findViewById(R.id.recyclerView)
                progressConfigure = findViewById(R.id.progressConfigure)
                rvError=findViewById(R.id.rvError)
                tvError=findViewById(R.id.tvError)
                    tvErrorRefresh = findViewById(R.id.tvErrorRefresh)
                // Setup RecyclerView
                recyclerView.layoutManager = LinearLayoutManager(this)
                adapter = ContractListAdapter()
                recyclerView.adapter = adapter

                // The initial load and every retry click share this one list, and
                // loadSubscriptions appends into it.
                val contractList = ArrayList<SubscriptionModel>()

                    // Call reusable loadSubscriptions function
                    loadSubscriptions(widgetUsesCases, contractList)
                    tvErrorRefresh.setOnClickListener{
                        // Call reusable loadSubscriptions function
                        loadSubscriptions(widgetUsesCases, contractList)
                    }

                    // Assigned while still empty; the coroutine in loadSubscriptions fills the
                    // list later and calls notifyDataSetChanged.
                    adapter.items = contractList
                // Handle item click to save account and finish widget setup
                adapter.setOnItemClickListener { vr ->
                    prefs.setMisdn(appWidgetId, vr.msisdn) // Save msisdn for this widgetId
                    prefs.setPayType(appWidgetId, vr.pay_type)
                    prefs.setBillCycleType(appWidgetId, vr.bill_cycle_type)
                    prefs.setRegisterDate(appWidgetId, vr.register_date)
                    prefs.setSubscriberId(appWidgetId, vr.subscriber_id)
                    prefs.setState(appWidgetId, vr.sub_states_type_ws)
                    // A null street, product name or product id is stored as an empty string.
                    prefs.setStreet(appWidgetId, vr.complete_street?:"")
                    prefs.setProductName(appWidgetId, vr.appendant_product_name?:"")
                    prefs.setProductId(appWidgetId, vr.product_id?:"")
                    prefs.setIsAdditional(appWidgetId, vr.additional)
                    // Set after every account field, just before the widget is drawn and the
                    // activity finishes.
                    prefs.setPendingWidgetId(appWidgetId,true)
                    finishWithWidgetUpdate(applicationContext, widgetUsesCases, prefs)
                }
                }
            }else {
                if(appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID){
                    finishWithWidgetUpdate(applicationContext, widgetUsesCases, prefs)
                } }
        }
        // Also covers an intent with no extras, because appWidgetId then keeps its default value.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
        }
    }



    /**
     * Without a network it shows the error text and returns before any progress is shown.
     * Otherwise it fetches, appends every result to subscriptionList and refreshes the adapter.
     * Only SubscriptionsException is caught here.
     */
    fun loadSubscriptions(
        widgetUsesCases: WidgetDataRepository,
        subscriptionList: MutableList<SubscriptionModel>
    ) {
        uiScope.launch {
            if (!applicationContext.isNetworkAvailable()) {
                showError(applicationContext.getString(R.string.error_no_network))
                return@launch
            }
            try {
                showProgress()
                val newList = widgetUsesCases.getSubscriptions(applicationContext)
                // Registered only after getSubscriptions returns without throwing.
                widgetUsesCases.subscriptionsData.observeForever(subsObserver)
                newList.forEach {
                    // Each fetched item is rebuilt as a SubscriptionModel: the first five fields
                    // are passed by position and the rest by name.
                    subscriptionList.add(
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
                adapter.notifyDataSetChanged()
            } catch (e: SubscriptionsException) {
                // The net result is the error panel alone, because showError then hides the list
                // and the progress bar again.
                showSubscriptionList()
                showError(e.displayMessage)
            }
        }
    }

    /**
     * Hides the progress bar and shows the list; it leaves the error panel as it is.
     */
    fun showSubscriptionList() {
        progressConfigure.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
    }
    private fun hideErrorView()  {
        rvError.visibility = View.GONE
    }

    /**
     * Hides the list while a fetch is running.
     */
    fun showProgress() {
        progressConfigure.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
    }

    private fun showError(message: String) {
        progressConfigure.visibility = View.GONE
        recyclerView.visibility = View.GONE
        rvError.visibility = View.VISIBLE
        tvError.text = message
    }

    /**
     * Draws the widget before setting the result, so it already has content when the host adds it.
     * The result intent carries the widget id the host expects back, and it replaces the
     * RESULT_CANCELED set in onCreate.
     */
    fun finishWithWidgetUpdate(
        context: Context,
        widgetUsesCases: WidgetDataRepository,
        prefs: WidgetPrefs
    ) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        updateWidgetContent(context, appWidgetManager, appWidgetId, widgetUsesCases, prefs)
        val resultValue = Intent()
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        setResult(Activity.RESULT_OK, resultValue)
        finish()
    }
}

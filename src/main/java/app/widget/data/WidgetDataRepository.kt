/*
 * Turns session and billing use-case calls into plain values the widgets can draw. It covers a
 * credential-based login check, a consumption model for one billing-cycle page, a total data
 * duration, and the active subscriptions. Each fetch stores the raw response in a private
 * LiveData, then maps it through ConsumptionMapper, and returns an empty default when the response
 * is null. Only the subscriptions response is readable from outside, through subscriptionsData.
 */
package app.widget.data

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.consumption.ConsumptionMapper
import app.model.ConsumptionType
import app.model.Origin
import app.model2.SubscriptionModel
import app.usecase.ConsumptionsByCycleRepository
import app.usecase.ConsumptionsRepository2
import app.usecase.CredentialLoader
import app.usecase.PinCodeRepository
import app.usecase.SessionRepository
import billing.consumption.ConsumptionModel
import melbelia.data.ws.api.simyoapi.model.ConsumptionsByCycleRequest
import melbelia.data.ws.api.simyoapi.model.ConsumptionsRequest
import melbelia.entity.Consumptions
import melbelia.entity.ConsumptionsByCycle
import melbelia.entity.Subscription
import melbelia.entity.UserSubscriptions
import melbelia.widget.model.ConsumptionException
import melbelia.widget.model.SubscriptionsException

/**
 * Loads data for the home screen widgets. Every request is tagged Origin.WIDGET, and any
 * failure is rethrown as a widget exception.
 */
class WidgetDataRepository(
        private val loadCredentialsUseCase: CredentialLoader,
        private val isLoggedInUseCase: SessionRepository,
        private val getSubscriptionsUseCase: PinCodeRepository,
        private val getConsumptionsByCycleUseCase: ConsumptionsByCycleRepository,
        private val getConsumptionsDataUseCase: ConsumptionsRepository2
) {
    /**
     * Hold the most recent raw responses. Of these, only subscriptionsLiveData is exposed.
     */
    private val subscriptionsLiveData = MutableLiveData<UserSubscriptions>()
    private val consumptionsByCycleLiveData = MutableLiveData<ConsumptionsByCycle>()
    private val consumptionsLiveData = MutableLiveData<Consumptions>()

    private val userLoggedLiveData = MutableLiveData<Boolean>()

    val subscriptionsData: LiveData<UserSubscriptions>
        get() = subscriptionsLiveData

    /**
     * Logged in means both stored values are non-null, so empty strings still count as logged in.
     */
    suspend fun isUserLogged(): Boolean {
        val (user, password) = loadCredentialsUseCase.loadCredentials()
        return user != null && password != null
    }

    suspend fun getConsumption(
        page: Int, subId: String, billingIdentifier: String, planId: String, context: Context
    ): ConsumptionModel {
        // Empty fallback, returned when the use case yields null instead of a cycle response.
        val model = ConsumptionModel();

        try {
            val consumptionsRequest =
                    ConsumptionsByCycleRequest(subId, page, billingIdentifier, planId )
            // The widgets call this from background threads, so the LiveData is posted.
            val consumptionData = getConsumptionsByCycleUseCase.getConsumptionsByCycle(consumptionsRequest, Origin.WIDGET)
            consumptionsByCycleLiveData.postValue(consumptionData)
            return consumptionData?.let {
                ConsumptionMapper.toConsumptionModel(it)
            } ?: model
        } catch (e: Exception) {
            // Any exception, including one thrown by the mapper, is replaced by
            // ConsumptionException. The original survives only as text in the message.
            throw ConsumptionException(context, "Error: $e")
        }
    }

    suspend fun getDataConsumption(
        billingIdentifier: String, month: Int, year: String, planId: String, msisdn: String,
        planClass: String, planType: String, tris: String, page: String,
        isGrouped: Boolean, context: Context):Long {
        val model = ConsumptionModel();

        try {
            // The arguments are positional, so their order must match the Subscription
            // constructor. That order differs from this method's parameters: planType and tris
            // come before planClass here.
            val subscription =
                Subscription(
                        billingIdentifier,
                        year,
                        planId,
                        msisdn,
                        planType,
                        tris,
                        planClass,
                        month,
                        page,
                        isGrouped)

            // Requests the DATA consumption type for the given month and page.
            val consumptionsRequest =
                    ConsumptionsRequest(
                            month, ConsumptionType.DATA, 1,
                            page
                    )
            val consumptionData = getConsumptionsDataUseCase.getConsumptions(subscription, consumptionsRequest, Origin.WIDGET)
            consumptionsLiveData.postValue(consumptionData)
            // Yields the mapper's total duration, or 0 when the use case returns null.
            return consumptionData?.let {
                ConsumptionMapper.totalDuration(it)
            } ?: 0L

        } catch (e: Exception) {
            throw ConsumptionException(context, "Error: $e")
        }
    }

    suspend fun getSubscriptions(context: Context): List<SubscriptionModel> {
        val model = listOf<SubscriptionModel>();

        try {
            // Unlike the consumption methods, this sets the value directly. LiveData only allows
            // that on the main thread, so callers must be on it.
            subscriptionsLiveData.value = getSubscriptionsUseCase.getSubscriptions(Origin.WIDGET)
            // Reads back the response just stored, so a null response gives the empty list.
            val subscriptionsData = subscriptionsLiveData.value
            return subscriptionsData?.let {
                ConsumptionMapper.activeSubscriptions(it)
            } ?: model
        } catch (e: Exception) {
            // Any failure during fetching or mapping becomes SubscriptionsException carrying the
            // original's text.
            throw SubscriptionsException(context, "Error: $e")
        }
    }


}

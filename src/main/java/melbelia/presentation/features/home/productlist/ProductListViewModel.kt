package melbelia.presentation.features.home.productlist

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.base.MelbeliaAppViewModel

/**
 * The user's products, filtered by connection type (fibre or mobile line) and by the search text,
 * which matches the alias or the number.
 */
class ProductListViewModel(app: Application) : MelbeliaAppViewModel(app) {

    enum class ConnectionType { FIBRA, LINEA }

    val subscriptions: LiveData<List<Subscription>> = CurrentUserData.subscriptions

    private val connectionType = MutableLiveData<ConnectionType?>(null)
    private val searchQuery = MutableLiveData("")

    val filteredSubscriptions = MediatorLiveData<List<Subscription>>().apply {
        addSource(subscriptions) { value = filter() }
        addSource(connectionType) { value = filter() }
        addSource(searchQuery) { value = filter() }
    }

    fun setConnectionType(type: ConnectionType) {
        connectionType.value = type
    }

    fun updateSearchQuery(query: String) {
        searchQuery.value = query
    }

    private fun filter(): List<Subscription> {
        val query = searchQuery.value.orEmpty().trim()
        return subscriptions.value.orEmpty().filter { subscription ->
            val typeMatches = when (connectionType.value) {
                ConnectionType.FIBRA -> subscription.isInternet
                ConnectionType.LINEA -> !subscription.isInternet
                null -> true
            }
            typeMatches && (query.isEmpty() ||
                subscription.alias.orEmpty().contains(query, ignoreCase = true) ||
                subscription.msisdn.contains(query))
        }
    }
}

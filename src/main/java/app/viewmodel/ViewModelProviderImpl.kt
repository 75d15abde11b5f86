package app.viewmodel

import androidx.lifecycle.viewmodel.internal.ViewModelProviders
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import kotlin.reflect.KClass

class ViewModelProviderImpl(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val extras: CreationExtras,
){
    /**
     * Returns the ViewModel stored under [key] or creates a new one with the factory and
     * stores it.
     *
     * @param modelClass The class of the ViewModel to create an instance of it if it is not
     * present.
     * @param key The key to use to identify the ViewModel.
     * @return A ViewModel that is an instance of the given type [T].
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key : String = ViewModelProviders.getDefaultKey(modelClass)): T {
        val viewModel: ViewModel? = store[key]
        // isInstance is false for null, so a missing or differently typed entry falls through to
        // creation and is replaced under key.
        if (modelClass.isInstance(viewModel)) {
            viewModel as T
            // A reused view model is passed to onRequery before it is returned.
            if (factory is ViewModelProvider.OnRequeryFactory) {
                factory.onRequery(viewModel)
            }
            return viewModel
        }
        // A copy of extras gets the key entry, leaving the caller's extras unchanged.
        val extensionExtras =  MutableCreationExtras(extras).apply {
            put(ViewModelProviders.ViewModelKey, key)
        }
        return FactoryCompat.createViewModel(factory, modelClass, extensionExtras).also {
            store.put(key, it)
        }
    }
}

package melbelia.presentation.features.hiring.netflix

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * One-shot observer class.
 * This observer is mainly used to ensure that a callback may be executed
 * just once and then automatically removes itself.
 */
class OneShotObserver(
    private val liveData: LiveData<Any>,
    private val function: Function1<Any?, Unit>,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Removing first means a value set again from inside the callback cannot call this
        // observer a second time.
        this.liveData.removeObserver(this)
        this.function.invoke(value)
    }
}

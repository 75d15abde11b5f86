/*
 * LiveData that delivers each set value once to at most one observer: setValue raises a pending
 * flag, and every observer is wrapped so it fires only if it clears that flag first.
 */
package app.ui.dialog

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleEventLiveData<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            notifyIfPending(this, observer, value)
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    companion object {
        private fun <T> notifyIfPending(
            liveData: SingleEventLiveData<T>,
            observer: Observer<in T>,
            value: T
        ) {
            // Later observers, and re-subscriptions after a configuration change, see false and
            // get nothing until the next setValue.
            if (liveData.pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }
}

package googleapi

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.t_2
import com.google.android.gms.tasks.TaskCompletionSource
import context.ExecuteRequestResult
import context.InitRequestResult

class ExecuteRequestResultCallback(private val completer: TaskCompletionSource<ExecuteRequestResult?>?) :
    FuturePointsAdapter() {
    override fun onExecuteRequestResult(status: Status, result: ExecuteRequestResult?) {
        t_2.b(status, result, completer)
    }

    /**
     * Init results are ignored here. Only execute results are handed to t_2.b, along with this
     * callback's task source.
     */
    override fun onInitRequestResult(status: Status, result: InitRequestResult?) = Unit
}

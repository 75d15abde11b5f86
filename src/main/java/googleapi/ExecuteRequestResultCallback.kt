package googleapi

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.TaskUtil
import com.google.android.gms.tasks.TaskCompletionSource
import context.ExecuteRequestResult
import context.InitRequestResult

class ExecuteRequestResultCallback(private val completer: TaskCompletionSource<ExecuteRequestResult?>?) :
    FuturePointsAdapter() {
    override fun onExecuteRequestResult(status: Status, result: ExecuteRequestResult?) {
        TaskUtil.setResultOrApiException(status, result, completer)
    }

    /**
     * Init results are ignored here. Only execute results are handed to TaskUtil.setResultOrApiException, along with this
     * callback's task source.
     */
    override fun onInitRequestResult(status: Status, result: InitRequestResult?) = Unit
}

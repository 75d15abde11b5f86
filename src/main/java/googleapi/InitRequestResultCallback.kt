package googleapi

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.TaskUtil
import com.google.android.gms.tasks.TaskCompletionSource
import context.ExecuteRequestResult
import context.InitRequestResult

class InitRequestResultCallback(private val completer: TaskCompletionSource<InitRequestResult?>?) :
    FuturePointsAdapter() {
    /**
     * Execute results are ignored here. Only init results are handed to TaskUtil.setResultOrApiException, along with this
     * callback's task source.
     */
    override fun onExecuteRequestResult(status: Status, result: ExecuteRequestResult?) = Unit

    override fun onInitRequestResult(status: Status, result: InitRequestResult?) {
        TaskUtil.setResultOrApiException(status, result, completer)
    }
}

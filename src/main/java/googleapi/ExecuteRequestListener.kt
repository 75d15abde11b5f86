/*
 * Starts the execute operation on a connected client and wraps the task source in an
 * ExecuteRequestResultCallback, which completes the task from the returned status and result.
 */
package googleapi

import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.tasks.TaskCompletionSource
import context.ExecuteRequest
import context.ExecuteRequestResult

class ExecuteRequestListener(private val executeRequest: ExecuteRequest) :
    RemoteCall<VerificationViewModel, TaskCompletionSource<ExecuteRequestResult?>> {
    /**
     * The result of client.D() is cast to GoogleApiService before the call.
     */
    override fun accept(client: VerificationViewModel, taskCompletionSource: TaskCompletionSource<ExecuteRequestResult?>) {
        (client.D() as GoogleApiService).execute(ExecuteRequestResultCallback(taskCompletionSource), executeRequest)
    }
}

/*
 * Starts the initialize operation on a connected client, wrapping the task source in an
 * InitRequestResultCallback that completes the task from the returned status and result.
 */
package googleapi

import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.tasks.TaskCompletionSource
import context.InitRequest
import context.InitRequestResult

class InitRequestListener(private val initRequest: InitRequest) :
    RemoteCall<VerificationViewModel, TaskCompletionSource<InitRequestResult?>> {
    /**
     * The result of client.D() is cast to GoogleApiService before the call.
     */
    override fun accept(client: VerificationViewModel, taskCompletionSource: TaskCompletionSource<InitRequestResult?>) {
        (client.D() as GoogleApiService).initialize(InitRequestResultCallback(taskCompletionSource), initRequest)
    }
}

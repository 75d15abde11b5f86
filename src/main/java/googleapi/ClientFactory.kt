/*
 * Supplies the builder a Play services Api uses to create its client: buildClient hands the
 * context, looper, client settings and both connection listeners to a new VerificationViewModel.
 */
package googleapi

import android.content.Context
import android.os.Looper
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.ConnectionCallbacks
import com.google.android.gms.common.api.internal.OnConnectionFailedListener

class ClientFactory :
    Api.AbstractClientBuilder<VerificationViewModel, Api.ApiOptions.NoOptions>() {
    override fun buildClient(
        context: Context,
        looper: Looper,
        commonSettings: com.google.android.gms.common.internal.ClientSettings,
        apiOptions: Api.ApiOptions.NoOptions,
        connectedListener: ConnectionCallbacks,
        connectionFailedListener: OnConnectionFailedListener
    ): VerificationViewModel {
        // apiOptions is not passed on, since NoOptions carries no values.
        return VerificationViewModel(context, looper, commonSettings, connectedListener, connectionFailedListener)
    }
}

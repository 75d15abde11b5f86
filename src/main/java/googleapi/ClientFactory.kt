package googleapi

import android.content.Context
import android.os.Looper
import com.google.android.gms.common.api.a_2
import com.google.android.gms.common.api.internal.e_2
import com.google.android.gms.common.api.internal.m_2

class ClientFactory :
    a_2.a_3<VerificationViewModel, a_2.d_2.a_3>() {
    override fun b(
        context: Context,
        looper: Looper,
        commonSettings: J3.e_2,
        apiOptions: a_2.d_2.a_3,
        connectedListener: e_2,
        connectionFailedListener: m_2
    ): VerificationViewModel {
        // The api options argument is not passed on. Every other argument goes unchanged to the
        // VerificationViewModel constructor.
        return VerificationViewModel(context, looper, commonSettings, connectedListener, connectionFailedListener)
    }
}

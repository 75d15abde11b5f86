/*
 * Holds three observable flows for a referral screen: customer info, social images and the latest
 * invitation code. loadCustomerInfo fills customer info, and refreshInvitationCode then reads that
 * stored success value, fetches a new code and writes both the code flow and an updated customer
 * info. loadSocialImages fetches a JSON file over OkHttp and publishes success or error from the
 * network callback. The clear and reset methods return their flows to the starting values.
 */
package app.mgm.injection

import android.app.Application
import app.model.MenuOption
import app.usecase.MgmCustomerInfoProvider
import app.usecase.MgmInvitationApi
import app.usecase.MgmSocialImagesProvider
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import kotlinx.serialization.json.Json
import melbelia.entity.common.CurrentUserData
import melbelia.entity.mgm.ImagesResponse
import melbelia.entity.mgm.MgmCustomerInfo
import melbelia.presentation.base.BaseViewModel2.CallOptions
import melbelia.presentation.base.MelbeliaAppViewModel
import melbelia.presentation.features.mgm.MgmTab
import java.io.IOException
import app.config.AppConfig

class MgmViewModel(
    app: Application,
    private val getMgmCustomerInformationUseCase: MgmCustomerInfoProvider,
    private val requestMgmNewInvitationCodeUseCase: MgmInvitationApi,
    private val getMgmImagesSocialInformationUseCase: MgmSocialImagesProvider
) : MelbeliaAppViewModel(app) {

    /**
     * The mutable flows are private and exposed only as read-only StateFlow through the getters,
     * so only this class writes them.
     */
    private val customerInfoState = MutableStateFlow<MgmUiState>(MgmUiState.InitialState)
    fun getCustomerInfoState(): StateFlow<MgmUiState> = customerInfoState
    private val imagesState = MutableStateFlow<MgmUiState>(MgmUiState.InitialState)
    fun getImagesState(): StateFlow<MgmUiState> = imagesState
    private val invitationCodeState = MutableStateFlow<String?>(null)
    fun getInvitationCodeState(): StateFlow<String?> = invitationCodeState

    /**
     * Picks the starting tab from the global submenu id; any other id, null included, falls back
     * to OPERATION.
     */
    fun getSelectedOption(): MgmTab = when(CurrentUserData.subMenuOptionId) {
        MenuOption.INVITA_A_TUS_AMIGOS -> MgmTab.INVITE
        MenuOption.USAR_MIS_EUROS -> MgmTab.USE_MY_EUROS
        else -> MgmTab.OPERATION
    }

    fun loadCustomerInfo() {
        callSuspend(
            callOptions = CallOptions(handleLoading = true)
        ) {
            // Customer info has no error state here; if the provider throws, this assignment never
            // runs and the flow keeps its previous value.
            customerInfoState.value = MgmUiState.UpdateSuccessState(
                data = getMgmCustomerInformationUseCase()
            )
        }
    }

    fun loadSocialImages() {
        callSuspend(
            callOptions = CallOptions(handleLoading = false)
        ) {
            val request = Request.Builder().url(AppConfig.contentBaseUrl + "datos/rrss.json")
                .header("User-Agent", "Android/3.46.0 (218)")
                .header("Android-App-Version", "218")
                .build()

            val client = OkHttpClient()
            // enqueue returns at once, so this block finishes before the response arrives; the
            // flow is set later from OkHttp's callback thread.
            FirebasePerfOkHttpClient.enqueue(client.newCall(request), object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    imagesState.value =
                        MgmUiState.ErrorState("Error al intentar traer el json de imagenes")
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        // A non-2xx status, a missing body and any exception, such as malformed
                        // JSON, all end in the same ErrorState message.
                        if (response.isSuccessful) {
                            response.body?.string()?.let {
                                val responseImages = Json.decodeFromString<ImagesResponse>(it)
                                // Only the images field is stored, not the whole ImagesResponse.
                                imagesState.value =
                                    MgmUiState.UpdateSuccessState(
                                        data = responseImages.images
                                    )
                            } ?: run {
                                imagesState.value =
                                    MgmUiState.ErrorState(
                                        "Error al intentar traer el json de imagenes"
                                    )
                            }
                        } else {
                            imagesState.value =
                                MgmUiState.ErrorState("Error al intentar traer el json de imagenes"
                                )
                        }
                    } catch (e: Exception) {
                        imagesState.value =
                            MgmUiState.ErrorState("Error al intentar traer el json de imagenes")
                    }
                }
            })
        }
    }

    fun refreshInvitationCode() {
        callSuspend(
            callOptions = CallOptions(handleLoading = true)
        ) {
            // Precondition: loadCustomerInfo must have succeeded; if the flow still holds
            // InitialState, this cast throws before any request is made.
            val oldInfo = customerInfoState.value as MgmUiState.UpdateSuccessState<MgmCustomerInfo>
            val oldData = oldInfo.data

            val infoCode = requestMgmNewInvitationCodeUseCase()

            invitationCodeState.value = infoCode.invitationCode
            // Keeps every other field of the earlier info and swaps in only the new code info via
            // copy.
            customerInfoState.value =
                MgmUiState.UpdateSuccessState(
                    data = oldData.copy(mgmInvitationCodeInfo = infoCode)
                )
        }
    }

    fun clearInvitationCode() {
        // Returns the code flow to null, its starting value; StateFlow skips equal values, so
        // without this a later refresh yielding the same code would not emit.
        invitationCodeState.value = null
    }

    fun resetCustomerInfoState() {
        // After this, refreshInvitationCode fails its cast until loadCustomerInfo succeeds again.
        customerInfoState.value = MgmUiState.InitialState
    }
}

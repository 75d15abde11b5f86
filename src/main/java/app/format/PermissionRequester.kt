/*
 * Drives runtime permission requests for contacts, phone state, fine and background location, and
 * notifications, and uses the outcome to start or stop SdkController. checkPermissions inspects
 * current grants and shows one consent dialog whose button calls requestPermissions. The request
 * code is the PermissionType code, so onRequestPermissionsResult can route the answer, possibly
 * via the background-location dialog, to initializeWeplan. weplanMediator carries the shared
 * active, muted, enabled and level flags read and written along the way.
 */
package app.format

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.model.PermissionType
import melbelia.R
import melbelia.entity.common.CurrentUserData
import app.ui.dialog.alertDialogDefaults

object PermissionRequester {

    /**
     * Must be assigned before checkPermissions, initializeWeplan, the background-location helpers
     * or the notification result branch run; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var weplanMediator: SdkController.SdkMediator

    /**
     * Optional; invoked at the end of every initializeWeplan call, whether SdkController was
     * started, stopped or left alone.
     */
    var weplanInitializationListener: SdkController.Callback2? = null

    /**
     * Maps a single permission type's code to its manifest name for the grant and rationale
     * checks. Background location below Q (API 29), notifications below API 33, and any code not
     * listed here yield an empty string.
     */
    fun permissionNameFor(permissionCode: Int) = when (permissionCode) {
        PermissionType.CONTACT_PERMISSION.code() -> {
            Manifest.permission.READ_CONTACTS
        }

        PermissionType.PHONE_PERMISSION.code() -> {
            Manifest.permission.READ_PHONE_STATE
        }

        PermissionType.LOCATION_PERMISSION.code() -> {
            Manifest.permission.ACCESS_FINE_LOCATION
        }

        PermissionType.LOCATION_BACKGROUND_PERMISSION.code() -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            } else ""
        }

        PermissionType.NOTIFICATION_PERMISSION.code() -> {
            if (Build.VERSION.SDK_INT >= 33) {
                Manifest.permission.POST_NOTIFICATIONS
            } else ""
        }

        else -> ""
    }

    /**
     * Callback for permission request results.
     * @param activity The current Android activity.
     * @param requestCode The request code passed in requestPermissions.
     * @param grantResults The grant results for the permissions.
     */
    fun onRequestPermissionsResult(
        activity: Activity,
        requestCode: Int,
        grantResults: IntArray,
    ) {
        // requestCode equals the PermissionType code used by requestPermissions, so the branch
        // depends on which request this answers rather than on whether it was granted.
        when (requestCode) {
            // A background-location answer goes straight to initializeWeplan, so the background
            // dialog is never re-offered from here.
            PermissionType.LOCATION_BACKGROUND_PERMISSION.code() -> {
                initializeWeplan(activity)
            }

            PermissionType.NOTIFICATION_PERMISSION.code() -> {
                // The mute flag is cleared once the notification request is answered, whatever the
                // answer.
                weplanMediator.setMuted(false)
                initializeWeplan(activity)
            }

            else -> {
                // Any other answer, such as contacts, phone or location, may chain into the
                // background-location dialog, but only strictly above Q and only when
                // shouldPromptBackgroundLocation agrees. Otherwise the controller state is settled
                // directly.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    if (shouldPromptBackgroundLocation(activity)) {
                        showBackgroundLocationDialog(activity)
                    } else {
                        initializeWeplan(activity)
                    }
                } else {
                    initializeWeplan(activity)
                }
            }
        }
    }

    /**
     * Prompts the user to grant the specified permission.
     * @param activity The current Android activity.
     * @param permission The [PermissionType] to request.
     */
    fun requestPermissions(activity: Activity, permission: PermissionType) {
        // The same code becomes the request code, so onRequestPermissionsResult receives this
        // value back.
        val permissions = permission.code()
        val list = arrayListOf<String>()
        when (permissions) {
            PermissionType.CONTACT_PERMISSION.code() -> {
                list.add(Manifest.permission.READ_CONTACTS)
            }

            PermissionType.PHONE_PERMISSION.code() -> {
                list.add(Manifest.permission.READ_PHONE_STATE)
            }

            PermissionType.LOCATION_PERMISSION.code() -> {
                list.add(Manifest.permission.ACCESS_FINE_LOCATION)
            }

            // Below API 29 background location is not a separate runtime permission, so the list
            // stays empty; notifications below API 33 behave the same way.
            PermissionType.LOCATION_BACKGROUND_PERMISSION.code() -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    list.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                }
            }

            PermissionType.LOCATION_AND_PHONE_PERMISSION.code() -> {
                list.add(Manifest.permission.READ_PHONE_STATE)
                list.add(Manifest.permission.ACCESS_FINE_LOCATION)
            }

            PermissionType.CONTACT_AND_LOCATION_PERMISSION.code() -> {
                list.add(Manifest.permission.READ_CONTACTS)
                list.add(Manifest.permission.ACCESS_FINE_LOCATION)
            }

            PermissionType.CONTACT_AND_PHONE_PERMISSION.code() -> {
                list.add(Manifest.permission.READ_CONTACTS)
                list.add(Manifest.permission.READ_PHONE_STATE)

            }

            PermissionType.NOTIFICATION_PERMISSION.code() -> {
                if (Build.VERSION.SDK_INT >= 33) {
                    list.add(Manifest.permission.POST_NOTIFICATIONS)
                }
            }

            else -> {
                // Any code not matched above asks for contacts, phone state and fine location
                // together, plus notifications on API 33 and later.
                list.add(Manifest.permission.READ_CONTACTS)
                list.add(Manifest.permission.READ_PHONE_STATE)
                list.add(Manifest.permission.ACCESS_FINE_LOCATION)
                if (Build.VERSION.SDK_INT >= 33) {
                    list.add(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
        ActivityCompat.requestPermissions(activity, list.toTypedArray(), permissions)
    }

    /**
     * Gets whether the user should be shown an explanation for why a permission is needed.
     * @see ActivityCompat.shouldShowRequestPermissionRationale
     * @param activity The current Android activity.
     * @param permission The [PermissionType] to check.
     * @return true when an explanation should be shown, false otherwise
     */
    fun shouldShowRationale(activity: Activity, permission: PermissionType): Boolean {
        // Resolves the manifest name through permissionNameFor, so it is meaningful only for the
        // single types listed there.
        return ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            permissionNameFor(permission.code()),
        )
    }


    /**
     * True only when fine location is granted, background location is not, the platform reports
     * that a rationale should be shown, and the mediator's level is below 1.
     * showBackgroundLocationDialog adds one to that level on each display, which ties this check
     * to how often the dialog has appeared.
     */
    fun shouldPromptBackgroundLocation(activity: Activity): Boolean {
        val locationGranted = isPermissionGranted(
            activity,
            PermissionType.LOCATION_PERMISSION
        )
        val backgroundLocationGranted = isPermissionGranted(
            activity,
            PermissionType.LOCATION_BACKGROUND_PERMISSION
        )
        val showBackgroundRationale = shouldShowRationale(
            activity,
            PermissionType.LOCATION_BACKGROUND_PERMISSION
        )
        val level = weplanMediator.getLevel()
        return locationGranted &&
                !backgroundLocationGranted &&
                showBackgroundRationale &&
                level < 1
    }

    fun showBackgroundLocationDialog(activity: Activity) {
        // The level is raised before the dialog appears, so it counts displays whichever button is
        // pressed. Accepting requests background location, whose result branch in
        // onRequestPermissionsResult calls initializeWeplan; declining calls initializeWeplan
        // directly.
        val timesShown = (weplanMediator.getLevel()).plus(1)
        weplanMediator.setLevel(timesShown)

        activity.alertDialogDefaults(
            activity.getString(R.string.permiso_localizacion),
            activity.getString(R.string.location_terms_dsc),
            null,
            R.drawable.icon_radio_checked,
            activity.getColor(R.color.accent),
            isCentered = false,
            negativeButtonTitle = activity.getString(R.string.ahora_no),
            positiveButtonAction = {
                requestPermissions(activity, PermissionType.LOCATION_BACKGROUND_PERMISSION)
            },
            positiveButtonTitle = activity.getString(R.string.siguiente),
            negativeButtonAction = {
                initializeWeplan(activity)
            }
        )
    }

    /**
     * Returns true if the permissionRequest has been granted.
     * @param context The current context.
     * @param permissionRequest The [PermissionType] to check.
     * @return a boolean whether the permission has been granted.
     */
    fun isPermissionGranted(context: Context, permissionRequest: PermissionType): Boolean {
        // Compares the checkSelfPermission result for the single manifest name from
        // permissionNameFor with PERMISSION_GRANTED.
        val permissionCode = ContextCompat.checkSelfPermission(
            context,
            permissionNameFor(permissionRequest.code()),
        )
        return permissionCode == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Chooses at most one consent dialog to show. Each dialog button only issues a permission
     * request, and the flow continues in onRequestPermissionsResult.
     */
    fun checkPermissions(activity: Activity) {
        // Both flags are read here, before the active branch below resets them.
        val weplanEnabled = weplanMediator.isActive()
        val warnedForLevel = weplanMediator.isMuted()

        val contactsIsGranted =
            isPermissionGranted(
                activity,
                PermissionType.CONTACT_PERMISSION,
            )
        val mLocation =
            isPermissionGranted(
                activity,
                PermissionType.LOCATION_PERMISSION,
            )
        val mCall =
            isPermissionGranted(
                activity,
                PermissionType.PHONE_PERMISSION,
            )
        val mNotification =
            isPermissionGranted(
                activity,
                PermissionType.NOTIFICATION_PERMISSION,
            )

        val showRtc = shouldShowRationale(activity, PermissionType.CONTACT_PERMISSION)
        val showRtl = shouldShowRationale(activity, PermissionType.LOCATION_PERMISSION)
        val showRtp = shouldShowRationale(activity, PermissionType.PHONE_PERMISSION)
        val showRtn = shouldShowRationale(activity, PermissionType.NOTIFICATION_PERMISSION)

        // When active, the enabled and muted flags are cleared before any dialog, and the branches
        // are tested in order with the first match winning. Example: contacts granted, location
        // denied and phone granted skip the first two branches, because both need phone denied,
        // and show the location-only dialog.
        if (weplanEnabled) {
            weplanMediator.setEnabled(false)
            weplanMediator.setMuted(false)

            // All three core permissions are missing, so they are requested together under
            // WEPLAN_PERMISSION.
            if (!contactsIsGranted && !mLocation && !mCall) {
                activity.alertDialogDefaults(
                    activity.getString(R.string.permiso_localizacion),
                    activity.getString(R.string.req_permiso_localizacion),
                    null,
                    R.drawable.icon_calendary_white,
                    activity.getColor(R.color.accent),
                    cancelable = false,
                    positiveButtonTitle = activity.getString(R.string.req_permiso_localizacion_cta),
                    positiveButtonAction = {
                        requestPermissions(activity, PermissionType.WEPLAN_PERMISSION)
                    }
                )
            } else if (contactsIsGranted && !mLocation && !mCall) {
                activity.alertDialogDefaults(
                    activity.getString(R.string.permiso_localizacion),
                    activity.getString(R.string.consent_location_and_call_dsc),
                    null,
                    R.drawable.icon_radio_checked,
                    activity.getColor(R.color.accent),
                    cancelable = false,
                    positiveButtonTitle = activity.getString(R.string.weplan_consent_accept_cta),
                    positiveButtonAction = {
                        requestPermissions(
                            activity,
                            PermissionType.LOCATION_AND_PHONE_PERMISSION
                        )
                    }
                )
            } else if (contactsIsGranted && !mLocation) {
                activity.alertDialogDefaults(
                    activity.getString(R.string.permiso_localizacion),
                    activity.getString(R.string.consent_location_dsc),
                    null,
                    R.drawable.icon_radio_checked,
                    activity.getColor(R.color.accent),
                    cancelable = false,
                    positiveButtonTitle = activity.getString(R.string.location_terms_cta),
                    positiveButtonAction = {
                        requestPermissions(activity, PermissionType.LOCATION_PERMISSION)
                    }
                )

            } else if (contactsIsGranted && !mCall) {
                // Location must be granted here, because the branch above already took the case
                // where it was denied.
                activity.alertDialogDefaults(
                    activity.getString(R.string.permiso_localizacion),
                    activity.getString(R.string.consent_call_dsc),
                    null,
                    R.drawable.icon_radio_unchecked,
                    activity.getColor(R.color.accent),
                    cancelable = false,
                    positiveButtonTitle = activity.getString(R.string.ajustes_privacidad),
                    positiveButtonAction = {
                        requestPermissions(activity, PermissionType.PHONE_PERMISSION)
                    }
                )

            } else if (!contactsIsGranted && !mLocation) {
                // Phone is granted here, since the first branch caught the case where contacts,
                // location and phone are all missing.
                activity.alertDialogDefaults(
                    activity.getString(R.string.permiso_localizacion),
                    activity.getString(R.string.consent_location_and_contacts_dsc),
                    null,
                    R.drawable.icon_radio_unchecked,
                    activity.getColor(R.color.accent),
                    cancelable = false,
                    positiveButtonTitle = activity.getString(R.string.consent_location_and_contacts_cta),
                    positiveButtonAction = {
                        requestPermissions(
                            activity,
                            PermissionType.CONTACT_AND_LOCATION_PERMISSION
                        )
                    }
                )

            } else if (!contactsIsGranted && !mCall) {
                // Contacts and phone are missing here, while location is granted.
                activity.alertDialogDefaults(
                    activity.getString(R.string.permiso_localizacion),
                    activity.getString(R.string.consent_contacts_and_call_dsc),
                    null,
                    R.drawable.icon_radio_unchecked,
                    activity.getColor(R.color.accent),
                    cancelable = false,
                    positiveButtonTitle = activity.getString(R.string.consent_contacts_and_call_cta),
                    positiveButtonAction = {
                        requestPermissions(
                            activity,
                            PermissionType.CONTACT_AND_PHONE_PERMISSION
                        )
                    }
                )

            } else if (!contactsIsGranted) {
                // Only contacts is missing at this point.
                activity.alertDialogDefaults(
                    activity.getString(R.string.permiso_localizacion),
                    activity.getString(R.string.req_permiso_contactos),
                    null,
                    R.drawable.icon_radio_unchecked_plus,
                    activity.getColor(R.color.accent),
                    cancelable = false,
                    positiveButtonTitle = activity.getString(R.string.ajustes_seguridad),
                    positiveButtonAction = {
                        requestPermissions(activity, PermissionType.CONTACT_PERMISSION)
                    }
                )

            } else if (!mNotification && Build.VERSION.SDK_INT >= 33) {
                // Reached with contacts, location and phone all granted; notifications are
                // requested only on API 33 and later.
                activity.alertDialogDefaults(
                    activity.getString(R.string.permiso_localizacion),
                    activity.getString(R.string.req_permiso_notificaciones),
                    null,
                    R.drawable.icon_calendary_white,
                    activity.getColor(R.color.accent),
                    cancelable = false,
                    positiveButtonTitle = activity.getString(R.string.req_permiso_notificaciones_cta),
                    positiveButtonAction = {
                        requestPermissions(activity, PermissionType.NOTIFICATION_PERMISSION)
                    }
                )
            } else {
                // With everything else granted, API 29 and later may first offer the
                // background-location dialog; askForPermission is cleared on every path through
                // this branch, right after the dialog or initialization call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (shouldPromptBackgroundLocation(activity)) {
                        showBackgroundLocationDialog(activity)
                    } else {
                        initializeWeplan(activity)
                    }
                } else {
                    initializeWeplan(activity)
                }
                CurrentUserData.askForPermission = false
            }

        } else {
            // When inactive, a dialog appears only on API 33 and later with notifications denied
            // and the mute flag set, and the flag is cleared before showing it.
            if (Build.VERSION.SDK_INT >= 33 && !mNotification && warnedForLevel) {
                weplanMediator.setMuted(false)

                activity.alertDialogDefaults(
                    activity.getString(R.string.permiso_localizacion),
                    activity.getString(R.string.req_permiso_notificaciones),
                    null,
                    R.drawable.icon_calendary_white,
                    activity.getColor(R.color.accent),
                    cancelable = false,
                    positiveButtonTitle = activity.getString(R.string.req_permiso_notificaciones_cta),
                    positiveButtonAction = {
                        requestPermissions(activity, PermissionType.NOTIFICATION_PERMISSION)
                    }
                )
            } else {
                // Every other inactive case settles the controller state at once and clears
                // askForPermission.
                initializeWeplan(activity)
                CurrentUserData.askForPermission = false

            }
        }
    }

    /**
     * Reconciles SdkController with the fine-location and phone grants. A running controller is
     * stopped when either grant is missing, and a stopped one is started only when both are
     * present; otherwise nothing changes. Background location and notifications play no part in
     * this decision.
     */
    fun initializeWeplan(activity: Activity) {
        if (SdkController.isEnabled(activity)) {
            //Disabling if:
            //  a.- Some permissions were revoked after being granted.
            if (!isPermissionGranted(
                    activity,
                    PermissionType.LOCATION_PERMISSION
                ) || !isPermissionGranted(
                    activity,
                    PermissionType.PHONE_PERMISSION
                )
            ) {
                SdkController.stop(activity, weplanMediator)
            }
        } else {
            //Enabling if:
            //  a.- Permissions are granted
            if (isPermissionGranted(
                    activity,
                    PermissionType.LOCATION_PERMISSION
                ) && isPermissionGranted(activity, PermissionType.PHONE_PERMISSION)
            ) {
                SdkController.start(activity, weplanMediator)
            }
        }
        weplanInitializationListener?.onComplete()
    }
}

// Stand-in for Google's reCAPTCHA Enterprise client library, which no registry serves: the members the
// modern app calls. A sign-in service is not rebuilt: the client hands out a token for each action, made
// from the site key and the action, which the stand-in server takes like any other.
package com.google.android.recaptcha

import android.app.Application
import java.util.UUID

object Recaptcha {
    suspend fun fetchClient(application: Application, siteKey: String): RecaptchaClient {
        if (siteKey.isBlank()) throw RecaptchaException(RecaptchaErrorCode.INVALID_SITEKEY, "Site key is empty")
        return RecaptchaClient(siteKey)
    }
}

class RecaptchaClient internal constructor(private val siteKey: String) {
    suspend fun execute(action: RecaptchaAction, timeout: Long = 10_000L): Result<String> =
        Result.success("$siteKey.${action.action}.${UUID.randomUUID()}")
}

class RecaptchaAction private constructor(val action: String) {
    override fun toString(): String = action

    companion object {
        val LOGIN = RecaptchaAction("login")
        val SIGNUP = RecaptchaAction("signup")

        fun custom(customAction: String) = RecaptchaAction(customAction)
    }
}

enum class RecaptchaErrorCode {
    UNKNOWN_ERROR, NETWORK_ERROR, INVALID_SITEKEY, INVALID_KEYTYPE, INVALID_PACKAGE_NAME, INVALID_ACTION,
    INVALID_TIMEOUT, NO_NETWORK_FOUND, INTERNAL_ERROR
}

class RecaptchaException(val errorCode: RecaptchaErrorCode, message: String? = null) : Exception(message)

/*
 * Obtains one reCAPTCHA client for the main app process and shares it among all callers. getClient
 * and prefetchClient both go through ensureClient. Under the mutex, ensureClient either returns
 * the cached client or joins the single in-flight Deferred that startFetchClient created on the
 * provider's own scope. The background job writes client when it succeeds. If it fails,
 * ensureClient clears inFlight so a later call can retry.
 */
package app.security

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import android.app.ActivityManager
import android.app.Application
import android.content.Context

import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaClient

import app.config.AppConfig

/**
 * RecaptchaClientProvider
 *
 * Purpose:
 * - Start fetching a reCAPTCHA client early (prefetch).
 * - Avoid double-starting expensive initialization from multiple callers.
 * - Provide a suspending method to obtain a client (waits with a timeout).
 *
 */
class RecaptchaClientProvider(val application: Application) {
    // Cached client. @Volatile ensures visibility across threads once set.
    @Volatile
    private var client: RecaptchaClient? = null

    // In-flight initialization job. Keeping a single Deferred ensures subsequent
    // callers attach to the same operation instead of launching new ones.
    private var inFlight: Deferred<RecaptchaClient?>? = null

    // Coroutine scope used for background init (long lived for provider)
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    // Mutex to serialize access to updating `inFlight` and `client` to avoid
    // races where two callers both start a network operation.
    val mutex = Mutex()

    /**
     * Public suspend API to get a client.
     *
     * - Returns immediately if `client` is already initialized.
     * --WITH TIMEOUT--
     * - Waits on the in-flight job if a prefetch or concurrent call started one.
     * - Starts a new job if none exists.
     */
    suspend fun getClient(timeoutMillis: Long = 10_000): RecaptchaClient? {
        // Fast path
        client?.let { return it }

        //🔒 Timeout wraps the wait (not just creation)
        return withTimeoutOrNull(timeoutMillis) {
            // The Deferred belongs to scope, not to this coroutine, so a timeout here cancels only
            // the wait. The fetch keeps running and can still fill client for the next caller.
            ensureClient()
        }
    }

    /**
     * Internal method that performs the actual creation/wait/caching.
     * 1. inFlight is "ensureClient() already ran, but here's what it produced."
     * 2. The second mutex block runs only after a failed fetch: it clears inFlight so the next caller can start a new attempt
     */
    suspend fun ensureClient(): RecaptchaClient? {
        // Fast path
        client?.let { return it }

        // Secondary processes get null without starting a fetch, and nothing is recorded for them.
        if (!isMainProcess()) {
            //🔒 Do NOT set inFlight here
            return null
        }

        //  Step 1: Ensure ONLY ONE fetch ----------------
        // inFlight is the mailbox for "ensureClient() already ran, but here's what it produced."
        val def: Deferred<RecaptchaClient?>
        // Checking client and inFlight and creating the job under one lock stops two concurrent
        // callers from both seeing null and starting two fetches.
        mutex.withLock {

            //Step 2: If client is already ready, return it immediately
            client?.let { return it } // double-check inside lock

            //Step 3: If no in-flight job exists yet, start one
            if (inFlight == null) {
                inFlight = startFetchClient()
            }
            // The Deferred is captured so the await happens outside the lock. Awaiting while
            // holding the mutex would block every other caller, including the cleanup below.
            def = inFlight!!
        }

        //Step 4: Wait for the fetchClient result
        val result: RecaptchaClient? = def.await()

        //Step 5: If success -> the result is already cached in client
        //If failure -> clear inFlight so the next attempt can retry
        if (result != null) {
            return result
        }
        // A failed fetch leaves a completed Deferred holding null in inFlight. Without clearing
        // it, every later call would await that same result and get null.
        mutex.withLock {
            // Only clear inFlight if it is still the same deferred we awaited
            if (inFlight === def) {
                // The identity check leaves a newer attempt in place if another caller has already
                // cleared and restarted the job.
                inFlight = null
            }
        }
         return result
    }


    /**
    * Finds the current process name.
    */
    fun getCurrentProcessName(): String? {
        val pid = android.os.Process.myPid()
        val manager = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Returns null if the process list is unavailable or has no entry with this pid, and
        // isMainProcess then reports false.
        return manager.runningAppProcesses
            ?.firstOrNull { it.pid == pid }
            ?.processName
    }

    /**
     * Returns true when running in the main app process.
     */
    fun isMainProcess(): Boolean {
        val mainPackage = application.packageName
        val currentProcess = getCurrentProcessName()
        // On Android the main process is named after the package, so a process named with a suffix
        // such as ":remote" compares unequal and yields false.
        return mainPackage == currentProcess
    }


    /**
     * Starts a network call to `Recaptcha.fetchClient` and returns its Deferred.
     * It does not touch `inFlight`; the started job caches the client on success.
     */
    fun startFetchClient(): Deferred<RecaptchaClient?> {
        // Use async so caller can await the deferred.
        return scope.async {
            try {
                val apiKey: String = AppConfig.recaptchaSiteKey()
                val rc = Recaptcha.fetchClient(application, apiKey)
                // This write happens on a background thread, and @Volatile lets the lock-free fast
                // paths see it.
                client = rc
                rc
            } catch (e: Exception) {
                // Any exception from the key lookup or the fetch becomes a null result, so callers
                // treat it as a failed attempt.
                null
            }
        }


    }

    /**
     * This call does not wait and has no timeout. A later getClient joins the same in-flight
     * Deferred.
     */
    fun prefetchClient() {
        scope.launch {
            ensureClient()
        }
    }

    companion object
}

package app.format

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import melbelia.data.ws.api.simyoapi.model.TokenOneUse
import melbelia.presentation.features.hiring.viewComponents.HiringInfoFooterView
import androidx.lifecycle.Observer
import androidx.lifecycle.LifecycleOwner

/*
 * Helper para construir URIs con token o sin token y abrir enlaces en el navegador.
 *
 * Comportamiento:
 * - Si el API devuelve tokenOneUse válido: se abre URI con path + token.
 * - Si falla la API (o token vacío) y allowFallback = true: se abre URI sin token.
 * - Si falla la API (o token vacío) y allowFallback = false: NO se abre nada.
 */

fun buildUriWithToken(baseUrl: String, path: String?, token: String): Uri =
    Uri.parse("${baseUrl.removeSuffix("/")}${path?.takeIf{!it.isBlank()}?.let{"/${it.removePrefix("/")}"} ?: ""}")
        .buildUpon()
        .appendQueryParameter("token", token)
        .build()

/**
 * Exactly one slash joins the parts: "base/" and "/a" give "base/a". A null or blank path gives
 * the base alone. The token variant appends "?token=..." with the value encoded.
 */
fun buildUri(baseUrl: String, path: String?): Uri =
	Uri.parse("${baseUrl.removeSuffix("/")}${path?.takeIf{!it.isBlank()}?.let{"/${it.removePrefix("/")}"} ?: ""}")

/**
 * Observa un LiveData de token una sola vez y ejecuta el callback.
 * Útil para encadenar cualquier acción tras obtener el token.
 */
fun LifecycleOwner.observeTokenOnce(
	tokenLiveData: LiveData<Any?>,
	onToken: (Any?) -> Unit
) {
	tokenLiveData.observe(this, object : Observer<Any?> {
		override fun onChanged(token: Any?) {
			// The observer is removed before onToken runs, so it fires once even if onToken makes
			// the LiveData emit again.
			tokenLiveData.removeObserver(this)
			onToken(token)
		}
	})
}

/**
 * Helper genérico: obtiene token (invocando el backend) y abre la URL correspondiente.
 *
 * @param baseUrl      Base del dominio
 * @param path         Ruta a la que redirigir
 * @param getToken     Acción de backend que pide el token
 * @param allowFallback Si true abre sin token cuando falla o el token viene vacío.
 * 						Si false NO abre nada.
 */
fun LifecycleOwner.loadTokenAndOpen(
	onLoading: (Boolean) -> Unit,
	getToken: () -> Unit,
	tokenLiveData: LiveData<Any?>,
	baseUrl: String,
	path: String?,
	allowFallback: Boolean,
	onMissingToken: (() -> Unit)?,
	footer: HiringInfoFooterView,
) {
	onLoading(true)
	// The request starts before observing. The observer only sees values while the owner is
	// active, and it skips the value held before this request.
	val previous = tokenLiveData.value
	getToken()
	tokenLiveData.observe(this, object : Observer<Any?> {
		override fun onChanged(token: Any?) {
			if (token === previous) return
			tokenLiveData.removeObserver(this)
			openTokenUri(baseUrl, path, allowFallback, onLoading, onMissingToken, footer, token as TokenOneUse)
		}
	})
}

private fun openTokenUri(
	baseUrl: String,
	path: String?,
	allowFallback: Boolean,
	onLoading: (Boolean) -> Unit,
	onMissingToken: (() -> Unit)?,
	footer: HiringInfoFooterView,
	tokenObj: TokenOneUse,
) {
	val token = tokenObj.tokenOneUse
	// A blank token with fallback opens the URL without a token but still reports onMissingToken.
	// Without fallback, loading stops and nothing opens.
	val deepLinkUrl = if (token.isNullOrBlank()) {
		if (allowFallback) {
			buildUri(baseUrl, path)
				.also {
					onMissingToken?.invoke()
				}
		} else {
			onLoading(false)
			onMissingToken?.invoke()
			return
		}
	} else {
		buildUriWithToken(baseUrl, path, token)
	}
	// onLoading(false) runs only after startActivity returns.
	footer.context.startActivity(Intent(Intent.ACTION_VIEW, deepLinkUrl)).apply {
		onLoading(false)
	}
}

fun setupLoggedFooter(
	footer: HiringInfoFooterView,
	html: CharSequence,
	lifecycleOwner: LifecycleOwner,
	baseUrl: String,
	path: String?,
	getToken: () -> Unit,
	tokenLiveData: LiveData<Any?>,
	onLoading: (Boolean) -> Unit,
	onMissingToken: (() -> Unit)?,
	allowFallback: Boolean
) {
	footer.setSubtitle(html)
	// A token is requested on every link click, so each open uses a fresh one-use token.
	footer.setOnLinkClick {
		lifecycleOwner.loadTokenAndOpen(
			onLoading = onLoading,
			getToken = getToken,
			tokenLiveData = tokenLiveData,
			baseUrl = baseUrl,
			path = path,
			allowFallback = allowFallback,
			onMissingToken = onMissingToken,
			footer = footer
		)
	}
}

/*
 * Shows a callback widget from a remote host inside a bottom-sheet web view, and sizes the sheet
 * to what the widget draws. onCreateView inflates the binding, sets up the web view and its
 * AndroidOblatro bridge, and then loads an inline HTML page. That page loads jQuery and the widget
 * script, starts the widget with the three values set on the fragment, and reports its content
 * height back through the bridge. Each report is posted to the main thread, where resizeContent
 * turns it into pixels and resizes the web view and the sheet. closeOblatro dismisses the sheet,
 * onStart gives the sheet a default size until the first report, and onDestroyView tears the web
 * view down.
 */
package oblatro.cancellation

import melbelia.R

import app.di.CollapsedSheetFragment
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding.FragmentOblatroCancellationBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.math.roundToInt

/**
 * Bottom sheet that shows a callback widget page in a web view and sizes itself from the heights
 * the page reports through the AndroidOblatro bridge.
 */
class OblatroCancellationFragment : CollapsedSheetFragment() {

    /**
     * Assigned in onCreateView. Code that can run when no view was created checks isInitialized
     * before using it.
     */
    lateinit var binding: FragmentOblatroCancellationBinding

    /**
     * These three values are placed into the page script, and all of them must be non-empty before
     * the view is created. Otherwise loadOblatroPage dismisses the sheet instead of loading.
     */
    var subscriptionId: String = ""
    var customerId: String = ""
    var signature: String = ""

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // attachToParent is false because the fragment attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_oblatro_cancellation,
            container,
            false
        )

        // Ties any bound observable data in the layout to this fragment's lifecycle.
        binding.lifecycleOwner = this

        // Settings and the bridge must be in place before the page loads, because the page's
        // script calls window.AndroidOblatro once the widget renders.
        setupWebView()
        // If any of the three values is empty, this dismisses the sheet during view creation, and
        // the root is still returned below.
        loadOblatroPage()

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Clears the dialog window's default background so that only the sheet content is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        view?.post {
            // Posting waits for layout, when the sheet's container view exists. That container and
            // the peek height then get 55% of the screen height, for example 1320 px on a 2400 px
            // screen, until the page's first height report replaces both in resizeContent.
            val defaultContentHeightPx = (resources.displayMetrics.heightPixels * 0.55f).toInt()

            (dialog as? BottomSheetDialog)?.behavior?.apply {
                peekHeight = defaultContentHeightPx
                state = BottomSheetBehavior.STATE_EXPANDED
                // With fit-to-contents, the sheet has only collapsed and expanded states, and
                // expanded means the sheet's own height.
                isFitToContents = true
            }

            (dialog as? BottomSheetDialog)
                ?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                ?.layoutParams
                ?.height = defaultContentHeightPx
        }
    }

    override fun onDestroyView() {
        // The binding is only missing when onCreateView never ran, and then there is no web view
        // to release.
        if (::binding.isInitialized) {
            binding.webView.apply {
                // Stops pending loads and timers, then destroys the web view before the view
                // hierarchy goes away. After destroy the web view must not be used, so this runs
                // last.
                stopLoading()
                clearHistory()
                removeAllViews()
                destroy()
            }
        }

        super.onDestroyView()
    }

    /**
     * Builds the page that hosts the widget, with the three values escaped into the script's
     * object literal. Once jQuery and then the widget script have loaded, the script checks for
     * window.RTDC and does nothing more if it is absent, so no height report arrives and the sheet
     * keeps its onStart size. Otherwise it initializes the widget and calls showCallBack 1000 ms
     * later. After another 300 ms it flattens the layout, reports the height and starts the
     * content monitor. It then hides buttons and reports the height again 300, 800 and 1500 ms
     * after that, about 1.6, 2.1 and 2.8 s after the widget script loaded.
     */
    private fun buildHtmlPage(): String {
        // The reported height is the larger of body.scrollHeight and the lowest bottom edge of any
        // visible element with a nonzero box, plus 16, rounded up. For example, 400 and 520.3 give
        // ceil(536.3) = 537. The width is innerWidth, then clientWidth, then 0. The close-button
        // heuristic hides elements whose trimmed text is ×, x or X and whose box is 1 to 80 CSS px
        // on each side. The monitor checks every 500 ms, and once content has been seen, two empty
        // checks in a row (about 1 s) call closeOblatro. It keeps calling on every later empty
        // check.
        return """
        <!DOCTYPE html>
        <html>
        <head>
            <meta charset="utf-8">
            <meta name="viewport" content="width=device-width, initial-scale=1.0">

            <style>
                html, body {
                    margin: 0 !important;
                    padding: 0 !important;
                    width: 100% !important;
                    min-height: 0 !important;
                    height: auto !important;
                    background: transparent !important;
                    overflow: hidden !important;
                }

                body {
                    display: block !important;
                }

                [class*="rtdcCallback-title"] {
                    -webkit-text-stroke: 0.8px currentColor;
                }

                body > div,
                body > aside,
                body > section {
                    position: static !important;
                    transform: none !important;
                    top: 0 !important;
                    left: 0 !important;
                    width: 100% !important;
                    height: auto !important;
                    background: transparent !important;
                    box-sizing: border-box;
                }
            </style>
        </head>

        <body>
            <script>
                function hideOblatroChatButton() {
                    var candidates = document.body.querySelectorAll("button, a, span, div, p");

                    for (var i = 0; i < candidates.length; i++) {
                        var element = candidates[i];

                        if ((element.textContent || "").trim().toUpperCase() === "CHATEA CON NOSOTROS") {
                            element.style.setProperty("display", "none", "important");
                        }
                    }
                }

                function watchForOblatroChatButton() {
                    var observer = new MutationObserver(function() { hideOblatroChatButton(); });
                    observer.observe(document.body, { childList: true, subtree: true });
                }

                watchForOblatroChatButton();

                function watchForOblatroCompletion() {
                    var dismissed = false;

                    var observer = new MutationObserver(function() {
                        if (dismissed) return;

                        var text = document.body.innerText || "";

                        if (text.indexOf("Te llamamos en breve") !== -1) {
                            dismissed = true;
                            observer.disconnect();

                            setTimeout(function() {
                                if (window.AndroidOblatro && window.AndroidOblatro.closeOblatro) {
                                    window.AndroidOblatro.closeOblatro();
                                }
                            }, 2000);
                        }
                    });

                    observer.observe(document.body, {
                        childList: true,
                        subtree: true,
                        characterData: true
                    });
                }

                watchForOblatroCompletion();

                function loadScript(url, callback) {
                    var script = document.createElement("script");
                    script.src = url;
                    script.onload = callback;
                    document.head.appendChild(script);
                }

                loadScript("https://code.jquery.com/jquery-3.6.0.min.js", function() {
                    loadScript("https://callback-widget.example/plugin/chat/static", function() {
                        var body = {
                            subscription_id: "${subscriptionId.escapeJs()}",
                            customer_id: "${customerId.escapeJs()}",
                            signature: "${signature.escapeJs()}",
                            channel_type: "web",
                            variables: {
                                CMS_PAGINA_ACTUAL: document.title
                            }
                        };

                        if (window.RTDC) {
                            window.RTDC.initialize(body, function() {});

                            setTimeout(function() {
                                window.RTDC.showCallBack();

                                setTimeout(function() {
                                    flattenLayout();
                                    monitorOblatroContent();

                                    setTimeout(function() {
                                        hideOblatroCloseButton();
                                        hideOblatroChatButton();
                                        notifyOblatroHeight();
                                    }, 300);

                                    setTimeout(function() {
                                        hideOblatroCloseButton();
                                        hideOblatroChatButton();
                                        notifyOblatroHeight();
                                    }, 800);

                                    setTimeout(function() {
                                        hideOblatroCloseButton();
                                        hideOblatroChatButton();
                                        notifyOblatroHeight();
                                    }, 1500);
                                }, 300);
                            }, 1000);
                        }
                    });
                });

                function flattenLayout() {
                    var style = document.createElement("style");
                    style.id = "app-oblatro-style-fixes";
                    style.textContent =
                        "html,body{" +
                        "margin:0!important;" +
                        "padding:0!important;" +
                        "height:auto!important;" +
                        "min-height:0!important;" +
                        "background:transparent!important;" +
                        "overflow:hidden!important;" +
                        "}" +

                        "body{" +
                        "display:block!important;" +
                        "}" +

                        "body *{" +
                        "position:static!important;" +
                        "top:auto!important;" +
                        "left:auto!important;" +
                        "right:auto!important;" +
                        "bottom:auto!important;" +
                        "transform:none!important;" +
                        "box-sizing:border-box!important;" +
                        "box-shadow:none!important;" +
                        "-webkit-box-shadow:none!important;" +
                        "}" +

                        "[aria-label*='close' i]," +
                        "[aria-label*='cerrar' i]," +
                        "[class*='close' i]," +
                        "[class*='cerrar' i]," +
                        "[id*='close' i]," +
                        "[id*='cerrar' i]{" +
                        "display:none!important;" +
                        "visibility:hidden!important;" +
                        "pointer-events:none!important;" +
                        "}";

                    document.head.appendChild(style);

                    hideOblatroCloseButton();
                    hideOblatroChatButton();
                    notifyOblatroHeight();
                }

                function hideOblatroCloseButton() {
                    var elements = document.body.querySelectorAll("button,a,span,div");

                    for (var i = 0; i < elements.length; i++) {
                        var element = elements[i];
                        var text = (element.textContent || "").trim();
                        var rect = element.getBoundingClientRect();

                        var looksLikeClose =
                            (text === "×" || text === "x" || text === "X") &&
                            rect.width > 0 &&
                            rect.height > 0 &&
                            rect.width <= 80 &&
                            rect.height <= 80;

                        if (looksLikeClose) {
                            element.style.setProperty("display", "none", "important");
                            element.style.setProperty("visibility", "hidden", "important");
                            element.style.setProperty("pointer-events", "none", "important");
                        }
                    }
                }

                function notifyOblatroHeight() {
                    var elements = document.body.querySelectorAll("*");
                    var maxBottom = 0;

                    for (var i = 0; i < elements.length; i++) {
                        var element = elements[i];

                        if (
                            element.tagName === "SCRIPT" ||
                            element.tagName === "STYLE" ||
                            element.tagName === "META"
                        ) {
                            continue;
                        }

                        var style = window.getComputedStyle(element);
                        var rect = element.getBoundingClientRect();

                        if (
                            style.display !== "none" &&
                            style.visibility !== "hidden" &&
                            rect.width > 0 &&
                            rect.height > 0
                        ) {
                            maxBottom = Math.max(maxBottom, rect.bottom);
                        }
                    }

                    var height = Math.ceil(Math.max(document.body.scrollHeight, maxBottom) + 16);
                    var width = Math.ceil(window.innerWidth || document.documentElement.clientWidth || 0);

                    if (window.AndroidOblatro && window.AndroidOblatro.updateOblatroHeight) {
                        window.AndroidOblatro.updateOblatroHeight(height, width);
                    }
                }

                function hasVisibleOblatroContent() {
                    var elements = document.body.querySelectorAll("*");

                    for (var i = 0; i < elements.length; i++) {
                        var element = elements[i];

                        if (
                            element.tagName === "SCRIPT" ||
                            element.tagName === "STYLE" ||
                            element.tagName === "META"
                        ) {
                            continue;
                        }

                        var style = window.getComputedStyle(element);

                        if (
                            style.display !== "none" &&
                            style.visibility !== "hidden" &&
                            element.offsetWidth > 0 &&
                            element.offsetHeight > 0
                        ) {
                            return true;
                        }
                    }

                    return false;
                }

                function monitorOblatroContent() {
                    var hasRenderedContent = false;
                    var emptyChecks = 0;

                    setInterval(function() {
                        var hasContent = hasVisibleOblatroContent();

                        if (hasContent) {
                            hasRenderedContent = true;
                            emptyChecks = 0;
                            return;
                        }

                        if (hasRenderedContent) {
                            emptyChecks++;

                            if (emptyChecks >= 2) {
                                if (window.AndroidOblatro && window.AndroidOblatro.closeOblatro) {
                                    window.AndroidOblatro.closeOblatro();
                                }
                            }
                        }
                    }, 500);
                }
            </script>
        </body>
        </html>
    """.trimIndent()
    }

    // Escapes a value for use inside a double-quoted JavaScript string in the page's script.
    private fun String.escapeJs(): String {
        return this
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
            .replace("<", "\\u003C")
    }

    // Converts the CSS height reported by the page into pixels and resizes the web view and the sheet.
    private fun resizeContent(contentHeightCssPx: Int, viewportWidthCssPx: Int) {
        // A zero width means the web view is not laid out yet, and the ratio below would be
        // meaningless, so the report is dropped until a later one arrives.
        if (contentHeightCssPx <= 0 || binding.webView.width <= 0) return

        // The ratio of device pixels to CSS pixels comes from the real layout: a 1080 px wide web
        // view showing a 360 CSS px viewport gives 3.0. A reported width of 0 falls back to the
        // display density.
        val cssPxToAndroidPx = if (viewportWidthCssPx > 0) {
            binding.webView.width.toFloat() / viewportWidthCssPx.toFloat()
        } else {
            resources.displayMetrics.density
        }

        // For example, 537 CSS px × 3.0 = 1611 px.
        val contentHeightPx = (contentHeightCssPx * cssPxToAndroidPx).roundToInt()

        // The floor is 360 dp and the ceiling is 75% of the screen height. With density 3 and a
        // 2400 px screen, that is 1080 and 1800, so 1611 is kept. If the floor is above the
        // ceiling, the ceiling wins because it is applied last.
        val minHeightPx = (resources.displayMetrics.density * 360).roundToInt()
        val maxHeightPx = (resources.displayMetrics.heightPixels * 0.75f).roundToInt()

        val defaultContentHeightPx = contentHeightPx
            .coerceAtLeast(minHeightPx)
            .coerceAtMost(maxHeightPx)

        // Setting the params again, rather than only changing the height field, makes the web view
        // request a new layout.
        binding.webView.layoutParams = binding.webView.layoutParams.apply {
            height = defaultContentHeightPx
        }

        // The sheet gets 32 dp more than the web view. In the example, 1611 + 96 = 1707, which is
        // still under the 1800 ceiling, so the cap only applies near the top.
        val dialogMarginPx = (resources.displayMetrics.density * 32).roundToInt()

        val expandedContentHeightPx = (defaultContentHeightPx + dialogMarginPx)
            .coerceAtMost(maxHeightPx)

        (dialog as? BottomSheetDialog)
            ?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            ?.layoutParams
            ?.height = expandedContentHeightPx

        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // The peek height matches the new sheet height, so a collapse leaves the sheet the
            // same size as when expanded.
            peekHeight = expandedContentHeightPx
            state = BottomSheetBehavior.STATE_EXPANDED
            isFitToContents = true
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webView.settings.apply {
            // The page's widget and jQuery need JavaScript. DOM storage gives the widget scripts
            // localStorage and sessionStorage.
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            // With the page's width=device-width viewport tag honoured, the viewport width the
            // page reports is what resizeContent divides the web view width by.
            useWideViewPort = true
            // Compatibility mode lets the page load some insecure sub-resources from its secure
            // base origin, following the WebView's own rules.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        binding.webView.setBackgroundColor(Color.TRANSPARENT)
        binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        // Bridge called by the page's script as window.AndroidOblatro.
        binding.webView.addJavascriptInterface(object {
            // Bridge methods run on a WebView background thread, not the main thread, so each call
            // is posted to the main thread before touching views.
            @JavascriptInterface
            fun updateOblatroHeight(contentHeightCssPx: Int, viewportWidthCssPx: Int) {
                binding.root.post {
                    // A report can arrive after the sheet is dismissed or its view is destroyed.
                    // The checks drop it then, which is why resizeContent itself can use the
                    // binding directly.
                    if (isAdded && ::binding.isInitialized) {
                        resizeContent(contentHeightCssPx, viewportWidthCssPx)
                    }
                }
            }

            // The completion call comes 2000 ms after the page text first contains its completion
            // phrase. That observer disconnects and fires only once. The monitor call comes after
            // the content disappears.
            @JavascriptInterface
            fun closeOblatro() {
                binding.root.post {
                    // The page can call closeOblatro from both the completion timer and the
                    // empty-content monitor. The check ignores calls that arrive once the fragment
                    // is no longer added.
                    if (isAdded) {
                        dismiss()
                    }
                }
            }
        }, "AndroidOblatro")

        // A plain client keeps any navigation inside this web view instead of passing URLs to
        // another app.
        binding.webView.webViewClient = object : WebViewClient() {}
    }

    private fun loadOblatroPage() {
        // An empty subscription id, customer id or signature means the widget cannot be started,
        // so the sheet closes without loading anything.
        if (subscriptionId.isEmpty() || customerId.isEmpty() || signature.isEmpty()) {
            dismiss()
            return
        }

        // The widget host is used as the base URL, so the inline page runs with that origin. There
        // is no history URL.
        binding.webView.loadDataWithBaseURL(
            "https://callback-widget.example/plugin/chat/static",
            buildHtmlPage(),
            "text/html",
            "UTF-8",
            null
        )
    }

    companion object
}

/*
 * A callback that saves the WebView's state into a fresh Bundle on the holder and then publishes
 * the loaded flag; the url argument is ignored.
 */
package org.koin.generated.DefaultKy

import android.os.Bundle
import android.webkit.WebView

import androidx.compose.runtime.MutableState

class WebViewStateSaver(
    private val stateHolder: WebViewStateHolder,
    private val webView: WebView,
    private val loadedState: MutableState<Boolean>,
) : (String, Boolean) -> Unit {

    override fun invoke(url: String, loaded: Boolean) {
        val bundle = Bundle()
        webView.saveState(bundle)
        stateHolder.savedState = bundle
        loadedState.value = loaded
    }
}

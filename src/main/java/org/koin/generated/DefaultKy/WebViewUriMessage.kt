/*
 * Supplies a text message that embeds the uri, built only when invoked.
 */
package org.koin.generated.DefaultKy

import android.net.Uri

class WebViewUriMessage(private val uri: Uri) : Function0<String> {
    override fun invoke(): String {
        return "SidWebView - uri - $uri"
    }
}

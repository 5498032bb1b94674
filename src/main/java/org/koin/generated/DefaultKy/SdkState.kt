/*
 * Holders of UI and SDK state: ImagesStateHolder pairs a MutableStateFlow of the immutable
 * ImagesState snapshot with the image provider, SdkRepository keeps the ClientConfig its init
 * receives, and WebViewStateHolder keeps a saved Bundle.
 */
package org.koin.generated.DefaultKy

import android.os.Bundle
import kotlinx.coroutines.flow.MutableStateFlow

class ImagesStateHolder(val state: MutableStateFlow<ImagesState>, val imageProvider: BannerImageProvider)

data class ImagesState(
    val showError: Boolean = false,
    val isRefreshing: Boolean = false,
    val pullPercent: Float = 0f,
    val property: String? = null,
    val images: List<LiteBannerElement> = emptyList(),
)

class LiteBannerElement

class BannerImageProvider {
    var currentProperty: String? = null
}

class SidKeyValueStorage

class ClientConfig(val dataSource: SidKeyValueStorage)

/** The SDK's repository: init keeps the client config it is given. */
class SdkRepository {
    /**
     * Null until init has run; the private setter leaves init as the only writer.
     */
    var config: ClientConfig? = null
        private set

    suspend fun init(config: ClientConfig) {
        this.config = config
    }
}

class WebViewStateHolder {
    var savedState: Bundle? = null
}

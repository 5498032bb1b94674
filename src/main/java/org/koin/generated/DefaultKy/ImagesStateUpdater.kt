/*
 * Pushes the images, refresh status and pull progress into the holder's state flow, and flags an
 * error when nothing is loading and the list is empty.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.flow.update

class ImagesStateUpdater(
    private val stateHolder: ImagesStateHolder,
) : suspend (List<LiteBannerElement>?, Boolean, Float) -> Unit {

    override suspend fun invoke(
        images: List<LiteBannerElement>?,
        isRefreshing: Boolean,
        pullPercent: Float,
    ) {
        // For example, pullPercent 40f with no refresh and null images gives showError true, while
        // at exactly 100f it stays false.
        val shouldShowError = pullPercent != 100f && !isRefreshing && images.isNullOrEmpty()
        val safeImages = images.orEmpty()

        stateHolder.state.update {
            it.copy(
                showError = shouldShowError,
                isRefreshing = isRefreshing,
                pullPercent = pullPercent,
                property = stateHolder.imageProvider.currentProperty,
                images = safeImages,
            )
        }
    }
}

/*
 * Draws a right-arrow image at the end of a Compose row, centred vertically, but only when the
 * item is clickable.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

import sid.sdk.auth.R

/**
 * The tint default is one of two fixed colours, chosen by isDarkTheme() on each call, and size
 * defaults to ClickIndicatorDefaults.Size.
 */
@Composable
internal fun RowScope.ShowClickIndicatorIfClickable(
    clickable: Boolean,
    modifier: Modifier = Modifier,
    tint: Color = Color(if (isDarkTheme()) 0xFF8A8B8C else 0xFF6A7273),
    size: Dp = ClickIndicatorDefaults.Size
) {
    // A row that is not clickable emits nothing, so no space is reserved for the arrow.
    if (!clickable) return

    Image(
        painter = painterResource(id = R.drawable.ic_arrow_right),
        contentDescription = "",
        colorFilter = ColorFilter.tint(tint),
        modifier = modifier
            .size(size)
            .align(Alignment.CenterVertically)
    )
}

package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import sid.sdk.auth.R

object InfoCardDimens {
    val contentPadding = 16.dp
    val contentMinHeight = 56.dp
    val titleMinHeight = 24.dp
    val subtitleMinHeight = 20.dp
    val statusMinHeight = 18.dp
    val spacing = 4.dp
    val iconHeight = 16.dp
    val firstLineTopPadding = 0.dp
    val subtitleTopPadding = 2.dp
}

object InfoCardColors {
    @Composable
    fun titleColor(palette: Color.Companion): Color =
        if (ThemeState.isDarkTheme()) palette.White else Color(0xFF1F1F22)

    fun awaitingPaymentColor(palette: Color.Companion): Color = Color(0xFFE67700)
}

object InfoCardDefaults {
    /** Takes the font size that a text was laid out at, and does nothing with it. */
    val onTextLayout: (TextUnit) -> Unit = {}
}

object ThemeState {
    /** The theme follows the system's. */
    @Composable
    fun isDarkTheme(): Boolean = isSystemInDarkTheme()
}

@Composable
fun isDarkTheme(): Boolean = ThemeState.isDarkTheme()

object ClickIndicatorDefaults {
    val Size = 24.dp
}

/**
 * The card's texts. With autosize a text shrinks to fit one line; each layout reports the font size
 * that it used.
 */
object InfoCardTexts {
    @Composable
    fun TitleText(
        modifier: Modifier,
        text: String,
        textColor: Color,
        enableAutosize: Boolean,
        onTextLayout: (TextUnit) -> Unit,
    ) = CardText(text, modifier, TextStyle(textColor, 16.sp, FontWeight.Medium), enableAutosize, onTextLayout)

    @Composable
    fun SubtitleText(
        text: String,
        modifier: Modifier,
        enableAutosize: Boolean,
        onTextLayout: (TextUnit) -> Unit,
    ) = CardText(text, modifier, TextStyle(InfoCardColors.titleColor(Color), 14.sp), enableAutosize, onTextLayout)

    @Composable
    fun StatusText(
        text: String,
        modifier: Modifier,
        textColor: Color,
        enableAutosize: Boolean,
        onTextLayout: (TextUnit) -> Unit,
    ) = CardText(text, modifier, TextStyle(textColor, 13.sp), enableAutosize, onTextLayout)

    @Composable
    private fun CardText(
        text: String,
        modifier: Modifier,
        style: TextStyle,
        enableAutosize: Boolean,
        onTextLayout: (TextUnit) -> Unit,
    ) = BasicText(
        text = text,
        modifier = modifier,
        style = style,
        maxLines = if (enableAutosize) 1 else Int.MAX_VALUE,
        autoSize = if (enableAutosize) TextAutoSize.StepBased(10.sp, style.fontSize) else null,
        onTextLayout = { onTextLayout(it.layoutInput.style.fontSize) },
    )
}

object InfoCardIcon {
    /**
     * The icon of a text (a placeholder shape, described by the text or else the fallback). It
     * reports ready when it has no text to stand for.
     */
    @Composable
    fun Icon(
        text: String?,
        fallbackText: String?,
        modifier: Modifier,
        colorFilter: ColorFilter?,
        onReady: (Boolean) -> Unit,
    ) {
        LaunchedEffect(text) { onReady(text.isNullOrBlank()) }
        Image(ColorPainter(Color(0xFF21A038)), text ?: fallbackText, modifier.size(InfoCardDimens.iconHeight), colorFilter = colorFilter)
    }
}

private const val INDICATOR_KEY = 0x1d1c

/**
 * The click indicator's arrow on its own, as the Compose compiler writes
 * `@Composable fun Indicator(modifier: Modifier = Modifier)`: bit 0 of defaults stands for the
 * default modifier. IndicatorRecomposeLambda runs it again when its scope is invalidated.
 */
fun Indicator(modifier: Modifier, composer: Composer, changed: Int, defaults: Int) {
    val restarted = composer.startRestartGroup(INDICATOR_KEY)
    val actual = if (defaults and 1 != 0) Modifier else modifier
    var dirty = changed
    if (changed and 0b110 == 0) dirty = dirty or if (restarted.changed(actual)) 0b100 else 0b010
    if (dirty and 0b011 == 0b010 && restarted.skipping) {
        restarted.skipToGroupEnd()
    } else {
        val body: @Composable () -> Unit = {
            Image(painterResource(id = R.drawable.ic_arrow_right), "", actual.size(ClickIndicatorDefaults.Size))
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(restarted, 0)
    }
    restarted.endRestartGroup()?.updateScope(IndicatorRecomposeLambda(modifier, changed, defaults))
}

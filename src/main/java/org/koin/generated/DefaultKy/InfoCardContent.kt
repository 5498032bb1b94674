/*
 * Lays out the text block of an info card in Compose: a title line with an optional label icon, an
 * optional subtitle line with its own icon, and an optional status line, followed by a click
 * indicator. All inputs come in through the constructor and are only read, except the shared
 * isExpanded state, whose value switches autosizing on for every text. Each icon slot keeps its
 * own remembered flag and disappears once its onReady callback reports true. Spacing between lines
 * is chosen from whichever earlier lines are present.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import java.util.Locale

/**
 * The constructor takes the card's data and styling. Nullable or blank strings make their line or
 * icon disappear rather than render empty.
 */
class InfoCardContent(
    private val endPadding: Dp,
    private val isEnabled: Boolean,
    private val subtitle: String?,
    private val title: String?,
    private val statusText: String?,
    private val onTextLayout: ((TextUnit) -> Unit)?,
    private val label: String?,
    private val isExpanded: MutableState<Boolean>,
    private val colorFilter: ColorFilter?,
    private val value: String?
) {
    /**
     * This is an extension on ColumnScope, so it can only be called from inside a Column's content
     * lambda.
     */
    @Composable
    fun ColumnScope.Content() {
        // Three sides use the shared content padding, but the end side takes endPadding from the
        // caller, so the space before the click indicator can vary per card.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = InfoCardDimens.contentPadding,
                    top = InfoCardDimens.contentPadding,
                    end = endPadding,
                    bottom = InfoCardDimens.contentPadding
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The weight of 1f gives the text column all width left after the click indicator,
            // which therefore stays at its measured size at the row's end.
            Column(
                modifier = Modifier
                    .heightIn(min = InfoCardDimens.contentMinHeight)
                    .fillMaxHeight()
                    .weight(weight = 1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // IntrinsicSize.Max makes this row as tall as its tallest child, so the title box
                // and icon box share one height for vertical centering.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(intrinsicSize = IntrinsicSize.Max),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With fill = false the title may shrink to its text width instead of claiming
                    // all space, which keeps the icon directly after the title text.
                    if (!title.isNullOrBlank()) {
                        Box(
                            modifier = Modifier
                                .heightIn(min = InfoCardDimens.titleMinHeight)
                                .padding(
                                    bottom = InfoCardDimens.spacing
                                )
                                .weight(weight = 1f, fill = false),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // isExpanded.value is read during composition, so toggling the shared
                            // state recomposes the card with autosizing switched on or off.
                            InfoCardTexts.TitleText(
                                modifier = Modifier.align(alignment = Alignment.CenterStart),
                                text = title,
                                textColor = InfoCardColors.titleColor(Color.Companion),
                                enableAutosize = isExpanded.value,
                                onTextLayout = onTextLayout ?: InfoCardDefaults.onTextLayout
                            )
                        }
                    }

                    // The icon stays visible until its callback sets this flag; reset when the label changes
                    var isAutoSizeTextReady: Boolean by remember(label) {
                        mutableStateOf(value = false)
                    }
                    // The label icon appears only for a non-blank label and only until its
                    // callback reports ready. For example, label "A" shows the icon, and
                    // onReady(true) removes it along with its spacer on the next recomposition.
                    if (!label.isNullOrBlank() && !isAutoSizeTextReady) {
                        Spacer(modifier = Modifier.width(width = InfoCardDimens.spacing))
                        Box(
                            modifier = Modifier
                                .heightIn(min = InfoCardDimens.titleMinHeight)
                                .padding(
                                    bottom = InfoCardDimens.spacing
                                ),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The title is passed as fallback text, and onReady writes into the
                            // flag remembered just above, so only this icon slot is affected.
                            InfoCardIcon.Icon(
                                text = label,
                                fallbackText = title,
                                modifier = Modifier
                                    .height(height = InfoCardDimens.iconHeight)
                                    .align(alignment = Alignment.Center),
                                colorFilter = colorFilter,
                                onReady = { ready: Boolean ->
                                    isAutoSizeTextReady = ready
                                }
                            )
                        }
                    }
                }
                if (!subtitle.isNullOrBlank()) {
                    // Padding is keyed to the title: with a blank title the subtitle is the first
                    // line and gets firstLineTopPadding, otherwise it gets subtitleTopPadding.
                    Row(
                        modifier = Modifier
                            .padding(
                                top = if (title.isNullOrBlank()) {
                                    InfoCardDimens.firstLineTopPadding
                                } else {
                                    InfoCardDimens.subtitleTopPadding
                                }
                            )
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Box(
                            modifier = Modifier
                                .heightIn(min = InfoCardDimens.subtitleMinHeight)
                                .weight(weight = 1f, fill = false),
                            contentAlignment = Alignment.TopStart
                        ) {
                            InfoCardTexts.SubtitleText(
                                text = subtitle,
                                modifier = Modifier,
                                enableAutosize = isExpanded.value,
                                onTextLayout = onTextLayout ?: InfoCardDefaults.onTextLayout
                            )
                        }

                        // This flag is separate from the title row's flag and is keyed by
                        // subtitle, so a new subtitle brings the icon back even if the label icon
                        // is already hidden.
                        var isAutoSizeTextReady: Boolean by remember(subtitle) {
                            mutableStateOf(value = false)
                        }
                        // Unlike the label icon, this one is not gated on value being non-blank.
                        // It is shown whenever the subtitle exists and readiness has not been
                        // reported, with subtitle as the fallback text.
                        if (!isAutoSizeTextReady) {
                            Spacer(modifier = Modifier.width(width = InfoCardDimens.spacing))
                            InfoCardIcon.Icon(
                                text = value,
                                fallbackText = subtitle,
                                modifier = Modifier
                                    .height(height = InfoCardDimens.iconHeight)
                                    .align(alignment = Alignment.CenterVertically),
                                colorFilter = colorFilter,
                                onReady = { ready: Boolean ->
                                    isAutoSizeTextReady = ready
                                }
                            )
                        }
                    }
                }
                if (!statusText.isNullOrBlank()) {
                    // Lowercasing with Locale.ROOT makes the comparison independent of device
                    // locale and of the input's capitalization. A status in any letter case equal
                    // to the fixed phrase gets awaitingPaymentColor.
                    val statusColor: Color = statusText.lowercase(locale = Locale.ROOT).let {
                        if (it == "ожидает оплаты") {
                            InfoCardColors.awaitingPaymentColor(Color.Companion)
                        } else {
                            // Any other status gets one fixed color, picked by the current theme
                            // at composition time.
                            if (ThemeState.isDarkTheme()) {
                                Color(color = 0xFF8A8B8C)
                            } else {
                                Color(color = 0xFF6A7273)
                            }
                        }
                    }
                    // The status top padding depends only on whether the subtitle is blank. With a
                    // title but no subtitle it still gets firstLineTopPadding.
                    InfoCardTexts.StatusText(
                        text = statusText,
                        modifier = Modifier
                            .heightIn(min = InfoCardDimens.statusMinHeight)
                            .padding(
                                top = if (subtitle.isNullOrBlank()) {
                                    InfoCardDimens.firstLineTopPadding
                                } else {
                                    InfoCardDimens.spacing
                                }
                            ),
                        textColor = statusColor,
                        enableAutosize = isExpanded.value,
                        onTextLayout = onTextLayout ?: InfoCardDefaults.onTextLayout
                    )
                }
            }

            // isEnabled is passed straight through, so a disabled card shows no click indicator.
            ShowClickIndicatorIfClickable(
                clickable = isEnabled
            )
        }
    }
}

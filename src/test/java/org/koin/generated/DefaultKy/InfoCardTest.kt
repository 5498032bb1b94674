/*
 * Compose UI tests for InfoCardContent, ShowClickIndicatorIfClickable and Indicator, run through
 * createComposeRule. The card helper passes 8.dp, a fresh mutableStateOf(false) and nulls in its
 * fixed positions, leaving title, subtitle, status, label, value and enabled to vary. show stacks
 * cards in columns 120.dp high, so positions can be checked against that height. Assertions read
 * the semantics tree: text nodes, content descriptions, bounds and text layout colour. One test
 * also captures the arrow as an image, and the last counts recompositions through the Probe
 * modifier.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

class InfoCardTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * The click indicator is found as the node whose content description is a single empty string.
     */
    private val arrow = SemanticsMatcher.expectValue(SemanticsProperties.ContentDescription, listOf(""))
    /**
     * Matches any node carrying text, which counts rendered texts.
     */
    private val texts = SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)

    private fun card(title: String?, subtitle: String?, status: String?, label: String? = null, value: String? = null, enabled: Boolean = false) =
        InfoCardContent(8.dp, enabled, subtitle, title, status, null, label, mutableStateOf(false), null, value)

    private fun show(vararg cards: InfoCardContent) = rule.setContent {
        Column {
            for (card in cards) Column(Modifier.height(120.dp)) { with(card) { Content() } }
        }
    }

    /**
     * Calls the node's GetTextLayoutResult action to collect its layout and returns the colour it
     * was laid out with. single() fails unless exactly one layout is reported.
     */
    private fun colorOf(text: String): Color {
        val layouts = mutableListOf<TextLayoutResult>()
        rule.onNodeWithText(text).fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        return layouts.single().layoutInput.style.color
    }

    @Test
    fun contentShowsTheGivenTextsAndColoursTheStatus() {
        show(card("Перевод", "Карта", "ОЖИДАЕТ оплаты"), card("Счёт", "Вклад", "Оплачено"))
        // Two cards with three texts each give six text nodes.
        rule.onAllNodes(texts).assertCountEquals(6)
        // The awaiting status must take InfoCardColors.awaitingPaymentColor, while "Оплачено"
        // takes the fixed Color(0xFF6A7273).
        assertEquals(InfoCardColors.awaitingPaymentColor(Color), colorOf("ОЖИДАЕТ оплаты"))
        assertEquals(Color(0xFF6A7273), colorOf("Оплачено"))
    }

    @Test
    fun blankTextsShowNothing() {
        show(card(" ", null, ""), card(null, "", "Оплачено"))
        // Null, empty and blank texts (" ") render no node, so only the second card's status
        // remains.
        rule.onAllNodes(texts).assertCountEquals(1)
    }

    @Test
    fun iconsShowUntilTheyReportReady() {
        // The first card's label and value each appear as an icon node described by that text
        // while the icons have not reported ready.
        show(card("Перевод", "Карта", null, label = "новое", value = "120 ₽"), card("Счёт", "Вклад", null))
        rule.onNodeWithContentDescription("новое").assertExists()
        rule.onNodeWithContentDescription("120 ₽").assertExists()
        // with no value the subtitle's icon reports ready and goes
        rule.onNodeWithContentDescription("Вклад").assertDoesNotExist()
    }

    @Test
    fun clickIndicatorEndsTheRowOnlyWhenEnabled() {
        show(card("Перевод", null, null, enabled = true), card("Счёт", null, null))
        // Only the enabled card gets an arrow. It lies right of its title and starts above 120, so
        // it stays inside the first card's column.
        rule.onAllNodes(arrow).assertCountEquals(1)
        val end = rule.onNode(arrow).fetchSemanticsNode().boundsInRoot
        assertTrue(end.left >= rule.onNodeWithText("Перевод").fetchSemanticsNode().boundsInRoot.right)
        assertTrue(end.top < 120f)
    }

    @Test
    fun clickIndicatorDrawsThePlaceholderArrowOnlyWhenClickable() {
        rule.setContent {
            Row(Modifier.testTag("clickable")) { ShowClickIndicatorIfClickable(true) }
            Row { ShowClickIndicatorIfClickable(false) }
        }
        rule.onAllNodes(arrow).assertCountEquals(1)
        // The captured row must have pixel (12, 12) in Color(0xFF6A7273) and pixel (2, 2) at least
        // partly transparent, so the arrow is painted inset from the row's corner.
        val pixels = rule.onNodeWithTag("clickable").captureToImage().toPixelMap()
        assertEquals(Color(0xFF6A7273).toArgb(), pixels[12, 12].toArgb())
        assertTrue(pixels[2, 2].alpha < 1f)
    }

    private val shape = mutableStateOf(0)
    private var bodyRuns = 0

    /** Indicator's modifier: its equals reads [shape] in Indicator's own scope; each body run sizes it. */
    private inner class Probe : Modifier.Element {
        /**
         * Returns other unchanged, so the modifier has no visible effect. Each call counts as one
         * run of Indicator's body.
         */
        override fun then(other: Modifier): Modifier = other.also { bodyRuns++ }

        /**
         * Reading shape.value subscribes whichever scope compares this modifier to shape. The >= 0
         * check always holds, so equality stays identity.
         */
        override fun equals(other: Any?) = shape.value >= 0 && other === this

        /**
         * A constant hash is consistent with the identity equality above.
         */
        override fun hashCode() = 0
    }

    @Test
    fun indicatorRendersAndRecomposesThroughItsLambda() {
        // parent picks which Probe Indicator receives. Changing it recomposes the parent, while
        // changing shape should invalidate only the scope that read it.
        val parent = mutableStateOf(0)
        val probes = listOf(Probe(), Probe())
        var parentRuns = 0
        rule.setContent {
            parentRuns++
            Indicator(probes[parent.value], currentComposer, 0, 0)
        }
        rule.onNode(arrow).assertExists()
        // a new modifier: Indicator compares it, reading shape in its own scope, and runs its body
        parent.value = 1
        rule.waitForIdle()
        assertEquals(listOf(2, 2), listOf(parentRuns, bodyRuns))
        // only Indicator's scope is invalid: Compose re-runs it through IndicatorRecomposeLambda
        shape.value = 1
        rule.waitForIdle()
        assertEquals(listOf(2, 3), listOf(parentRuns, bodyRuns))
    }
}

/*
 * Lets the recompose scope call Indicator again with the captured modifier, changed and defaults
 * values; the suppressions expose Compose's internal updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Re-runs Indicator when its recompose scope is invalidated
class IndicatorRecomposeLambda(
    private val modifier: Modifier,
    private val changed: Int,
    private val defaults: Int,
) :
    Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, force: Int) {
        // The force argument is ignored, and OR-ing 1 sets the lowest bit of the changed mask.
        Indicator(modifier, composer, updateChangedFlags(changed or 1), defaults)
    }
}

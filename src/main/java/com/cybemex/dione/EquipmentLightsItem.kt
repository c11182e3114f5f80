package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Composable rendering equipment lights section.
 *
 * @param onToggle Callback wrapped into the section's action.
 *
 * Layout: TitledSection with "Equipment lights" title and a remembered action.
 */
@Composable
fun LazyItemScope.EquipmentLightsItem(onToggle: AntennaListener) {
    // Keyed on onToggle, so the action is rebuilt only when the callback changes, not on every
    // recomposition.
    val action = remember(onToggle) { InvokeCallbackLambda(onToggle) }
    TitledSection.SectionContent(
        onClick = action,
        label = "Equipment lights",
    )
}

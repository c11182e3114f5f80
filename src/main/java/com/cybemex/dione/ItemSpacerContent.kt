/*
 * Adds a fixed vertical gap between lazy list items, sized by the theme's x4 spacing token. The
 * singleton holds no state, so one instance serves every item.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.runtime.Composer

object ItemSpacerContent : Function3<LazyItemScope, Composer, Int, Unit> {
  override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.runComposable {
    Spacer(Modifier.height(VDSTheme.space.x4))
  }
}

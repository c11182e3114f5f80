package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Spacer
import com.cybemex.dione.vds.designTokens.VDSTheme

class VdsThemeLazyItem {
    companion object {
        /**
         * Created once, on first access, then shared by every caller.
         */
        private val instance by lazy { VdsThemeLazyItem() }

        @JvmStatic
        fun instance() = instance
    }

    @Composable
    fun LazyItemScope.Content() {
        // Draws nothing itself; its extent comes from VDSTheme.paddingWithSpace.
        Spacer(
            modifier = PaddingModifiers.paddingWithSpace(VDSTheme,
                modifier = Modifier,
            )
        )
    }
}

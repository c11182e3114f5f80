package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSTopNavBaseBar

/** The top bar of a full screen: [title] with the nav button that closes the screen. */
@Composable
fun ScreenToolbar(onClose: () -> Unit, title: String) {
    VDSTopNavBaseBar(onNavButtonClick = onClose, modifier = Modifier.fillMaxWidth(), title = { Text(title) })
}

/*
 * Offers two ways to draw list content. One is a class that stores the arguments for a
 * TeaserLayout.HeaderScreen call and makes that call when invoked. The other is a composable that
 * puts a row of images and a description in one vertically centred Row. The class stores its
 * callbacks with loose types and casts them back to the exact function types only when it is
 * invoked.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_vision_barcode.q9_2
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.internal.ComposableLambda as a_2

class ListItemContent(
    private val header: a_2,
    private val onSelected: Function1<*, Unit>,
    private val surface: Surface,
    private val item: AnimatedUiState,
    private val title: String,
    private val onClick: () -> Unit?,
    private val modifier: Modifier,
    private val icon: Function3<*, *, *, *>?,
    private val label: String?,
    private val description: String?,
    private val changedBits: Int,
    private val defaultBits: Int
    ){

    /**
     * A null label is passed on as an empty string through orEmpty, while a null description or
     * icon is passed on unchanged.
     */
    @Composable
    operator fun invoke() {
        // These casts are unchecked, so a callback of the wrong type fails only when invoked.
        @Suppress("UNCHECKED_CAST")
        TeaserLayout.HeaderScreen(
            header as @Composable androidx.compose.foundation.layout.BoxScope.() -> Unit,
            onSelected as (Any?) -> Unit, surface, item, title, onClick as () -> Unit, modifier,
            icon as (@Composable androidx.compose.foundation.layout.BoxScope.() -> Unit)?, label.orEmpty(), description
        )
    }

}

/** A menu row's content: its icons in order, then its text. */
@Composable
fun ListItemContent(description: String, icons: List<Int>) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Each entry is a drawable resource id, and each image has no content description; an
        // empty list leaves only the text.
        icons.forEach { Image(painter = painterResource(it), contentDescription = null) }
        Text(text = description)
    }
}

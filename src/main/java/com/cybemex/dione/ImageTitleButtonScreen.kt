/*
 * Lays out an image, a title and an action. The image and title always sit in a lazy list. The
 * action joins that list while the list can scroll; otherwise it is pinned below the list, with a
 * weighted spacer above it and a fixed gap beneath. A remembered flag decides between the two. It
 * starts true, so the first frame places the action in the list. A LaunchedEffect keyed on whether
 * the list can scroll in either direction then keeps the flag in step.
 */
package com.cybemex.dione

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme

@Composable
fun ImageTitleButtonScreen(
    image: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    title: @Composable () -> Unit,
    action: @Composable () -> Unit
) {
    val scrollable = remember { mutableStateOf(true) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(VDSTheme.space.x6),
        horizontalAlignment= Alignment.CenterHorizontally
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(1f),
            state = state,
            verticalArrangement = Arrangement.spacedBy(VDSTheme.space.x6)
        ) {
            item{image()}
            item {title()}
            // The action scrolls with the content only while the list can scroll
            if (isScrollable(scrollable)) {
                item{action()}
            }
        }
        if (!isScrollable(scrollable)) {
            Log.d("ImageTitleButtonScreen", "ImageTitleButtonScreen: rendering non-scrollable screen")
            // Weight 1 takes the Column's free space, pushing the action towards the bottom.
            Spacer(modifier = Modifier.weight(1f))

            action()

            Spacer(modifier = Modifier.height(VDSTheme.space.x4))
        }

    }

    // The effect reruns only when this Boolean flips, for example once the content grows past the
    // viewport or shrinks back inside it.
    val shouldScrollTrue = state.canScrollForward || state.canScrollBackward
    LaunchedEffect(shouldScrollTrue) {
        setScrollable(scrollable, state.canScrollForward || state.canScrollBackward)
    }

}

fun isScrollable(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun setScrollable(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

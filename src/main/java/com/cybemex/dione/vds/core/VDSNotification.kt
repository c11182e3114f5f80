/*
 * Renders a notification tile: a surface-coloured container holding an optional leading icon, a
 * text column with a title, an optional subtitle and optional buttons, and an optional close
 * button. The colours come from the chosen surface and notification type. Separately, a lifecycle
 * observer runs the analytics action on each ON_START of the hosting lifecycle, so the event can
 * repeat whenever the screen returns to the foreground.
 */
package com.cybemex.dione.vds.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.NotificationType
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.VDSEvents
import java.util.HashMap

/**
 * VDSNotification is used to display concise messages inside the app. For example, they can tell the user
 * message confirms the success of an action, or a failure requiring attention. Use it sparingly and always use
 * plain language.
 */
@Composable
fun VDSNotification(
    onCloseButtonClick: () -> Unit,
    title: @Composable ColumnScope.() -> Unit,
    inAppMessage: String = "Notification is shown",

    /**
     * [analyticsLabel] label sent with the notification event
     * */
    analyticsLabel: String = "notification",
    /**
     * [analyticsData] data sent with the notification event
     * */
    analyticsData: HashMap<String, String> = hashMapOf(),
    /**
     * [analyticsAction] called each time the lifecycle reaches ON_START
     * */
    analyticsAction: (() -> Unit)? = {
        VDSEvents.onNotification(
            analyticsLabel, analyticsData
        )
    },
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(
        vertical = VDSTheme.space.x5,
        horizontal = VDSTheme.space.x4
    ),
    surface: Surface = Surface.Light,
    type: NotificationType = NotificationType.Success,
    /**
     * [icon] to put before the title.
     * */
    icon: (@Composable RowScope.() -> Unit)? = {
        Icon(
            painter = painterResource(type.icon),
            contentDescription = null,
            modifier = Modifier.size(21.dp),
            tint = surface.onSurfaceColor
        )
    },
    hideCloseButton: Boolean = false,
    subtitle: (@Composable ColumnScope.() -> Unit)? = null,
    buttons: (@Composable ColumnScope.() -> Unit)? = null,

    ) {

    val lifecycleOwner = LocalLifecycleOwner.current
    // The effect is keyed only on the lifecycle owner. When the owner changes, the old observer is
    // removed and a new one is added. Otherwise the observer keeps the analyticsAction captured
    // when the effect first ran.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                // A null analyticsAction turns tracking off, but the observer stays registered.
                analyticsAction?.let { it() }
            }
        }
        // Adding an observer to a lifecycle that is already started replays ON_START to it, so the
        // action also runs on first display and not only after a later restart.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    // Only Surface.Light picks the type's on-light colour; every other surface value gets the
    // on-dark colour.
    VDSSurface(
        surface = surface,
        modifier = modifier,
        contentColor = if (surface == Surface.Light) type.onLightSurface else type.onDarkSurface,
        shape = MediumTileContainerShape
    ) {
        Row(
            modifier = Modifier.padding(contentPadding),
            horizontalArrangement = Arrangement.spacedBy(VDSTheme.space.x2),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When icon is null no slot is emitted, so the spacedBy gap before the column
            // disappears too. The default icon is tinted with surface.onSurfaceColor rather than
            // the type-based content colour.
            icon?.invoke(this)

            // weight(1f) gives the text column all width left after the icon and close button,
            // which keeps the close button pinned at the end.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                ProvideTextStyle(VDSTheme.typography.titleSmallBold) {
                    title(this@Column)
                }

                subtitle?.let {
                    ProvideTextStyle(VDSTheme.typography.titleSmallRegular) {
                        it(this@Column)
                    }
                }

                // Buttons sit outside both ProvideTextStyle blocks, so they inherit the
                // surrounding text style.
                buttons?.let { it(this) }
            }
            // When the close button is hidden, this tile never calls onCloseButtonClick.
            if (!hideCloseButton) {
                IconButton(
                    onClick = onCloseButtonClick,
                    modifier = Modifier.size(22.dp)
                ) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            }
        }
    }

}

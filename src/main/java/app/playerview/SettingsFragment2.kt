package app.playerview

import android.content.Context
import android.widget.PopupWindow
import androidx.media3.common.Player

/** A settings screen whose content can be loaded again. */
interface SettingsFragment2 {
    /** Loads the screen's content again. */
    fun refresh()

    /** The player the panel controls, or null when none is attached. */
    val player: Player?

    val context: Context

    /** The settings popup window the lists are shown in. */
    val popupWindow: PopupWindow

    companion object {
        /** Sets the picked playback speed on the panel's player, if it has one that takes speeds. */
        fun applySelection(host: SettingsFragment2, speed: Float) {
            val player = host.player ?: return
            if (player.isCommandAvailable(Player.COMMAND_SET_SPEED_AND_PITCH)) {
                player.setPlaybackSpeed(speed)
            }
        }
    }
}

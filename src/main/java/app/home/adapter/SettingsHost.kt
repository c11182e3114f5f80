package app.home.adapter

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.PopupWindow
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView

/** A player control panel with a settings popup (the speed and track lists). */
interface SettingsHost {
    /** The player the panel controls, or null when none is attached. */
    val player: Player?

    val context: Context

    val resources: Resources

    /** The settings popup window the lists are shown in. */
    val popupWindow: PopupWindow

    /** The button that opens the settings popup. */
    val settingsButton: View

    /** The main settings list (speed, audio track), its rows' labels set by position. */
    val settingsAdapter: SettingsList

    /** A settings list whose rows show a label under their title. */
    interface SettingsList {
        fun setLabel(position: Int, label: String?)
    }

    /** The playback speed list. */
    val speedAdapter: RecyclerView.Adapter<*>

    /** The audio track list. */
    val audioTrackAdapter: RecyclerView.Adapter<*>

    /** Shows adapter's list in the settings popup, anchored to anchor. */
    fun showSettingsWindow(adapter: RecyclerView.Adapter<*>, anchor: View)

    companion object {
        /** Sets the picked playback speed on the host's player, if it has one that takes speeds. */
        fun applySelection(host: SettingsHost, speed: Float) {
            val player = host.player ?: return
            if (player.isCommandAvailable(Player.COMMAND_SET_SPEED_AND_PITCH)) {
                player.setPlaybackSpeed(speed)
            }
        }
    }
}

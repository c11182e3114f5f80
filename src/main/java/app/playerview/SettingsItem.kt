package app.playerview

import androidx.media3.common.Tracks

/** One entry of a track list: the track at index in group, shown under label. */
class SettingsItem(val group: Tracks.Group, val index: Int, val label: String)

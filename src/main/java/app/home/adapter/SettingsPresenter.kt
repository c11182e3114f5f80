package app.home.adapter

/** A track list of a player panel's settings popup. */
interface SettingsPresenter {
    /** The control panel whose popup shows the list. */
    val host: Any

    /** Called with the label of the track the user picked. */
    fun deviceListAdded(label: String)
}

package app.home.adapter

/** The entries of a settings popup list: the values offered, which one is selected, and the panel that shows it. */
class PopupState(val host: Any, val values: FloatArray) {
    var selectedIndex: Int = 0
}

package androidx.appcompat.widget

/** Selection helper of a popup list, where its drop-down list can be reached. */
object DropDownSelection {
    /** Lets the drop-down list of [popup] show its selected item again. */
    @JvmStatic
    fun show(popup: ListPopupWindow) {
        popup.mDropDownList?.setListSelectionHidden(false)
    }
}

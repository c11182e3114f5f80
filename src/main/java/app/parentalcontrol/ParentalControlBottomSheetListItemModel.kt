/*
 * A bottom-sheet list row that carries a view type, an optional parental control entry and a
 * mutable selection flag.
 */
package app.parentalcontrol

import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListResponse

data class ParentalControlBottomSheetListItemModel(
    val type: Int = VIEW_TYPE_ITEM,
    val node: ParentalControlListResponse? = null,
    var isSelected: Boolean = false
) {

    companion object {
        const val VIEW_TYPE_ITEM = 2
    }
}

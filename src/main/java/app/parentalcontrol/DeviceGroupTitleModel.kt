/*
 * Holds a device group's name, size, parental control id and optional color and image fields.
 */
package app.parentalcontrol

data class DeviceGroupTitleModel(
    val groupName: String,
    val groupSize: Int,
    val parentalControlId: String,
    val colorCode: String?,
    val imageUrl: String?,
    val imageAddedAt: String?
)

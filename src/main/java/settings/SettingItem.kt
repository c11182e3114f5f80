package settings

/** One row of a settings list. */
data class SettingItem(
    val id: String,
    val title: String,
    val isChecked: Boolean,
    val isEnabled: Boolean,
    val showSwitch: Boolean,
    val subtitle: String,
    val showInfo: Boolean,
    val isLoading: Boolean,
    val isVisible: Boolean,
    val isExpanded: Boolean
)

package notifications.settings

import app.binding.ActivityBubbleViewBinding
import app.build.BaseViewHolder

/**
 * Keeps a menu row's view binding plus its owning adapter, whose shared value texts binding reads.
 */
class MenuViewHolder(val adapter: SettingsAdapter, val binding: ActivityBubbleViewBinding) : BaseViewHolder(binding.rootView) {
    companion object{
        const val MENU_VIEW_TYPE = 0
    }
}

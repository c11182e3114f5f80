package com.pelvatix.homeapp.common.utils

import com.pelvatix.homeapp.R

object Utils {
    /**
     * What the hero area of a device group's details shows, with the text that describes it
     * ([descriptionRes]; its arguments: none for downtime, the group's name for no devices and for
     * paused until unpaused, the end time and its day for paused with a time).
     */
    enum class DeviceGroupDetailsHeroAreaState(val descriptionRes: Int) {
        DOWNTIME_ACTIVE(R.string.device_group_details_hero_area_description_for_downtime),
        NO_ASSIGNED_DEVICES(R.string.device_group_details_hero_area_description_for_no_devices),
        PAUSED_UNTIL_UNPAUSE(R.string.device_group_details_hero_area_description_for_paused),
        PAUSED_WITH_TIME(R.string.device_group_details_hero_area_description_for_paused_until)
    }
}

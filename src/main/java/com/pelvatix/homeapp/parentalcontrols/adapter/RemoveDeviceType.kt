package com.pelvatix.homeapp.parentalcontrols.adapter

/**
 * The screen a device list's remove button belongs to. On the assign and switch screens a removal
 * is applied at once; on the add-or-remove screen removing the group's last device asks first.
 */
enum class RemoveDeviceType {
    AddOrRemoveDevice,
    AssignDevice,
    SwitchDevice,
}

package com.pelvatix.homeapp.networkmanagament.devices.adapter

/**
 * The device details screen as its info lists see it: their rows hand clicks (a device group, a
 * detail to edit) back to it.
 */
interface DeviceActionListener

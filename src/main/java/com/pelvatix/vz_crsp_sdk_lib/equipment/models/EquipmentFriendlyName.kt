package com.pelvatix.vz_crsp_sdk_lib.equipment.models

/**
 * The equipment models that DeviceDetails.resolveEquipmentType looks for inside a device's reported
 * name, each with the friendly name it answers. The sources name no model, so none is listed here:
 * a device that reports neither a model nor an API model resolves to null.
 */
enum class EquipmentFriendlyName(val friendlyName: String)

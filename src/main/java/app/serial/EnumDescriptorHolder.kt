package app.serial

import kotlinx.serialization.descriptors.SerialDescriptor

/** An enum's constants and the descriptor given for them; without one, a descriptor is built from the constants' names. */
class EnumDescriptorHolder(val values: Array<out Enum<*>>, val descriptor: SerialDescriptor? = null)

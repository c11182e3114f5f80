package app.controls

/** Whether a toggle control may be used. */
class SwitchState(@JvmField var enabled: Boolean)

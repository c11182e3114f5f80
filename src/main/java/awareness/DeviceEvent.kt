package awareness

/**
 * An event of the activity screens about a sensing device, carrying what the view model handed
 * on as [data].
 */
open class DeviceEvent<out T>(val data: T) {
    /** The activity status of the device, as its status updates report it. */
    class ActivityStatus(data: Any?) : DeviceEvent<Any?>(data)
}

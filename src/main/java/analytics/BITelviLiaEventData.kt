/*
 * Immutable record of one event's user, line, router model and timestamp; only isOneVZID has a
 * default.
 */
package analytics

data class BITelviLiaEventData(
    val userId:String,
    val mtn:String,
    val lob:String,
    val isOneVZID:String = "",
    val routerModel:String,
    val timestamp:String
)

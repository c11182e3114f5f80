package app.json

/** The other names a JSON property is read under. */
typealias EnableDevicesContinuation = kotlinx.serialization.json.JsonNames

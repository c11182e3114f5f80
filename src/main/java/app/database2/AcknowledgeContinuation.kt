package app.database2

/** The query lists to notify after a write, picked by selector: the same as [CommonListProvider]. */
internal typealias AcknowledgeContinuation = CommonListProvider

package biupload

/** Uploads BI events: the same type as [app.analytics4.BiEventUploader]. */
typealias BiEventUploader = app.analytics4.BiEventUploader

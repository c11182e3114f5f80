package completion

/** The completion side of a remote call's task: the same type as [app.api.TaskHandle]. */
typealias CompletionSource = app.api.TaskHandle

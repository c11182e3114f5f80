package tasks

/** The completion side of a remote call's task: the same type as [app.api.TaskHandle]. */
typealias TaskHandle = app.api.TaskHandle

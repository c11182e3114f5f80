package app.bootup

/** The result of a router request under the name most callers use: [RouterAPIResult]. */
typealias RouterApiResult = RouterAPIResult

package network

/** The outcome of an API call: the same type as [app.dashboard.state.Response]. */
typealias ApiResult<T> = app.dashboard.state.Response<T>

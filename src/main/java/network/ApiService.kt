package network

/** The app's plain HTTP calls: the same type as [service.ApiService]. */
typealias ApiService = service.ApiService

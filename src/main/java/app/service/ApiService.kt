package app.service

/** The app's HTTP calls: the same type as [service.ApiService]. */
typealias ApiService = service.ApiService

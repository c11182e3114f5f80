package app.serviceapi

/** The service usage calls of a data source: the same type as [usageapi.ServiceUsageApiProvider]. */
typealias ServiceUsageApiProvider = usageapi.ServiceUsageApiProvider

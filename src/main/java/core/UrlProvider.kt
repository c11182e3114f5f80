package core

/**
 * Where a data source finds the addresses of its calls: [datasource.BaseDataSource.fetchByKind]
 * looks a call's address up in the configuration of the provider's kind.
 */
interface UrlProvider

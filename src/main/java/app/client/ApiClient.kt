package app.client

/** A client of a remote service. */
interface ApiClient

package app.config

/** A change of the remote configuration: the keys whose values changed. */
class ConfigUpdate(val updatedKeys: Set<String>)

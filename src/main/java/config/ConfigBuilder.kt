package config

/** The settings block handed to a configuration step; a block that sets nothing keeps every default. */
class ConfigBuilder

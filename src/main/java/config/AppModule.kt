package config

/**
 * The directories of the router SDK, set once at start-up by PathInitializer: [FLAG] holds its
 * flag files, [APP_PATH] its other files. Both are null until then.
 */
object AppModule {
    @JvmField
    var FLAG: String? = null

    @JvmField
    var APP_PATH: String? = null
}

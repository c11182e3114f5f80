package app.session2

/** The one module initializer of the session, built on first use. */
object ModuleInitializerHolder {
    @JvmField
    val lazyInstance: Lazy<Any> = lazy { ModuleInitializer() }
}

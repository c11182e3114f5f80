package config

/** Two configuration values that go together. */
class ConfigPair(@JvmField val primary: Any?, @JvmField val secondary: Any?) {
    companion object {
        @JvmField
        val DEFAULT = ConfigPair(null, null)
    }
}

package app.lambdas

import kotlinx.serialization.json.JsonBuilder

/**
 * The configuration of the app's JSON codecs: unknown keys in the service's JSON are skipped. The
 * codecs built with the different [kind]s share this configuration.
 */
class ConfigBuilderLambda(private val kind: Int) : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}

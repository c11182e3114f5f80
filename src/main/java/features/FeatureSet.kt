package features

/** A set of features, named by their keys. */
interface FeatureSet {
    fun keys(): Set<*>
}

package serialization

import kotlin.reflect.KClassifier
import kotlin.reflect.KType

/**
 * Gives the classifier of the first of [types] (the element class of an array type); [kind] 0 and
 * 1 (the non-null and the nullable lookup) do the same.
 */
class ClassifierProvider(
    private val kind: Int,
    private val types: List<*>,
) : () -> KClassifier? {
    override fun invoke(): KClassifier? = (types[0] as KType).classifier
}

package serial

import kotlinx.serialization.KSerializer

/** The serializers of a triple's three elements. */
class TripleElementSerializer(
    val firstSerializer: KSerializer<*>,
    val secondSerializer: KSerializer<*>,
    val thirdSerializer: KSerializer<*>,
)

@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package serialization

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * Describes a polymorphic value of [holder]'s base class: its "type" name and its "value", whose
 * form depends on the actual class.
 */
class ElementsBuilder(private val holder: SerializerHolder, private val kind: Int) :
    (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        builder.element("type", String.serializer().descriptor)
        builder.element(
            "value",
            buildSerialDescriptor(
                "kotlinx.serialization.Polymorphic<${holder.baseClass.simpleName}>",
                SerialKind.CONTEXTUAL,
            ),
        )
        builder.annotations = holder.annotations
    }
}

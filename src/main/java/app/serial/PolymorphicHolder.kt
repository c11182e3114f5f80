package app.serial

import kotlin.reflect.KClass

/** A polymorphic value's base class and the annotations of its descriptor. */
class PolymorphicHolder(val baseClass: KClass<*>, val annotations: List<Annotation> = emptyList())

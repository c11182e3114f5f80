package serial

/** The annotations an object's descriptor carries. */
class AnnotatedObjectSerializer(val annotations: List<Annotation> = emptyList())

package app.serial;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;

/**
 * Finds the serializer of a class with {@code factory} once, then answers from its cache;
 * a class without serializer is cached as a holder of null.
 */
public final class SerializerLookup {

    public final Function1 factory;

    public final ConcurrentHashMap cache = new ConcurrentHashMap();

    public SerializerLookup(Function1 factory) {
        this.factory = factory;
    }

    @SuppressWarnings("unchecked")
    public KSerializer get(KClass kClass) {
        Object holder = cache.computeIfAbsent(JvmClassMappingKt.getJavaClass(kClass),
                key -> new SerializerFactory(this, kClass).invoke());
        return ((SerializerHolder) holder).serializer;
    }
}

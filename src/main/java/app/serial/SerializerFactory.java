/*
 * Deferred serializer builder: invoke passes the stored KClass to the owner's factory, casts the
 * result to KSerializer and wraps it in a SerializerHolder. Each call builds a new holder.
 */
package app.serial;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;

public final class SerializerFactory implements Function0 {

    public final SerializerLookup owner;
    public final KClass type;

    public SerializerFactory(SerializerLookup serializerLookup, KClass kClass) {
        this.owner = serializerLookup;
        this.type = kClass;
    }

    @Override
    public final Object invoke() {
        return new SerializerHolder((KSerializer) owner.factory.invoke(type));
    }
}

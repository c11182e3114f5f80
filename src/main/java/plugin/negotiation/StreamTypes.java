/*
 * Holds a shared mutable set of Kotlin classes that starts with only InputStream;
 * ContentFilterConfig adds it to its ignored types.
 */
package plugin.negotiation;

import java.io.InputStream;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public abstract class StreamTypes {
    public static final Set inputStreamTypes;

    static {
        inputStreamTypes = SetsKt.mutableSetOf(new KClass[]{Reflection.getOrCreateKotlinClass(InputStream.class)});
    }
}

/*
 * Holds shared constants: a logger named after Ktor's client ContentNegotiation plugin, and a
 * read-only set of five Kotlin classes. ContentFilterConfig merges bypassTypes with
 * StreamTypes.inputStreamTypes to seed its ignored types.
 */
package plugin.negotiation;

import io.ktor.util.logging.KtorSimpleLoggerJvmKt;

import io.ktor.utils.io.ByteReadChannel;

import java.util.Set;

import io.ktor.http.HttpStatusCode;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import io.ktor.http.content.OutgoingContent;

import org.slf4j.Logger;

public abstract class ContentNegotiationKeys {
    public static final Set bypassTypes;
    /**
     * The pluginId field holds an SLF4J logger created through Ktor's simple logger factory.
     */
    public static final Logger pluginId = KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.plugins.contentnegotiation.ContentNegotiation");

    static {
        // setOf yields a read-only set, so callers copy it before changing it.
        bypassTypes = SetsKt.setOf(new KClass[]{Reflection.getOrCreateKotlinClass(byte[].class),
                Reflection.getOrCreateKotlinClass(String.class), Reflection.getOrCreateKotlinClass(HttpStatusCode.class),
                Reflection.getOrCreateKotlinClass(ByteReadChannel.class), Reflection.getOrCreateKotlinClass(OutgoingContent.class)});
    }
}

/*
 * Two constant keys created at class load: a coroutine name "call-context" and a Ktor AttributeKey
 * named "client-config".
 */
package engine;

import kotlinx.coroutines.CoroutineName;

import io.ktor.util.AttributeKey;

public abstract class CallContextKeys {
   public static final CoroutineName callContextKey = new CoroutineName("call-context");
   public static final AttributeKey clientConfigKey = new AttributeKey("client-config");
}

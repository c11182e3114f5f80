/*
 * Provides one Ktor AttributeKey named "EngineCapabilities"; loading the class also builds a set
 * holding HttpTimeout.Plugin.
 */
package engine;

import kotlin.collections.SetsKt;

import io.ktor.client.plugins.HttpTimeout;
import io.ktor.util.AttributeKey;

public abstract class EngineCapabilitiesHolder {
   public static final AttributeKey capabilitiesKey = new AttributeKey("EngineCapabilities");

   static {
      // The resulting set is not kept.
      SetsKt.setOf(HttpTimeout.Plugin);
   }
}

package engine;

import kotlin.collections.SetsKt;

import io.ktor.util.AttributeKey;

import zo.s0_2;

public abstract class EngineCapabilitiesHolder {
   /**
    * Created once at class load and shared under the name "EngineCapabilities".
    */
   public static final AttributeKey capabilitiesKey = new AttributeKey("EngineCapabilities");

   static {
      // The resulting set is not kept.
      SetsKt.setOf(s0_2.d);
   }
}

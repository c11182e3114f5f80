package engine;

import kotlin.collections.SetsKt;

import qp.a_2;

import zo.s0_2;

public abstract class EngineCapabilitiesHolder {
   /**
    * Created once at class load and shared under the name "EngineCapabilities".
    */
   public static final a_2 capabilitiesKey = new a_2("EngineCapabilities");

   static {
      // The resulting set is not kept.
      SetsKt.setOf(s0_2.d);
   }
}

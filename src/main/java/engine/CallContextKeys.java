package engine;

import jq.j0_2;

import qp.a_2;

public abstract class CallContextKeys {
   /**
    * Both keys are created once at class load and shared; the strings are their names.
    */
   public static final j0_2 callContextKey = new j0_2("call-context");
   public static final a_2 clientConfigKey = new a_2("client-config");
}

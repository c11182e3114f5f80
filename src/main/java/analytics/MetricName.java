/*
 * A PrimitiveKeyManager whose one key is the name the caller passes in.
 */
package analytics;

import app.util.PrimitiveKeyManager;

public final class MetricName extends PrimitiveKeyManager {
   public MetricName(String name) {
      super(name);
   }
}

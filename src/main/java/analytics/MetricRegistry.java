/*
 * One static, untyped list, empty when the class loads and open to any caller.
 */
package analytics;

import java.util.ArrayList;

public abstract class MetricRegistry {
   public static final ArrayList entries = new ArrayList();
}

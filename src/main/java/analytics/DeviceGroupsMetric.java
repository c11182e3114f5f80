/*
 * Describes one metric by two keys: the name handed to PrimitiveKeyManager and key3, which
 * getEventName returns, plus a Lazy value from LoggerFactory.lazyOf(14).
 */
package analytics;

import app.util.PrimitiveKeyManager;

import support.LoggerFactory;

import kotlin.Lazy;

public final class DeviceGroupsMetric extends PrimitiveKeyManager {
   public final String key3;
   public final Lazy value;

   public DeviceGroupsMetric() {
      super("kMetricDeviceGroups");
      this.key3 = "deviceGroups";
      this.value = LoggerFactory.lazyOf(14);
   }

   /** The name of the metric's event: its second key. */
   public String getEventName() {
      return key3;
   }
}

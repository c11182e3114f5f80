/*
 * Describes one metric by two keys: the name handed to PrimitiveKeyManager and key2, which
 * getEventName returns, plus a Lazy value from LoggerFactory.lazyOf(13).
 */
package analytics;

import app.util.PrimitiveKeyManager;

import support.LoggerFactory;

import kotlin.Lazy;

public final class OnlineDevicesMetric extends PrimitiveKeyManager {
   public final String key2;
   public final Lazy value;

   public OnlineDevicesMetric() {
      super("kMetricOnlineDevices");
      this.key2 = "connectedDevices";
      this.value = LoggerFactory.lazyOf(13);
   }

   /** The name of the metric's event: its second key. */
   public String getEventName() {
      return key2;
   }
}

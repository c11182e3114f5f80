/*
 * Builds two int arrays once, in the static initializer, that map enum ordinals to small case
 * numbers. In Status, SUCCESS maps to 1 and FAILURE to 2; in DataUsageTabType, WEEKLY maps to 1.
 * Each array is sized by the enum's values().length, so any constant not listed keeps 0.
 */
package app.talrenix.ui;

import com.pelvatix.homeapp.homeautomation.util.HomeAutomationUtils;
import app.usage.util.ServiceIdUtils;

// Ordinal lookup tables used by switch statements over these enums.
public abstract class SwitchMapHolder {
   public static final int[] $SwitchMap$com$verizon$homeapp$homeautomation$util$HomeAutomationUtils$Status;
   public static final int[] $SwitchMap$com$verizon$homeapp$servicesummery$utils$ServiceIdUtils$DataUsageTabType;

   static {
      // For example, with ordinals SUCCESS=0, FAILURE=1 and one more constant, the array ends up
      // as [1, 2, 0].
      int[] statusMap = new int[HomeAutomationUtils.Status.values().length];
      // A NoSuchFieldError is swallowed, so a constant missing from the enum at run time leaves
      // its slot at 0 and class loading still succeeds.
      try {
         statusMap[HomeAutomationUtils.Status.SUCCESS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         statusMap[HomeAutomationUtils.Status.FAILURE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$verizon$homeapp$homeautomation$util$HomeAutomationUtils$Status = statusMap;
      int[] tabTypeMap = new int[ServiceIdUtils.DataUsageTabType.values().length];
      try {
         tabTypeMap[ServiceIdUtils.DataUsageTabType.WEEKLY.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$verizon$homeapp$servicesummery$utils$ServiceIdUtils$DataUsageTabType = tabTypeMap;
   }
}

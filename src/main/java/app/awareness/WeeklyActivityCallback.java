/*
 * Single-method callback that hands a WeeklyActivityData result to its implementer.
 */
package app.awareness;

import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.WeeklyActivityData;

public interface WeeklyActivityCallback {
    void onWeeklyActivityLoaded(WeeklyActivityData weeklyActivityData);
}

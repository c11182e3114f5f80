/*
 * Combined-data provider that also exposes the chart's bar data.
 */
package chartdata;

import com.github.mikephil.charting.data.BarData;

public interface BarDataProvider extends CombinedDataProvider {

    BarData getBarData();
}

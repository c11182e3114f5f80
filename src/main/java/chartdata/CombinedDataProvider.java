/*
 * Narrows getData's return type to bar, line, scatter, candle and bubble chart data.
 */
package chartdata;

import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;

public interface CombinedDataProvider extends ChartDataProvider {

    BarLineScatterCandleBubbleData getData();
}

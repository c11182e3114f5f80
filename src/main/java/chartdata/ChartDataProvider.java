/*
 * Contract for a chart that exposes its data, its maximum visible count and its highlight
 * distance.
 */
package chartdata;

import com.github.mikephil.charting.data.ChartData;

public interface ChartDataProvider {

    ChartData getData();

    int getMaxVisibleCount();

    float getMaxHighlightDistance();
}

package chartdata;

import chartmodel.BaseChartData;

public interface ChartDataProvider {

    BaseChartData getData();

    int getMaxVisibleCount();

    float getMaxHighlightDistance();
}

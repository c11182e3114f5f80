package chartdata;

import chartmodel.ChartData;

public interface CombinedDataProvider extends ChartDataProvider {

    ChartData getData();
}

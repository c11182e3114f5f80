package chartdata;

import chartmodel.BarData;

public interface BarDataProvider extends CombinedDataProvider {

    BarData getBarData();
}

package app.dashboard.callbacks;

import com.dorrotro.android.client.appsdk.ResultType;

/**
 * Switch index per enum ordinal, starting at 1. Constants missing at runtime are skipped, and
 * their slot stays 0.
 */
public abstract class ResultTypeMapping {
    public static final int[] $SwitchMap$com$dorrotro$android$client$appsdk$ResultType;

    static {
        int[] is = new int[ResultType.values().length];
        try {
            is[ResultType.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ResultType.SYSTEM_CANCELED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ResultType.CANCELED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorrotro$android$client$appsdk$ResultType = is;
    }
}

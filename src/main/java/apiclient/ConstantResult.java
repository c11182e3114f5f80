package apiclient;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ConstantResult extends BasePendingResult {
    public final StatusProvider statusSource;

    public ConstantResult(Status status) {
        super(null);
        this.statusSource = status;
    }

    @Override
    public final StatusProvider c(Status status) {
        return this.statusSource;
    }
}

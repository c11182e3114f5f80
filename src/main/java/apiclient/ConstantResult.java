/*
 * Pending result with no client that returns the status given at construction whenever it must
 * produce a failed result, ignoring the status passed in.
 */
package apiclient;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ConstantResult extends BasePendingResult<Status> {
    public final Status statusSource;

    public ConstantResult(Status status) {
        super((GoogleApiClient) null);
        this.statusSource = status;
    }

    @Override
    protected final Status createFailedResult(Status status) {
        return this.statusSource;
    }
}

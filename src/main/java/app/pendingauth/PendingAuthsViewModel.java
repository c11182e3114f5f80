package app.pendingauth;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.j0_2;

public final class PendingAuthsViewModel extends ViewModel {
    public final j0_2 approveResult;
    public final j0_2 rejectResult;
    public PendingAuthRequester requester;
    public final j0_2 pendingAuthsResult;

    public PendingAuthsViewModel() {
        this.pendingAuthsResult = new j0_2();
        this.approveResult = new j0_2();
        this.rejectResult = new j0_2();
        this.requester = null;
    }
}

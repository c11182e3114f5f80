package app.altaza;

import app.bootup.BaseViewModel;

public final class MultiLiveDataViewModel extends BaseViewModel {
    public final androidx.lifecycle.j0_2 mutableFirst = new androidx.lifecycle.j0_2();
    /**
     * Each public pair names one object, with the second field aliasing the first.
     */
    public final androidx.lifecycle.j0_2 firstLive = mutableFirst;

    public final androidx.lifecycle.j0_2 mutableSecond = new androidx.lifecycle.j0_2();
    public final androidx.lifecycle.j0_2 secondLive = mutableSecond;

    public final androidx.lifecycle.j0_2 mutableThird = new androidx.lifecycle.j0_2();
    public final androidx.lifecycle.j0_2 thirdLive = mutableThird;

    public MultiLiveDataViewModel() {
        super(0);
        // This fourth object is not stored anywhere.
        new androidx.lifecycle.j0_2();
    }
}

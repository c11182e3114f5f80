package app.home2;

import androidx.lifecycle.j0_2;

import app.bootup.BaseViewModel;

public final class AlertViewModel extends BaseViewModel {
    /**
     * result starts empty; nothing in this class ever writes it.
     */
    public final j0_2 result = new j0_2();

    public AlertViewModel() {
        super(0);
    }
}

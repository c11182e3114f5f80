package app.home2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.j0_2;

/**
 * statusData aliases status; both names refer to one holder instance.
 */
public final class StatusViewModel extends ViewModel {
    public final j0_2 status = new j0_2();
    public final j0_2 statusData = status;
}

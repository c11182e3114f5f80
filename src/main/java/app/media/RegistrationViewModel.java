package app.media;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.j0_2;

public final class RegistrationViewModel extends ViewModel {
    public final j0_2 methodsLiveData = new j0_2();
    public final j0_2 resultLiveData = new j0_2();
    public RegistrationController controller = null;
}

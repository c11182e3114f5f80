/*
 * Keeps the LiveData the fragment observes, the method list and the change outcomes, plus the
 * controller, across fragment recreation.
 */
package app.media;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class RegistrationViewModel extends ViewModel {
    /**
     * Carries MethodsResult values.
     */
    public final MutableLiveData methodsLiveData = new MutableLiveData();
    /**
     * Carries Pair of ResultType and message.
     */
    public final MutableLiveData resultLiveData = new MutableLiveData();
    public RegistrationController controller = null;
}

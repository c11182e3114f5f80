package app.registration;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * Holds the observable results shared between the fragment and the task classes.
 * @see ViewModel
 */
public final class RegistrationViewModel extends ViewModel
{
    /** User registrations loaded by {@link ListRegistrationsTask}. */
    public final MutableLiveData registrations = new MutableLiveData();
    /** Pair of the result type and the error message of a delete operation. */
    public final MutableLiveData deleteResult = new MutableLiveData();
    /** Pair of the result type and the error message of a rename operation. */
    public final MutableLiveData renameResult = new MutableLiveData();
    /** Holds the {@link AppState} object. */
    public AppState state = null;
}

package app.http;

import android.util.Pair;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dorrotro.android.client.appsdk.ResultType;

public final class SuggestViewModel extends ViewModel {
    public final MutableLiveData<MethodListResult> methodsEvent = new MutableLiveData<>();
    public final MutableLiveData<Pair<ResultType, String>> resultEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> enforceEvent = new MutableLiveData<>();

    // If the controller was created at the activity level, we need to keep here a reference to it so
    // that it can be used even after the rotation:
    public SuggestRegistrationController controller = null;
}

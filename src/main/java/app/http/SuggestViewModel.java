package app.http;

import android.util.Pair;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.j0_2;

import com.dorrotro.android.client.appsdk.ResultType;

public final class SuggestViewModel extends ViewModel {
    public final j0_2<MethodListResult> methodsEvent = new j0_2<>();
    public final j0_2<Pair<ResultType, String>> resultEvent = new j0_2<>();
    public final j0_2<Boolean> enforceEvent = new j0_2<>();

    // If the controller was created at the activity level, we need to keep here a reference to it so
    // that it can be used even after the rotation:
    public SuggestRegistrationController controller = null;
}

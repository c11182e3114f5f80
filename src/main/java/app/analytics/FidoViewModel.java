/*
 * Carries registration UI state on three LiveData channels: available methods, results as
 * (ResultType, message) pairs, and security key name prompts. postValue lets background tasks
 * publish to them.
 */
package app.analytics;

import android.util.Pair;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dorrotro.android.client.appsdk.ResultType;

public final class FidoViewModel extends ViewModel
{
  public final MutableLiveData methodsLiveData = new MutableLiveData();

  public final MutableLiveData resultLiveData = new MutableLiveData();

  public final MutableLiveData keyNameLiveData = new MutableLiveData();

  public FidoManager manager = null;

  public final void postResult(ResultType resultType, String s)
  {
    resultLiveData.postValue(new Pair<>(resultType, s));
  }
}

package app.analytics;

import android.util.Pair;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.j0_2;

import com.dorrotro.android.client.appsdk.ResultType;

public final class FidoViewModel extends ViewModel
{
  public final j0_2 methodsLiveData = new j0_2();

  public final j0_2 resultLiveData = new j0_2();

  public final j0_2 keyNameLiveData = new j0_2();

  public FidoManager manager = null;

  /**
   * Every outcome is sent as a pair of result type and message. The message is null on success.
   */
  public final void postResult(ResultType resultType, String s)
  {
    resultLiveData.i(new Pair<>(resultType, s));
  }
}

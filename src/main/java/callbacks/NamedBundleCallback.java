/*
 * Contract for receiving an event name together with its Bundle payload.
 */
package callbacks;

import android.os.Bundle;

public interface NamedBundleCallback {

  void onEvent(String name, Bundle data);
}

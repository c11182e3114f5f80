/*
 * Contract for receiving a single Bundle of result arguments.
 */
package callbacks;

import android.os.Bundle;

public interface BundleCallback {

  void onResult(Bundle args);
}

/*
 * Receives the four back-gesture phases; only start and progress carry an event.
 */
package backprogress;

import androidx.activity.BackEventCompat;

public interface BackCallbackListener {
    public void onBackStarted(BackEventCompat backEventCompat);

    public void onBackProgressed(BackEventCompat backEventCompat);

    public void onBackInvoked();

    public void onBackCancelled();
}

/*
 * Holds three ComposableLambda constants built at class initialization, then its trailing static
 * block touches three more objects.
 */
package com.cybemex.dione;

public abstract class KeyRegistryV {

  public static final androidx.compose.runtime.internal.ComposableLambda bleRetryImageContent = new s1.q_2(BleRetryImageContent.INSTANCE, false, 1102121465);

  public static final androidx.compose.runtime.internal.ComposableLambda retryMessageContent = new s1.q_2(RetryMessageContent.INSTANCE, false, -1071967431);

  public static final androidx.compose.runtime.internal.ComposableLambda speedTestRetryHintComposable = new s1.q_2(SpeedTestRetryHintComposable.INSTANCE, false, -1268873179);

    static {
      // Reads the singletons so their classes are initialized together with this holder.
      ErrorMessageLambda errorMessageLambda = ErrorMessageLambda.INSTANCE;
      // Like the lines around it, this runs after the three fields above since static
      // initialization follows textual order; the value is obtained from a getter and held as
      // Object.
      Object retrySpeedTestText = RetrySpeedTestTextKt.getRetrySpeedTestText();
      FinishSetupButton finishSetupButton = FinishSetupButton.INSTANCE;
    }
}

/*
 * Builds the authenticator kernel that this selector hands out. Reflection first creates a
 * KsUafCryptoLayer from the Android context, matcher, AK mode and AAID values, then wraps it in a
 * KsUafAuthenticatorKernel together with the descriptor. Every failure along the way is rethrown
 * as IllegalArgumentException with the original cause attached. getAuthenticatorKernel returns
 * null until init has completed.
 */
package com.dorrotro.android.client.asm.akselector.generic;

import android.content.Context;

import com.dorrotro.android.client.asm.authenticator.KSUtils;
import com.dorrotro.android.client.asm.authenticator.KsUafAuthenticatorKernel;
import com.dorrotro.android.client.asm.authenticator.KsUafCryptoLayer;
import com.dorrotro.android.client.asm.core.ICryptoLayer;
import com.dorrotro.android.client.asm.sdk.IAKSelector;
import com.dorrotro.android.client.asm.sdk.IAuthenticatorDescriptor;
import com.dorrotro.android.client.asm.sdk.IAuthenticatorKernel;
import com.dorrotro.android.client.asm.sdk.IMatcher;
import com.dorrotro.android.client.asm.sdk.ProtocolType;

import java.lang.reflect.InvocationTargetException;

public class GenericAKSelector implements IAKSelector {

  public IAuthenticatorKernel authenticatorKernel = null;

  /**
   * Leaves the kernel null; init must be called before getAuthenticatorKernel returns anything.
   */
  public GenericAKSelector() {
  }

  public GenericAKSelector(Context androidContext, ProtocolType protocolType,
      IAuthenticatorDescriptor authDescriptor, IMatcher matcher, IAuthenticatorDescriptor.AAIDInfo descriptorValues) {
    // Always uses KS mode; callers needing another mode use the no-argument constructor plus init.
    init(androidContext, protocolType, authDescriptor, matcher, KSUtils.AkMode.KS, descriptorValues);
  }

  @Override
  public IAuthenticatorKernel getAuthenticatorKernel() {
    return authenticatorKernel;
  }

  public void init(Context androidContext, ProtocolType protocolType, IAuthenticatorDescriptor authDescriptor,
      IMatcher callback, KSUtils.AkMode ksSupport, IAuthenticatorDescriptor.AAIDInfo descriptorValues) {
    // Cleared first so that a failed init never leaves a kernel from an earlier call behind.
    authenticatorKernel = null;

    ICryptoLayer cryptoLayer;
    try {
      cryptoLayer = KsUafCryptoLayer.class
          .getConstructor(Context.class, IMatcher.class, KSUtils.AkMode.class, IAuthenticatorDescriptor.AAIDInfo.class)
          .newInstance(androidContext, callback, ksSupport, descriptorValues);
    } catch (NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException e) {
      throw new IllegalArgumentException("Failed to create com.dorrotro.android.client.asm.authenticator.KsUafCryptoLayer", e);
    }

    try {
      // Loads and initialises the kernel class up front, so a load failure surfaces as
      // ClassNotFoundException inside this catch.
      Class.forName(KsUafAuthenticatorKernel.class.getName());

      authenticatorKernel =
          KsUafAuthenticatorKernel.class.getConstructor(ICryptoLayer.class,
              IAuthenticatorDescriptor.class).newInstance(cryptoLayer, authDescriptor);

    } catch (RuntimeException | NoSuchMethodException | InstantiationException | IllegalAccessException |
        InvocationTargetException | ClassNotFoundException e) {
      throw new IllegalArgumentException("Failed to create com.dorrotro.android.client.asm.authenticator.KsUafAuthenticatorKernel", e);
    }
  }

}

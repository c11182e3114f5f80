/*
 * Describes the fingerprint authenticator to the ASM framework: its selector, matcher, title,
 * description, icon, protection and verification methods. Each getter calls useBiometric again, so
 * whether the biometric-prompt or the fingerprint-only variant is reported depends on the SDK
 * level and, below Android 11 (API 30), on the per-device UI config. The constructor fills the
 * inherited mAAIDInfoList with six AAIDInfo entries.
 */
package com.dorrotro.android.client.asm.descriptor.fps;

import android.content.Context;
import android.os.Build;

import com.dorrotro.android.client.asm.akselector.fps.FpAkSelector;
import com.dorrotro.android.client.asm.api.MatcherProtection;
import com.dorrotro.android.client.asm.api.UserVerification;
import com.dorrotro.android.client.asm.authui.fps.BiometricMatcher;
import com.dorrotro.android.client.asm.authui.fps.FpMatcher;
import com.dorrotro.android.client.asm.json.FingerprintUIConfig;
import com.dorrotro.android.client.asm.sdk.IAKSelector;
import com.dorrotro.android.client.asm.sdk.IAuthenticatorDescriptor;
import com.dorrotro.android.client.asm.sdk.IMatcher;
import com.pelvatix.homeapp.R;

import java.util.ArrayList;
import java.util.EnumSet;

public class FpAuthDescriptor extends IAuthenticatorDescriptor {

  /**
   * On API 30 and above this returns true without reading any config; below that, for example on
   * API 28, the current device entry from FingerprintUIConfig decides.
   */
  public static boolean useBiometric(Context context) {
    return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        ? true
        : FingerprintUIConfig.get(context)
            .currentDevice().useBiometric();
  }

  /**
   * Kept so each getter can call useBiometric again; the result is worked out on every call, not
   * cached.
   */
  public final Context appContext;

  public FpAuthDescriptor(Context context) {
    appContext = context;

    // Entries are added in a fixed order; FpAuthNexusDescriptor changes one of them after this
    // constructor returns.
    AAIDInfo info = new AAIDInfo();
    info.aaid = "";
    info.label = "";
    mAAIDInfoList.put("", info);
    AAIDInfo info1 = new AAIDInfo();
    info1.aaid = "";
    info1.label = "";
    mAAIDInfoList.put("", info1);
    AAIDInfo info2 = new AAIDInfo();
    info2.aaid = "";
    info2.label = "";
    mAAIDInfoList.put("", info2);
    AAIDInfo info3 = new AAIDInfo();
    info3.aaid = "";
    info3.label = "";
    mAAIDInfoList.put("", info3);
    AAIDInfo info4 = new AAIDInfo();
    info4.aaid = "";
    info4.label = "";
    mAAIDInfoList.put("", info4);
    AAIDInfo info5 = new AAIDInfo();
    info5.aaid = "";
    info5.label = "";
    mAAIDInfoList.put("", info5);
  }

  @Override
  public Class<? extends IAKSelector> getAuthenticatorSelectorClass() {
    return FpAkSelector.class;
  }

  @Override
  public int getDescription() {
    return useBiometric(appContext)
        ? R.string.nnl_asm_native_fps_bm_description
        : R.string.nnl_asm_native_fps_description;
  }

  @Override
  public ArrayList<String> getExtensionProcessors() {
    // Returns null rather than an empty list.
    return null;
  }

  @Override
  public int getIcon() {
    return useBiometric(appContext)
        ? 2131231499
        : 2131231502;
  }

  @Override
  public Class<? extends IMatcher> getMatcherClass() {
    // Returns the strong biometric matcher on the biometric path and FpMatcher otherwise.
    return useBiometric(appContext)
        ? BiometricMatcher.StrongMatcher.class
        : FpMatcher.class;
  }

  @Override
  public MatcherProtection getMatcherProtection() {
    // Reports TEE protection whatever useBiometric returns.
    return MatcherProtection.MATCHER_PROTECTION_TEE;
  }

  @Override
  public int getTitle() {
    return useBiometric(appContext)
        ? R.string.nnl_asm_native_fps_bm_title
        : R.string.nnl_asm_native_fps_title;
  }

  @Override
  public EnumSet<UserVerification> getUserVerification() {

    // The biometric path reports fingerprint, eyeprint and faceprint verification; otherwise only
    // fingerprint is reported.
    if (useBiometric(appContext)) {

      return EnumSet.of(
          UserVerification.USER_VERIFY_FINGERPRINT,
          UserVerification.USER_VERIFY_EYEPRINT,
          UserVerification.USER_VERIFY_FACEPRINT);
    }

    return EnumSet.of(UserVerification.USER_VERIFY_FINGERPRINT);
  }

  @Override
  public boolean isAKManagedMatcher() {
    return true;
  }

}

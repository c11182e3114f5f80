package com.dorrotro.android.client.asm.core.uaf;

import android.content.Context;

import com.dorrotro.android.client.asm.core.shared.DescriptorLoader;
import com.dorrotro.android.client.asm.sdk.IAuthenticatorDescriptor;
import com.dorrotro.android.client.utils.Logger;
import com.dorrotro.android.uaf.asm.ASM;

/**
 * Encapsulates instantiation of ASM module.
 *
 */
public class AsmFactory {

	// Asm instance
	public static ASM asmInstance;
	private final static String TAG="AsmFactory";

	/**
	 * Returns the shared ASM instance, creating it on first call.
	 *
	 * @param context
	 *            Application context
	 * @return the shared instance of ASM
	 */
	public synchronized static ASM createAsmInstance(Context context) throws Throwable{
		if (null == asmInstance) {
			Logger.i(TAG, "Creating asm instance");
			asmInstance = new ASM(context);

			for (IAuthenticatorDescriptor desc : DescriptorLoader.enumerateAndLoadRegisteredDescriptors(context)) {
				for (IAuthenticatorDescriptor.AAIDInfo aaid : desc.getAAIDInfo().values()) {
					try {
						AuthenticatorCore authenticator = new AuthenticatorCore(desc);
						authenticator.initialize(context,aaid);
						asmInstance.addAuthenticator(authenticator);
						Logger.i(TAG,String.format("Adding %s for %s", aaid.aaid, aaid.label));
					} catch (RuntimeException e) {
						Logger.w(TAG,String.format("Failed to Instantiate Authenticator for AAID: %s", aaid.aaid), e);
					}
				}

			}
		}
		return asmInstance;
	}
}

/*
 * A fingerprint descriptor for devices whose model name starts with "Nexus"; it keeps the parent's
 * getters but changes one AAID and the description.
 */
package com.dorrotro.android.client.asm.descriptor.fps;

import android.content.Context;
import android.os.Build;

import com.dorrotro.android.client.asm.api.AsmException;
import com.dorrotro.android.client.utils.Outcome;
import com.pelvatix.homeapp.R;

public class FpAuthNexusDescriptor extends FpAuthDescriptor {

  public FpAuthNexusDescriptor(Context context) {
    super(context);

    // Runs after the parent constructor; any other model fails construction with an AsmException
    // carrying Outcome.FAILURE.
    if (!Build.MODEL.startsWith("Nexus")) {
      throw new AsmException(Outcome.FAILURE, "Not a Nexus device");
    }

    mAAIDInfoList.get("").aaid = "";
  }

  @Override
  public int getDescription() {
    return R.string.nnl_asm_native_fps_nexus_description;
  }


}

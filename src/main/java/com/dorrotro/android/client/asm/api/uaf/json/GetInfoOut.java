package com.dorrotro.android.client.asm.api.uaf.json;

import java.util.List;

/** The output of an ASM GetInfo request: the authenticators the ASM offers. */
public class GetInfoOut {
    public List<AuthenticatorInfo> Authenticators;
}

/*
 * Holds one authenticator's GetInfo description for Gson. Every field is boxed, so a member absent
 * from the JSON stays null rather than taking a default.
 */
package com.dorrotro.android.client.asm.api.uaf.json;

import com.google.gson.annotations.Expose;

import java.util.List;

/** An authenticator as the ASM's GetInfo response describes it (FIDO UAF ASM AuthenticatorInfo). */
public class AuthenticatorInfo {
    @Expose
    public Short authenticatorIndex;
    @Expose
    public List<Version> asmVersions;
    @Expose
    public Boolean isUserEnrolled;
    @Expose
    public Boolean hasSettings;
    @Expose
    public String aaid;
    @Expose
    public String assertionScheme;
    @Expose
    public Short authenticationAlgorithm;
    @Expose
    public List<Short> attestationTypes;
    /**
     * A bit mask of the same long form that UserVerification.toFlags builds.
     */
    @Expose
    public Long userVerification;
    @Expose
    public Short keyProtection;
    /**
     * The same short type as MatcherProtection.value.
     */
    @Expose
    public Short matcherProtection;
    @Expose
    public Long attachmentHint;
    @Expose
    public Boolean isSecondFactorOnly;
    @Expose
    public Boolean isRoamingAuthenticator;
    @Expose
    public List<String> supportedExtensionIDs;
    @Expose
    public Short tcDisplay;
    @Expose
    public String tcDisplayContentType;
    @Expose
    public String title;
    @Expose
    public String description;
    @Expose
    public String icon;
}

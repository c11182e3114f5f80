package com.dorrotro.android.client.appsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents the protocol type.
 * It converts a protocol type to a list of protocols.
 */
public enum ProtocolType {
    UAF(""),
    FIDO2("web"),
    BOTH("both"),
    NEITHER("");

    public final String mProtocolName;

    ProtocolType(String protocolName) {
        mProtocolName = protocolName;
    }

    /**
     * Returns the protocol type whose name the given string contains; UAF for null.
     */
    public static ProtocolType getByName(String name) {
        if (name == null || name.contains(UAF.protocolName()))
            return UAF;
        if (name.contains(FIDO2.protocolName()))
            return FIDO2;
        if (name.contains(BOTH.protocolName()))
            return BOTH;
        if (name.contains(NEITHER.protocolName()))
            return NEITHER;
        return null;
    }

    /**
     * Returns the list of protocols this type stands for.
     *
     * @return list of protocols
     */
    public List<ProtocolType> getList() {
        List<ProtocolType> protocols = new ArrayList<>();
        switch (this) {
            case UAF:
                protocols.add(UAF);
                break;
            case FIDO2:
                protocols.add(FIDO2);
                break;
            case BOTH:
                protocols.add(UAF);
                protocols.add(FIDO2);
                break;
            case NEITHER:
                protocols.add(NEITHER);
                break;
            default:
                break;
        }
        return protocols;
    }

    public String protocolName(){
        return mProtocolName;
    }

    public static class Exception extends java.lang.Exception {}
}

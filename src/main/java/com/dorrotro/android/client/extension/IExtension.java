package com.dorrotro.android.client.extension;

/** One UAF extension: its identifier, its data and whether an unknown one must fail the operation. */
public interface IExtension {
    String getId();

    String getData();

    boolean isFailIfUnknown();
}

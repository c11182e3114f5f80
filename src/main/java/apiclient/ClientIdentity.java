/*
 * Immutable pair of a name and a token, both set once by the constructor.
 */
package apiclient;

import com.google.android.gms.internal.mlkit_vision_barcode.xa_2;

import app.http.HttpHelper;

public final class ClientIdentity {

    public final xa_2 token;
    public final String name;

    public ClientIdentity(String name, xa_2 builder, HttpHelper key) {
        this.name = name;
        this.token = builder;
    }
}

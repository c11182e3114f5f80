/*
 * Base for service clients bound to one account and scope set taken from ClientSettings. The
 * constructor passes the supervisor and availability singletons, the wrapped callbacks and the
 * settings' session key to ServiceClient. It then keeps the settings' account and implied scopes
 * for the getters. getPending reports those scopes only when requiresScopes says so, and an empty
 * set otherwise.
 */
package app.connection;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Scope;

import apiclient.TaskControl;
import library.TypedDelegate;
import api.ConnectionCallbacks;
import api.LifecycleListener;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public abstract class ConnectableClient extends ServiceClient implements TaskControl
{

    public final ClientSettings clientSettings;
    public final Set scopes;
    public final Account account;

    /**
     * Constructs the client.
     *
     * @param context {@link Context}
     * @param clientSettings {@link ClientSettings} supplying the account and scopes
     */

    public ConnectableClient(Context context, Looper looper, int gmsType, ClientSettings clientSettings,
                             ConnectionCallbacks connectionCallbacks, LifecycleListener lifecycleListener)
    {
        // Both listeners are null-checked before they are wrapped, so a null callback fails with
        // NullPointerException during construction.
        super(context, looper, ServiceSupervisor.getInstance(context), GoogleApiAvailability.getInstance(), gmsType,
                new adapter.CallbackAdapter(28, checkNotNull(connectionCallbacks)),
                new TypedDelegate(24, checkNotNull(lifecycleListener)),
                clientSettings.clientSessionKey);

        this.clientSettings = clientSettings;
        this.account = clientSettings.account;
        Set impliedScopes = clientSettings.impliedScopes;
        Iterator it = impliedScopes.iterator();
        while (it.hasNext())
        {
            Scope scope = (Scope) it.next();
            if (!impliedScopes.contains(scope))
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
        }
        // scopes, getScopes and clientSettings.impliedScopes all refer to the same unmodifiable
        // set object.
        this.scopes = impliedScopes;
    }

    /** Rejects null listeners before they are handed to the base client. */
    private static <T> T checkNotNull(T reference)
    {
        if (reference == null)
            throw new NullPointerException("null reference");
        return reference;
    }

    /**
     * Empty hook, declared final so subclasses cannot add pre-init work.
     */
    @Override
    public final void onPreInit()
    {

    }

    @Override
    public final Set getPending()
    {
        // Returns the shared scope set only when the subclass requires scopes; otherwise it
        // returns an immutable empty set.
        return requiresScopes() ? this.scopes : Collections.emptySet();
    }

    @Override
    public final Account getAccount()
    {
        return this.account;
    }

    @Override
    public final Set getScopes()
    {
        return this.scopes;
    }
}

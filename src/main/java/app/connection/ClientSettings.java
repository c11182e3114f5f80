/*
 * Immutable bundle of account, scopes, client name, session key and options handed to connection
 * clients. The constructor wraps the given scope set read-only, substituting an empty set for
 * null, and uses ClientOptions.DEFAULT for null options. It then copies the scopes into
 * impliedScopes. Because extras is always the empty map assigned just before, the loop over its
 * values is never entered, so impliedScopes holds the same elements as scopes.
 */
package app.connection;

import android.accounts.Account;

import collection.CompactSet;
import options.ClientOptions;
import app.dashboard.util.CommonUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ClientSettings
{
    public final Account account;

    public final Set scopes;
    public final Map extras;

    public final String clientName;
    public final String clientSessionKey;
    public final ClientOptions apiOptions;

    public final Set impliedScopes;

    /**
     * The only non-final field; the constructor leaves it null.
     */
    public Integer sessionId;

    public ClientSettings(Account account, CompactSet scopeSet, String clientName, String clientSessionKey, ClientOptions options)
    {
        this.account = account;
        this.scopes = scopeSet == null ? Collections.emptySet() : Collections.unmodifiableSet(scopeSet);
        this.extras = Collections.emptyMap();
        this.clientName = clientName;
        this.clientSessionKey = clientSessionKey;
        this.apiOptions = options == null ? ClientOptions.DEFAULT : options;

        Set hashSet = new HashSet(this.scopes);
        Iterator it = this.extras.values().iterator();
        if (it.hasNext())
        {
            CommonUtils.assertNullObject(it.next());
            throw null;
        }
        this.impliedScopes = Collections.unmodifiableSet(hashSet);
    }

}

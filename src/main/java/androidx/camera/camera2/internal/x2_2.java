/*
 * Holds four untyped values and uses them for three unrelated callbacks, each of which casts a, b,
 * c and d to its own types. apply runs a raw SQL query on the database it is given and hands the
 * cursor to gb.j_2.G together with a converter built from the same values. h swaps the session's
 * held surfaces for new ones, stores the completer and passes the session config on. onDone either
 * starts an authentication screen when the adaptive result is incomplete, or stores the result and
 * calls release on adaptiveUI.b.
 */
package androidx.camera.camera2.internal;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.dorrotro.android.client.appsdk.adaptive.AdaptiveResult;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveStatus;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveUI;
import com.dorrotro.android.client.appsdk.adaptive.authenticate.LorvoLiaActivity;
import com.dorrotro.android.client.appsdk.adaptive.authenticate.AuthenticationController$AutoStart;
import com.dorrotro.android.client.utils.ActivityInOutParams;
import com.dorrotro.android.client.utils.Promise;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class x2_2 implements a3.j_2, gb.h_2, Promise.Listener {
    /**
     * The types of these fields depend on which interface method the instance serves; a mismatch
     * shows up only as a ClassCastException inside that method.
     */
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    public x2_2(Object primary, Object payload, Object context, Object callback) {

        this.a = primary;
        this.b = payload;
        this.c = context;
        this.d = callback;
    }

    @Override
    public final Object apply(Object o) {

        gb.j_2 self = (gb.j_2) this.a;
        String query = (String) this.b;
        Map params = (Map) this.c;
        k.g_2 props = (k.g_2) this.d;
        SQLiteDatabase database = (SQLiteDatabase) o;
        ya.c_2 logger = gb.j_2.f;
        // The query gets an empty bind-argument array, so every value must already be part of the
        // query string.
        db.a_2 queryResult = (db.a_2) gb.j_2.G(database.rawQuery(query, new String[0]), new i0.e_2(self, params, props, 9));
        return queryResult;
    }

    @Override
    public final String h(a3.i_2 completer) throws androidx.camera.core.impl.j0_2, t.f_2 {

        y2_2 entry = (y2_2) this.a;
        List list = (List) this.b;
        t.m_2 self = (t.m_2) this.c;
        u.q_2 captureSessionConfig = (u.q_2) this.d;
        // Java monitors are reentrant, so the nested locks on the same entry.a do not block each
        // other.
        synchronized (entry.a) {
            synchronized (entry.a) {
                // Release the surfaces held from an earlier session.
                synchronized (entry.a) {
                    List surfaces = entry.j;
                    if (surfaces != null) {
                        Iterator iterator = surfaces.iterator();
                        while (iterator.hasNext()) {
                            ((androidx.camera.core.impl.l0_2) iterator.next()).b();
                        }
                        entry.j = null;
                    }
                }
                // Surfaces are taken in list order with d(). If the one at index i throws j0_2,
                // indices i-1 down to 0 are released and the exception is rethrown. For three
                // surfaces failing at index 2, surfaces 1 and then 0 are released, and entry.j
                // stays null because the old list was already cleared.
                if (!list.isEmpty()) {
                    int i = 0;
                    try {
                        do {
                            ((androidx.camera.core.impl.l0_2) list.get(i)).d();
                            ++i;
                        } while (i < list.size());
                    }
                    catch (androidx.camera.core.impl.j0_2 e) {
                        // Undo the surfaces already taken before the failing one.
                        for (int i2 = i - 1; i2 >= 0; --i2) {
                            ((androidx.camera.core.impl.l0_2) list.get(i2)).b();
                        }
                        throw e;
                    }
                }
                // This is reached only when every surface was taken; an empty list is stored as it
                // is.
                entry.j = list;
            }
            // notYetSet is false when a completer was already stored; it goes to x7.f_2.g with the
            // message before the completer is overwritten.
            final boolean notYetSet = entry.h == null;
            x7.f_2.g("The openCaptureSessionCompleter can only set once!", notYetSet);
            entry.h = completer;
            ((x7.l_2) self.a).n(captureSessionConfig);
            final StringBuilder sb = new StringBuilder();
            sb.append("openCaptureSession[session=");
            sb.append(entry);
            sb.append("]");
            return sb.toString();
        }
    }

    @Override
    public final Object onDone(Object o) {
        AdaptiveUI adaptiveUI = (AdaptiveUI) this.a;
        fh.i_2 authSession = (fh.i_2) this.b;
        Activity activity = (Activity) this.c;
        x7.l_2 tagHolder = (x7.l_2) this.d;
        AdaptiveResult adaptiveResult = (AdaptiveResult) o;
        // Any status other than INCOMPLETE is treated as final.
        if (adaptiveResult.status.equals(AdaptiveStatus.INCOMPLETE)) {
            fh.m_2.n();
            // The d_2 carries the auth session and the flag, and is attached to the intent through
            // ActivityInOutParams.publish before the activity starts.
            fh.d_2 lorvoLiaFragment = new fh.d_2(0);
            lorvoLiaFragment.e = null;
            lorvoLiaFragment.f = authSession;
            lorvoLiaFragment.g = true;
            Intent intent = new Intent(activity, LorvoLiaActivity.class);
            ActivityInOutParams.publish(lorvoLiaFragment, intent);
            activity.startActivity(intent);
            // Success and failure both go to b_2 with the same arguments; they differ only in the
            // final 0 or 1.
            authSession
                    .h(activity, AuthenticationController$AutoStart.AUTO_NONE)
                    .then(new com.dorrotro.android.client.appsdk.adaptive.b_2(adaptiveUI, tagHolder, lorvoLiaFragment, 0))
                    .error(new com.dorrotro.android.client.appsdk.adaptive.b_2(adaptiveUI, tagHolder, lorvoLiaFragment, 1));
        } else {
            tagHolder.c = adaptiveResult;
            adaptiveUI.b.release();
        }
        return null;
    }
}

/*
 * Holds the state of one connection to the review service: context, intent, logger, current
 * binder, listener and bound flag, plus death listeners guarded by lock. getHandler gives each
 * service name one shared background handler thread, created on first request and kept in a static
 * map. notifyBinderDied fails and clears the death listeners; ConnectionTask reads and clears
 * binder, bound and listener.
 */
package review.service;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.room.q_2;

import app.exception.Completer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Manages a connection to the in-app review service.
 */
public final class ReviewConnection {
	
	/**
	 * Shared across all instances and keyed by service name; access is synchronized on the map
	 * itself.
	 */
	public static final HashMap handlers = new HashMap();
	public final Context context;
	public final String serviceName;
	public final com.google.common.base.j_2 logger;
	public final ArrayList pending = new ArrayList();
	public final WeakReference owner;
	public final Intent intent;
	public final HashSet deathListeners = new HashSet();
	public final Object lock = new Object();
	public final DeathRecipient deathRecipient = new DeathRecipient(this);
	public final AtomicInteger sequence = new AtomicInteger(0);
	
	public q_2 listener;
	public boolean bound;
	public IInterface binder;
	
	public ReviewConnection(Context context, com.google.common.base.j_2 logger, Intent intent) {
		this.context = context;
		this.logger = logger;
		this.serviceName = "com.google.android.finsky.inappreviewservice.InAppReviewService";
		this.intent = intent;
		// Starts as an empty weak reference, so get() returns null.
		this.owner = new WeakReference(null);
	}
	
	public final Handler getHandler() {
		Handler handler;
		HashMap map = handlers;
		synchronized (map) {
			try {
				if (!map.containsKey(this.serviceName)) {
					// Priority 10 is the Android background thread priority. The thread is started
					// before its looper is read, and the handler is stored so later calls reuse
					// it.
					HandlerThread handlerThread = new HandlerThread(this.serviceName, 10);
					handlerThread.start();
					map.put(this.serviceName, new Handler(handlerThread.getLooper()));
				}
				handler = (Handler) map.get(this.serviceName);
			} catch (Throwable error) {
				throw error;
			}
		}
		return handler;
	}
	
	public final void notifyBinderDied() {
		// Each listener gets its own RemoteException naming the service, then the set is emptied,
		// so a second call fails nobody.
		synchronized (this.lock) {
			try {
				Iterator it = this.deathListeners.iterator();
				while (it.hasNext()) {
					((Completer) it.next()).fail(new RemoteException(String.valueOf(this.serviceName).concat(" : Binder has died.")));
				}
				this.deathListeners.clear();
			} catch (Throwable error) {
				throw error;
			}
		}
	}
}

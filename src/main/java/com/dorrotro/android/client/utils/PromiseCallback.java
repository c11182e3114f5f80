/*
 * Promise listener that passes a settled value on to the promise's chained promise. It resolves
 * that promise in mode 0, rejects it in any other mode, and returns the value unchanged.
 */
package com.dorrotro.android.client.utils;

public final class PromiseCallback implements Promise.Listener {
	// 0 resolves the chained promise, anything else rejects it
	private final int mode;
	private final Promise promise;
	
	public PromiseCallback(Promise promise, int mode) {
		this.mode = mode;
		this.promise = promise;
	}
	
	@Override
	public Object onDone(Object res) {
		switch (mode) {
		case 0:
			promise.chained.resolve(res);
			break;
		default:
			promise.chained.reject(res);
			break;
		}
		return res;
	}
}

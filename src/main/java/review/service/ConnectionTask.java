/*
 * A runnable service action with two modes chosen by kind. Kind 0 takes a ReviewConnection and, if
 * it holds a binder, logs, builds a class name, a parameter type name and a method name at run
 * time, and invokes that method reflectively on the connection's context with the stored listener.
 * It then clears bound, binder and listener, and fails the death listeners whether or not a binder
 * was held. Any other kind takes a q_2, uses its b field as the connection, unlinks the death
 * recipient, and clears binder and bound. Any throwable leaves run unwrapped through sneakyThrow.
 */
package review.service;

import android.content.Context;

import androidx.room.q_2;

import app.reflect.CharCursor;
import app.reflect.CodecStep;
import bootstrap.KeyProvider;
import app.reflect.MersenneTwister;
import app.reflect.PcgRandom;
import app.reflect.RandomSource;
import app.reflect.SeedGenerator;
import bootstrap.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ConnectionTask extends ServiceAction {
	
	/**
	 * 0 selects the reflective path on a ReviewConnection target; any other value selects the
	 * unlink path on a q_2 target.
	 */
	public final int kind;
	public final Object target;
	
	public ConnectionTask(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	public final void run() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		try {
			switch (this.kind) {
				case 0:
					ReviewConnection connection = (ReviewConnection) this.target;
					// Only a connection holding a binder goes through the reflective call.
					if (connection.binder != null) {
						Object[] args = new Object[0];
						com.google.common.base.j_2 logger = connection.logger;
						// Each character of the log text is shifted through CodecStep by three
						// times this key plus its index.
						short messageKey = (short) (MersenneTwister.nextInt() ^ 0xab8);
						int[] messageChars = new int["".length()];
						CharCursor messageCursor = new CharCursor("");
						int messageLength = 0;
						while (messageCursor.hasNext()) {
							int codePoint = messageCursor.next();
							CodecStep step = CodecStep.of(codePoint);
							messageChars[messageLength] = step.encode(step.decode(codePoint) - (messageKey + messageKey + messageKey + messageLength));
							messageLength++;
						}
						logger.d(new String(messageChars, 0, messageLength), args);
						q_2 listener = connection.listener;
						Context context = connection.context;
						// Resolve the class, parameter type and method name, then invoke the method on the context.
						short classKey = (short) (PcgRandom.nextInt() ^ 0x6800);
						short classOffset = (short) (PcgRandom.nextInt() ^ 0x3e25);
						int[] classChars = new int["".length()];
						CharCursor classCursor = new CharCursor("");
						int classLength = 0;
						while (classCursor.hasNext()) {
							int codePoint = classCursor.next();
							CodecStep step = CodecStep.of(codePoint);
							classChars[classLength] = step.encode(classKey + classLength + step.decode(codePoint) - classOffset);
							classLength++;
						}
						// Class.forName throws ClassNotFoundException if the built name does not
						// resolve; the outer catch rethrows it unchanged.
						Class<?> targetClass = Class.forName(new String(classChars, 0, classLength));
						Class[] parameterTypes = new Class[1];
						short paramKey = (short) (RandomSource.nextInt() ^ 0xffffe1a6);
						int[] paramChars = new int["".length()];
						CharCursor paramCursor = new CharCursor("");
						int paramLength = 0;
						while (paramCursor.hasNext()) {
							int codePoint = paramCursor.next();
							CodecStep step = CodecStep.of(codePoint);
							paramChars[paramLength] = step.encode((paramKey ^ paramLength) + step.decode(codePoint));
							paramLength++;
						}
						parameterTypes[0] = Class.forName(new String(paramChars, 0, paramLength));
						// The listener is the single argument, matching the one parameter type.
						Object[] invokeArgs = {listener};
						short methodKey = (short) (SeedGenerator.getSeedInt() ^ 0x4061);
						int[] methodChars = new int["".length()];
						CharCursor methodCursor = new CharCursor("");
						int methodLength = 0;
						while (methodCursor.hasNext()) {
							int codePoint = methodCursor.next();
							CodecStep step = CodecStep.of(codePoint);
							methodChars[methodLength] = step.encode(step.decode(codePoint) - (methodKey ^ methodLength));
							methodLength++;
						}
						Method method = targetClass.getMethod(new String(methodChars, 0, methodLength), parameterTypes);
						try {
							method.setAccessible(true);
							// A failure inside the invoked method arrives wrapped in
							// InvocationTargetException and is unwrapped to its cause before
							// rethrowing.
							method.invoke(context, invokeArgs);
						} catch (InvocationTargetException e) {
							throw e.getCause();
						}
						// State is cleared only after the call returns; if it throws, bound,
						// binder and listener keep their values.
						connection.bound = false;
						connection.binder = null;
						connection.listener = null;
					}
					// Fails every registered death listener, even when no binder was held.
					connection.notifyBinderDied();
					return;
				default:
					q_2 request = (q_2) this.target;
					ReviewConnection active = (ReviewConnection) request.b;
					// Requires binder to be non-null when this path runs, since it is dereferenced
					// for unlinking.
					active.logger.d(StringDecoder.decodeWithSeed("", (short) (KeyProvider.getKey() ^ 22224)), new Object[0]);
					// Flags 0 is the standard value for unlinkToDeath. The same recipient object
					// is the connection's deathRecipient field.
					active.binder.asBinder().unlinkToDeath(active.deathRecipient, 0);
					ReviewConnection current = (ReviewConnection) request.b;
					current.binder = null;
					current.bound = false;
					return;
			}
		} catch (Throwable thrown) {
			// Rethrows the original throwable as it is, so callers see, for example, the cause
			// from invoke rather than a wrapper.
			throw sneakyThrow(thrown);
		}
	}
	
	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast to T lets a checked exception through without a throws clause. The
		// RuntimeException return type exists only so call sites can write throw sneakyThrow(...).
		throw (T) thrown;
	}
}

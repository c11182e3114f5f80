package com.dorrotro.android.client.appsdk_plus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.Toast;

import com.dorrotro.android.client.utils.UIConfigTags;
import com.dorrotro.android.client.utils.UiConfig;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.reflect.PcgRandom;
import app.reflect.Util;
import app.reflect.CodecStep;
import app.reflect.CharCursor;
import app.reflect.ReflectionHelper3;
import reflect.InlineKeyProvider;
import reflect.NameKeyProvider;

/**
 * The purpose of this class is to provide Network Information method
 */
public class NetworkConnection {

	/**
	 * The purpose of this method is to check the status of available Network
	 * connectivity.  
	 * @param context
	 *            - Context used to look up the connectivity state.
	 * @return Boolean value true if network is available else false.
	 */
	@SuppressLint("MissingPermission")
	public static boolean isNetworkAvailable(Context context) {
		try {
			// Decode the obfuscated names and look up the connectivity manager reflectively
			short argumentKey = (short) (InlineKeyProvider.key() ^ 0x2341);
			int[] argumentCodes = new int["".length()];
			CharCursor argumentCursor = new CharCursor("");
			int argumentLength = 0;
			while (argumentCursor.hasNext()) {
				int code = argumentCursor.next();
				CodecStep step = CodecStep.forCode(code);
				argumentCodes[argumentLength] = step.fromValue((argumentKey ^ argumentLength) + step.toValue(code));
				argumentLength++;
			}
			String argument = new String(argumentCodes, 0, argumentLength);
			short classKey = (short) (InlineKeyProvider.key() ^ 0x333a);
			int[] classCodes = new int["".length()];
			CharCursor classCursor = new CharCursor("");
			int classLength = 0;
			while (classCursor.hasNext()) {
				int code = classCursor.next();
				CodecStep step = CodecStep.forCode(code);
				classCodes[classLength] = step.fromValue(step.toValue(code) - (classKey ^ classLength));
				classLength++;
			}
			Class<?> targetClass = Class.forName(new String(classCodes, 0, classLength));
			Class[] parameterTypes = {Class.forName(Util.decode("", (short) (PcgRandom.key() ^ 0x3ec6)))};
			Object[] arguments = {argument};
			Method method = targetClass.getMethod(ReflectionHelper3.decode("", (short) (NameKeyProvider.key() ^ 0x4f98),
					(short) (NameKeyProvider.key() ^ 0x7cc0)), parameterTypes);
			Object result;
			try {
				method.setAccessible(true);
				result = method.invoke(context, arguments);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			return ((ConnectivityManager) result).getActiveNetworkInfo() != null;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * The purpose of this method is to show Network unavailable message at
	 * Toast.  
	 * @param context
	 *            - Application context
	 */
	public static void showNetworkUnavailableMessage (Context context) {
		Toast.makeText(context, UiConfig.getText(context, UIConfigTags.LEVELS_MANAGE_REG_VIEW, "", R.string.nnl_appsdk_plus_msg_network_unavailable), Toast.LENGTH_LONG).show();
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

/*
 * Takes a request from the "message" extra and answers only callers that used
 * startActivityForResult, since only then does getCallingActivity return a component. Each
 * instance registers with ActivityTracker under an id that survives recreation through the saved
 * state. Only the first creation starts MessageProcessorTask. That task runs ASM processing off
 * the main thread and turns runtime failures into a JSON failure response. onPostExecute delivers
 * a RESULT_OK intent through the tracker by id, so the result reaches whichever instance is
 * current.
 */
package com.dorrotro.android.client.asm.core.uaf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.dorrotro.android.client.asm.api.AsmException;
import com.dorrotro.android.client.asm.api.uaf.json.ASMResponse;
import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.ActivityTracker;
import com.dorrotro.android.client.utils.ExceptionEncoder;
import com.dorrotro.android.client.utils.Logger;
import com.dorrotro.android.client.utils.Outcome;
import com.dorrotro.android.client.utils.StrictTypeAdapter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import app.reflect.AppInitializer;
import app.reflect.BootstrapUtils;
import app.reflect.CharCursor;
import app.reflect.CodecStep;
import app.reflect.KeyProviderTL;
import app.reflect.RandomSource;
import app.reflect.ReflectBridge;
import app.reflect.SeedGenerator;

/**
 * Upon creation gets UAF protocol message from received Intent and passes it to ASM for
 * processing. ASM response is encoded to the Intent and is Finished.
 */
public class AsmActivity extends Activity {

	private static final String TAG="AsmActivity";
	/**
	 * activityId is the key that links this activity to its background task through
	 * ActivityTracker.
	 */
	public int activityId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		final Intent intent = getIntent();
		final String message = intent.getStringExtra("message");

		String packageName = null;
		ComponentName callingActivity = getCallingActivity();
		if (callingActivity != null) {
			packageName = callingActivity.getPackageName();
		}

		// Without a caller package there is no one to reply to, so the activity returns
		// RESULT_CANCELED with an explanatory message and finishes without processing.
		if (packageName == null || packageName.equals("")) {
			Logger.e(TAG, "Cannot obtain calling package name. ASM must be called via startActivityForResult.");
			Intent iMessage = new Intent();
			iMessage.putExtra("message", "Cannot obtain calling package name. ASM must be called via startActivityForResult.");
			Logger.i(TAG,String.format("Send response back via Intent (result=%s): %s", RESULT_CANCELED, iMessage.getStringExtra("message")));
			setResult(RESULT_CANCELED, iMessage);
			finish();
			return;
		} else {
			Logger.i(TAG, String.format("Received request via Intent: %s", message));
		}

		// A null savedInstanceState means a fresh start. On recreation the activity only
		// re-registers under the saved id, so the request is not processed twice.
		if (savedInstanceState == null) {
			activityId = ActivityTracker.getActivityTracker().generateActivityId();
			ActivityTracker.getActivityTracker().onCreateActivity(activityId, this);

			// THREAD_POOL_EXECUTOR runs the task alongside other AsyncTasks instead of queuing it
			// behind them on the default serial executor.
			new MessageProcessorTask(message, packageName, activityId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, this);
		} else {
			activityId = savedInstanceState.getInt("activityId");
			ActivityTracker.getActivityTracker().onCreateActivity(activityId, this);
		}
	}

    /**
     * resultCanceled has the same value, 0, as Activity.RESULT_CANCELED.
     */
    public static final int resultCanceled = 0;

    @Override
	public void onDestroy() {
		super.onDestroy();
		ActivityTracker.getActivityTracker().onDestroyActivity(activityId);
	}

	/**
	 * The override is empty, so the back key is ignored and the user cannot leave before the
	 * response is set.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// This stores the id that onCreate reads back on recreation.
		outState.putInt("activityId", activityId);
	}

	public static final class MessageProcessorTask extends AsyncTask<AsmActivity, Void, String> {

		public final String message;
		public final String packageName;
		public final int activityId;

		/**
		 * Creates the task.
		 *
		 * @param message
		 *            message to process
		 */
		public MessageProcessorTask(String message, String packageName, int activityId) {
			this.message = message;
			this.packageName = packageName;
			this.activityId = activityId;
		}

		/**
		 * Processes input with ASM
		 */
		@Override
		public String doInBackground(AsmActivity... params) {
			// Only RuntimeException is turned into a response. Any other throwable, including
			// causes unwrapped from the reflective call, is rethrown unchecked and skips the
			// finish call.
			try {
				final AsmActivity activity = params[0];

				String ret;
				ActivityProxy activityProxy = ActivityProxy.createFromActivity(activity);
				// The class and method names are decoded at run time. Invoking that method on the
				// activity gives the Context passed to AsmFactory.
				String className = ReflectBridge.decode("",
						(short) (SeedGenerator.seed() ^ 0xffff9163), (short) (SeedGenerator.seed() ^ 0xffff97fa));
				String methodName = BootstrapUtils.decode("",
						(short) (SeedGenerator.seed() ^ 0xffffc04f), (short) (SeedGenerator.seed() ^ 0xffff968e));
				try {
					// Obtains the context for the ASM through a reflective call on the activity
					Class<?> activityClass = Class.forName(className);
					Method method = activityClass.getMethod(methodName);
					Object context;
					try {
						method.setAccessible(true);
						context = method.invoke(activity);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
					//Initialize Asm
					ret = AsmFactory.createAsmInstance((Context) context).process(message, activityProxy, packageName);
				} catch (RuntimeException re) {
					String logMessage = String.format(AppInitializer.decode("",
							(short) (KeyProviderTL.seed() ^ 0x3229), (short) (KeyProviderTL.seed() ^ 0x2c43)), message);
					short key = (short) (RandomSource.seed() ^ 0x219f);
					int[] chars = new int["".length()];
					CharCursor cursor = new CharCursor("");
					int i = 0;
					while (cursor.hasNext()) {
						int ch = cursor.next();
						CodecStep codec = CodecStep.of(ch);
						chars[i] = codec.fromValue(key + key + i + codec.toValue(ch));
						i++;
					}
					Logger.e(new String(chars, 0, i), logMessage, re);
					ASMResponse response = new ASMResponse();

					response.setOutcome(Outcome.FAILURE);
					// exts is created here if null so the additions below cannot fail.
					if (response.exts == null) {
						response.exts = new ArrayList<>();
					}

					// Extensions carried by an AsmException are added first, followed by one that
					// encodes the exception itself.
					if (re instanceof AsmException && ((AsmException) re).getExtensions() != null)
						response.exts.addAll(((AsmException) re).getExtensions());

					response.exts.add(ExceptionEncoder.createExceptionExtension(re));

					ret = StrictTypeAdapter.GsonBuilder().create().toJson(response);
				}
				// The proxy is finished after both a successful result and a converted failure.
				activityProxy.finish();
				return ret;
			} catch (Throwable t) {
				throw sneakyThrow(t);
			}
		}

		/**
		 * Sends response back to UAF client.
		 */
		@Override
		public void onPostExecute(String result) {
			super.onPostExecute(result);

			Intent intent = new Intent();
			// A null result yields an intent with no "message" extra, but it is still sent with
			// RESULT_OK.
			if(result != null)
				intent.putExtra("message", result);

            Logger.i(TAG, "Send response back via Intent (result = RESULT_OK)");
			// The result goes through the tracker by id rather than to a stored activity, so an
			// instance recreated after the task started still receives it.
			ActivityTracker.getActivityTracker().updateActivity(activityId, new ActivityTracker.SetResultUpdater(RESULT_OK, intent));
		}

		// Rethrows checked exceptions from reflective calls without declaring them
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			// Because of type erasure the cast does not check anything, so the throwable passes
			// through unchanged. The RuntimeException return type lets callers write "throw
			// sneakyThrow(t)".
			throw (T) thrown;
		}
	}
}

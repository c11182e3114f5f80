/*
 * Turns the suggestion view model's events into UI changes on the fragment and calls back into its
 * controller. A methods event either hands a sole combination straight to the controller when
 * cancel is suppressed, or rebuilds one button per offered method and wires the 'never ask' and
 * 'no' buttons. A result event stops the progress indicator and may show a toast. The enforcement
 * event stores the flag on the fragment and answers yes, which leads the controller to refresh the
 * methods. Every throwable, checked or not, leaves onChanged unchecked through sneakyThrow.
 */
package app.http;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import androidx.viewbinding.ViewBindings;
import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.adaptive.MethodNameUtils;
import com.dorrotro.android.client.appsdk.adaptive.MethodUIFactory;
import com.dorrotro.android.client.appsdk.adaptive.R;
import com.dorrotro.android.client.appsdk.adaptive.suggest.SuggestRegistrationController$SuggestRegisterStatus;
import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.Logger;
import com.dorrotro.android.client.utils.ProgressIndicator;
import com.dorrotro.android.client.utils.ViewWrapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import app.home.adapter.ClickDispatcher2;

import androidx.core.content.res.ResourcesCompat;

import app.reflect.CharCursor;
import app.reflect.CodecStep;
import app.reflect.CodecUtil;
import app.reflect.KeyProvider;
import app.reflect.KeySeed;
import app.reflect.MersenneTwister;
import app.reflect.ReflectionHelper;
import app.reflect.StringCodec;

// Observes the view model's events for the suggestion fragment:
// 0 the offered methods, 1 the final result, any other value the enforcement flag.
    public final class SuggestObserver implements Observer {
        public final int mode;
        public final SuggestRegistrationFragment2 fragment;

        public SuggestObserver(SuggestRegistrationFragment2 fragment, int mode) {
            this.mode = mode;
            this.fragment = fragment;
        }

        @Override
        public final void onChanged(Object o) {
            // The whole switch sits in one try so that the checked exceptions of the reflective
            // icon lookup can leave onChanged, which declares none.
            try {
                switch (mode) {
                    case 0:
                        {
                            MethodListResult methodListResult = (MethodListResult) o;
                            // A null list skips all UI work but still falls through to suspending
                            // the progress indicator and clearing autoRequested.
                            if (methodListResult.methods != null) {

                                // With cancel suppressed and exactly one combination, no list is
                                // shown: that combination's methods go straight to
                                // processMethodList, queued on the controller's event queue like
                                // the other calls into the controller.
                                if (fragment.suppressCancel && methodListResult.methods.size() == 1) {
                                    try {
                                        final SuggestRegistrationController controller = fragment.controller;
                                        Activity activity = fragment.requireActivity();
                                        final SuggestViewModel viewModel = fragment.viewModel;
                                        final List methods = methodListResult.methods.get(0);
                                        // The proxy is built now from the current activity and
                                        // captured by the runnable, which may run later.
                                        final ActivityProxy activityProxy = ActivityProxy.createFromActivity(activity);
                                        controller.eventQueue.triggerEvent(activityProxy, new Runnable() {
                                            @Override
                                            public void run() {
                                                controller.processMethodList(activityProxy, viewModel, methods);
                                            }
                                        });
                                    } catch (AppSDKException e) {
                                        // A failure to queue the event is logged and shown as a
                                        // short toast; the progress indicator is still suspended
                                        // further down.
                                        Logger.e(CodecUtil.decode("",
                                                (short) (KeyProvider.key() ^ 0x1660), (short) (KeyProvider.key() ^ 0x646)), e.toString(), e);
                                        Toast.makeText(fragment.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    // Otherwise the content is shown and the method buttons are
                                    // rebuilt from scratch, so a repeated methods event replaces
                                    // the old buttons instead of adding to them.
                                    fragment.binding.contentLayout.setVisibility(View.VISIBLE);
                                    // The info list is kept on the fragment, and the index i used
                                    // below and passed to each click handler refers into it.
                                    fragment.suggestMethods = MethodNameUtils.getMethodInfoList(methodListResult.methods, MethodUIFactory.Operation.Reg, fragment.getContext());
                                    fragment.binding.methodsLayout.removeAllViews();

                                    for (int i = 0; i < fragment.suggestMethods.size(); i++) {
                                        LayoutInflater layoutInflater = LayoutInflater.from(fragment.getContext());
                                        // Each item is inflated without attaching it, so it can be
                                        // checked for its option button before it is added to the
                                        // layout.
                                        View view = layoutInflater.inflate(R.layout.adaptive_suggest_item, fragment.binding.methodsLayout, false);
                                        int optionButtonId = R.id.btn_auth_option;
                                        Button button = ViewBindings.findChildViewById(view, optionButtonId);
                                        if (button != null) {
                                            LinearLayout itemLayout = (LinearLayout) view;
                                            new ViewWrapper(itemLayout).onShow();
                                            // Only the first button gets the dark gray background
                                            // and white text; with three methods, only index 0 is
                                            // highlighted.
                                            if (i == 0) {
                                                button.setBackgroundResource(R.drawable.nnl_dark_gray_background);
                                                button.setTextColor(Color.WHITE);
                                            }
                                            button.setText(((MethodNameUtils.MethodInfo) fragment.suggestMethods.get(i)).title);
                                            // The icon is optional; without one the button gets no
                                            // drawable.
                                            if (((MethodNameUtils.MethodInfo) fragment.suggestMethods.get(i)).icon != null) {
                                                Resources resources = fragment.getResources();
                                                String icon = ((MethodNameUtils.MethodInfo) fragment.suggestMethods.get(i)).icon;
                                                Object activity = fragment.getActivity();
                                                // The default package used to resolve the icon name
                                                // comes from a no-argument method, looked up by
                                                // reflection and invoked on the hosting activity.
                                                Class<?> targetClass = Class.forName(StringCodec.decode("",
                                                        (short) (KeySeed.key() ^ 0xffffe7fa)));
                                                Class[] parameterTypes = new Class[0];
                                                Object[] arguments = new Object[0];
                                                Method method = targetClass.getMethod(ReflectionHelper.decode("",
                                                        (short) (KeyProvider.key() ^ 0x1f8e)), parameterTypes);
                                                Object defPackage;
                                                try {
                                                    method.setAccessible(true);
                                                    defPackage = method.invoke(activity, arguments);
                                                } catch (InvocationTargetException e) {
                                                    // An exception thrown by the invoked method is
                                                    // unwrapped and rethrown as itself, and it ends in
                                                    // sneakyThrow below.
                                                    throw e.getCause();
                                                }
                                                int resId = resources.getIdentifier(icon, null, (String) defPackage);
                                                // getIdentifier returns 0 when the name does not
                                                // resolve, and then no drawable is set.
                                                if (resId != 0) {
                                                    Resources drawableResources = fragment.getResources();
                                                    button.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(drawableResources,
                                                            resId, null), null, null, null);
                                                }
                                            }
                                            // The click handler receives the item's index i and
                                            // the fragment.
                                            button.setOnClickListener(new ClickDispatcher2(i, 1, fragment));
                                            fragment.binding.methodsLayout.addView(itemLayout);
                                            // continue skips the error path below, which is
                                            // reached only when an item has no option button.
                                            continue;
                                        }

                                        // An item without the option button ends the loop with a
                                        // NullPointerException whose message ends with that button
                                        // id's resource entry name.
                                        String resEntryName = view.getResources().getResourceName(optionButtonId);
                                        short key = (short) (MersenneTwister.nextInt() ^ 0x60b9);
                                        int[] codePoints = new int["".length()];
                                        CharCursor cursor = new CharCursor("");
                                        int index = 0;
                                        while (cursor.hasNext()) {
                                            int current = cursor.next();
                                            CodecStep step = CodecStep.forIndex(current);
                                            codePoints[index] = step.encode(step.decode(current) - (key + index));
                                            index++;
                                        }
                                        String message = new String(codePoints, 0, index).concat(resEntryName);
                                        throw new NullPointerException(message);
                                    }

                                    // The layout and the two text buttons are set up after the
                                    // loop, so this also runs when the info list is empty.
                                    fragment.binding.methodsLayout.setVisibility(View.VISIBLE);
                                    // Set onClickListener to the 'never ask' and 'no' buttons.
                                    Button neverAskButton = fragment.binding.neverAskButton;
                                    SuggestRegistrationFragment2.underlineText(neverAskButton);
                                    neverAskButton.setOnClickListener(new SuggestClickListener(fragment, 0));
                                    Button noButton = fragment.binding.noButton;
                                    SuggestRegistrationFragment2.underlineText(noButton);
                                    noButton.setOnClickListener(new SuggestClickListener(fragment, 1));

                                    // initialized holds the flag from the enforcement event, so
                                    // under enforced registration 'never ask' is hidden while 'no'
                                    // stays.
                                    if (fragment.initialized) {
                                        fragment.binding.neverAskButton.setVisibility(View.GONE);
                                    }
                                }
                            }

                            // Reached after every methods event, including the direct-processing
                            // path and a null list.
                            ProgressIndicator.getInstance().suspend();
                            fragment.autoRequested = false;
                            return;
                        }
                    case 1:
                        {
                            // The pair is (result type, message); on success the controller posts
                            // a null message, so a toast can only appear on failure.
                            Pair pair = (Pair) o;
                            ProgressIndicator.getInstance().suspend();
                            fragment.autoRequested = false;
                            if (pair.second != null) {
                                Toast.makeText(fragment.requireActivity(), (CharSequence) pair.second, Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                    default:
                        // The flag is stored before answering yes, so the methods event that may
                        // follow already sees it when deciding whether to hide 'never ask'.
                        fragment.initialized = (Boolean) o;
                        fragment.controller.triggerSuggestion(fragment.requireActivity(), SuggestRegistrationController$SuggestRegisterStatus.SUGGEST_YES, fragment.viewModel);
                        return;
                }
            } catch (Throwable thrown) {
                // sneakyThrow never returns; the outer throw only lets this statement end the
                // method.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows a checked throwable without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased at run time, so the original throwable is thrown unchanged
            // and the caller needs no throws clause.
            throw (T) thrown;
        }
    }

/*
 * Shows the methods a user can register in a two-pane layout and lets them add or delete each one.
 * After the base class resolves viewModel and controller, onViewCreated registers an
 * OperationResultObserver globally and three ResultObservers on LiveData. On first creation it
 * also queues a load of registered methods on the controller's EventQueue. Each MethodsResult
 * posted to methodsLiveData is stored in methods and drawn by refreshMethods, which wires each
 * row's add and delete icons to MethodClickListener. onDestroy unregisters the global observer, so
 * onViewCreated must have run with a controller first.
 */
package app.media;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import app.reflect.CharCursor;
import app.reflect.CodecStep;
import app.reflect.KeyProviderTL;
import app.reflect.KeyProviderUd;
import app.reflect.KeyProviderZd;
import app.reflect.ReflectionHelper2;
import app.reflect.StringDecoder2;
import app.views.TwoPaneBinding;

import androidx.viewbinding.ViewBindings;
import com.dorrotro.android.client.appsdk.adaptive.MethodUIFactory;
import com.dorrotro.android.client.appsdk.adaptive.R;
import com.dorrotro.android.client.appsdk_plus.OperationResultListener;
import com.dorrotro.android.client.appsdk_plus.OperationResultObserver;
import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.EventQueue;
import com.dorrotro.android.client.utils.ViewWrapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AdaptiveRegisterFragment extends BaseRegisterFragment {
    /**
     * Set to 0 in the static initializer; the listener classes read it into locals.
     */
    public static final int zero;
    /**
     * Created in onCreateView; onViewCreated and refreshMethods use its panes, so both need
     * onCreateView to have run.
     */
    public TwoPaneBinding binding;
    /**
     * MethodItem list from the last MethodsResult; while null, refreshMethods only clears the
     * pane.
     */
    public List methods;
    /**
     * Created and added to OperationResultListener in onViewCreated, removed again in onDestroy.
     */
    public OperationResultObserver observer;

    static {
        zero = 0;
    }

    /**
     * Passes a null controller, so BaseRegisterFragment.onViewCreated takes the controller kept in
     * the view model, as after recreation.
     */
    public AdaptiveRegisterFragment() {
        super(null);
    }

    /**
     * With z true the text stays on one line and is cut with an ellipsis at the end; identifiers
     * use this, while instructions pass false so they wrap.
     */
    public final TextView createTextView(String str, boolean z) {
        TextView textView = new TextView(getActivity());
        Context context = requireContext();
        textView.setTextColor(ContextCompat.getColor(context, R.color.nnl_dark_gray_color));
        if (z) {
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
        }
        textView.setText(str);
        return textView;
    }

    /**
     * The unchecked cast to T lets checked exceptions from reflection leave a method that declares
     * none; the RuntimeException return type lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Removes all rows first, so calling this again after each LiveData update rebuilds the pane
     * instead of appending duplicates.
     */
    public final void refreshMethods() {
        try {
            this.binding.rightPane.removeAllViews();
            List list = this.methods;
            if (list != null) {
                for (MethodItem methodItem : (List<MethodItem>) list) {
                    // Methods whose type MethodUIFactory does not support get no row.
                    if (!MethodUIFactory.getInstance().isSupported(methodItem.method.type)) {
                        continue;
                    }
                    // Inflated without a parent; the row is added to rightPane by hand once all
                    // its children are found.
                    View view = getLayoutInflater().inflate(R.layout.adaptive_method_item, (ViewGroup) null, false);
                    int i2 = R.id.iv_add;
                    // i2 always holds the id looked up last, so if a lookup returns null the code
                    // falls out of the nested ifs and the exception names that missing view.
                    View d = (ImageView) ViewBindings.findChildViewById(view, i2);
                    if (d != null) {
                        i2 = R.id.iv_delete;
                        ImageView imageView = ViewBindings.findChildViewById(view, i2);
                        if (imageView != null) {
                            i2 = R.id.ll_reg_texts;
                            ViewGroup viewGroup = (LinearLayout) ViewBindings.findChildViewById(view, i2);
                            if (viewGroup != null) {
                                LinearLayout linearLayout = (LinearLayout) view;
                                new ViewWrapper(linearLayout).onShow();
                                ArrayList arrayList = methodItem.identifiers;
                                // No identifiers means nothing is registered for this method: the
                                // delete icon is disabled and gets the disabled drawable, the
                                // instructions are shown, and no delete listener is set.
                                if (arrayList == null || arrayList.isEmpty()) {
                                    imageView.setEnabled(false);
                                    FragmentActivity activity = requireActivity();
                                    // Decodes a class name and invokes a no-argument method of it on the activity
                                    short s = (short) (KeyProviderTL.key() ^ 0x5ce1);
                                    short s1 = (short) (KeyProviderTL.key() ^ 0x5862);
                                    int[] codes = new int["".length()];
                                    CharCursor cursor = new CharCursor("");
                                    int i = 0;
                                    while (cursor.hasNext()) {
                                        int ch = cursor.next();
                                        CodecStep step = CodecStep.forChar(ch);
                                        codes[i] = step.fromCode(step.toCode(ch) - (StringDecoder2.keys[i % StringDecoder2.keys.length] ^ i * s1 + s));
                                        i++;
                                    }
                                    Class<?> target = Class.forName(new String(codes, 0, i));
                                    Class[] parameterTypes = new Class[0];
                                    Object[] arguments = new Object[0];
                                    Method method = target.getMethod(ReflectionHelper2.decode("", (short) (KeyProviderUd.key() ^ 0xffff9ebc)),
                                            parameterTypes);
                                    Object result;
                                    try {
                                        method.setAccessible(true);
                                        result = method.invoke(activity, arguments);
                                    } catch (InvocationTargetException e) {
                                        // Rethrows the exception the invoked method raised rather
                                        // than the reflection wrapper; the outer catch passes it
                                        // on unchanged.
                                        throw e.getCause();
                                    }
                                    // The reflective call's result is used as the activity's
                                    // Resources to load the disabled remove icon.
                                    Resources resources = (Resources) result;
                                    int iconId = R.drawable.nnl_remove_method_icon_disabled;
                                    imageView.setImageDrawable(ResourcesCompat.getDrawable(resources, iconId, null));
                                    viewGroup.addView(createTextView(methodItem.instructions, false));
                                } else {
                                    // Each registered identifier gets its own ellipsized line, and
                                    // the delete icon opens the confirmation dialog (selector 0).
                                    Iterator it = methodItem.identifiers.iterator();
                                    while (it.hasNext()) {
                                        viewGroup.addView(createTextView((String) it.next(), true));
                                    }
                                    imageView.setOnClickListener(new MethodClickListener(this, methodItem, 0));
                                }
                                // The add icon starts registration (selector 1) whether or not
                                // identifiers already exist.
                                d.setOnClickListener(new MethodClickListener(this, methodItem, 1));
                                this.binding.rightPane.addView(linearLayout);
                                // Skips the missing-view exception below for rows that were built.
                                continue;
                            }
                        }
                    }
                    String resourceName = view.getResources().getResourceName(i2);
                    throw new NullPointerException(StringDecoder2.decodeSimple("", (short) (KeyProviderZd.key() ^ 0xffa)).concat(resourceName));
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Passes the container only for layout parameters; the fragment manager attaches the
        // returned view.
        View inflate = layoutInflater.inflate(R.layout.fragment_adaptive_register, viewGroup, false);
        if (inflate != null) {
            LinearLayout linearLayout = (LinearLayout) inflate;
            this.binding = new TwoPaneBinding(linearLayout, linearLayout);
            return linearLayout;
        }
        throw new NullPointerException("");
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        // Stops OperationResultListener from delivering results to this fragment's observer after
        // it is destroyed.
        OperationResultListener.removeInstance(this.observer);
    }

    @Override // app.media.BaseRegisterFragment, androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        RegistrationController registrationController = this.controller;
        // Without a controller from the constructor or the view model, no observers or loads are
        // set up and the pane stays empty.
        if (registrationController == null) {
            return;
        }
        new ViewWrapper(this.binding.leftPane).onShow();
        this.observer = new OperationResultObserver();
        OperationResultListener.addInstance(this.observer);
        // Selector 0 redraws the list, 1 reports add or delete outcomes, 2 reloads after a
        // successful DELETE_REG reported by the SDK.
        this.viewModel.methodsLiveData.observe(getViewLifecycleOwner(), new ResultObserver(this, 0));
        this.viewModel.resultLiveData.observe(getViewLifecycleOwner(), new ResultObserver(this, 1));
        this.observer.getLiveData().observe(getViewLifecycleOwner(), new ResultObserver(this, 2));
        // Only the first creation starts a load; after recreation the view model's LiveData
        // delivers its last value to the new observers.
        if (bundle == null) {
            RegistrationController registrationController2 = this.controller;
            FragmentActivity requireActivity = requireActivity();
            RegistrationViewModel registrationViewModel = this.viewModel;
            registrationController2.getClass();
            ActivityProxy createFromActivity = ActivityProxy.createFromActivity(requireActivity);
            RegisteredMethodsTask registeredMethodsTask = new RegisteredMethodsTask(registrationController2, createFromActivity, registrationViewModel, 0);
            EventQueue eventQueue = registrationController2.eventQueue;
            // The task calls loadRegisteredMethods, which posts a MethodsResult that observer 0
            // draws.
            eventQueue.triggerEvent(createFromActivity, registeredMethodsTask);
        }
    }

    /**
     * The base class stores this controller and copies it into the view model in onViewCreated, so
     * a later no-argument instance can find it.
     */
    public AdaptiveRegisterFragment(RegistrationController registrationController) {
        super(registrationController);
    }
}

/*
 * Shows a confirmation dialog with authorize and decline buttons and reports an Outcome back
 * through ActivityInOutParams. onCreate inflates the layout with DialogBuilder's context and
 * checks that every needed child view exists. Only when ActivityInOutParams.onActivityCreate
 * accepts the activity does it fill the header, image, title, subtitle, button labels and optional
 * icon from intent extras, then build and show the dialog. Button clicks go to
 * ConfirmationButtonListener and dialog cancel goes to Config2. The activity itself records
 * CANCELED on back press, SYSTEM_CANCELED on pause while finishing or attached, and TIMEOUT when
 * the InactivityTimer fires. The timer is started in onResume and stopped in onPause, so it runs
 * only while the activity is in the foreground.
 */
package com.dorrotro.android.client.utils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import androidx.viewbinding.ViewBindings;
import com.pelvatix.homeapp.R;

import app.tasks.AppDialog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import androidx.core.content.res.ResourcesCompat;

import app.reflect.AppInitializer;
import app.reflect.BootstrapUtils;
import app.reflect.CharCursor;
import app.reflect.CodecStep;
import app.reflect.CodecUtil;
import app.reflect.KeySource;
import app.reflect.KeyTable;
import app.reflect.MaskSource;
import app.reflect.NoiseSource;
import app.reflect.RandomSource;
import app.reflect.ReflectBridge;
import app.reflect.ReflectionHelper;
import app.reflect.ReflectionHelper2;
import app.reflect.SaltSource;
import app.reflect.SeedGenerator;
import app.reflect.ShiftSource;

/**
 * Implements ITimeoutListener so the InactivityTimer created in onCreate can report back through
 * onTimeOut.
 */
public class ConfirmationActivity extends FragmentActivity
        implements ITimeoutListener {

    /**
     * Created in onCreate with the configured timeout and this activity as its listener; onResume
     * starts it and onPause stops it.
     */
    public InactivityTimer mInactivityTimer;

    /**
     * Extra names callers use to pass prompt content; DefaultTransactionUI writes the prompt text,
     * subtext, image and show-when-locked extras under these constants.
     */
    public static final String KEY_PROMPT_TEXT = "KEY_PROMPT_TEXT";
    public static final String KEY_PROMPT_SUB_TEXT = "KEY_PROMPT_SUB_TEXT";
    public static final String KEY_PROMPT_IMG_64 = "KEY_PROMPT_IMG_64";
    public static final String KEY_DIALOG_HEADER = "KEY_DIALOG_HEADER";

    public static final String KEY_POSITIVE_BUTTON = "KEY_POSITIVE_BUTTON";
    public static final String KEY_NEGATIVE_BUTTON = "KEY_NEGATIVE_BUTTON";

    public static final String KEY_SHOW_PASSKEY_ICON = "KEY_SHOW_PASSKEY_ICON";
    public static final String KEY_SHOW_WHEN_LOCKED = "KEY_SHOW_WHEN_LOCKED";

    /**
     * Set once the window is attached; from then on onPause treats any pause as a system cancel.
     */
    public boolean attached = false;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public void onBackPressed() {
        Logger.i("ConfirmationActivity", "BACK button is pressed");
        // The result is recorded before finish() so the caller always receives CANCELED for a back
        // press.
        ActivityInOutParams.setResult(this, Outcome.CANCELED);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The tag built here is reused below for the error logged when image data is empty.
        final String message = CodecUtil.decodeString("", (short) (SeedGenerator.value() ^ 0x39e2), (short) (SeedGenerator.value() ^ 0x57dd));
        final String tag = ReflectionHelper.decodeString("", (short) (KeySource.value() ^ 0x789a));
        Logger.v(tag, message);

        // The timeout value is AppSDKConfig's inactivityTimeout entry, read as an int.
        mInactivityTimer = new InactivityTimer(this, AppSDKConfig.getInstance(this).get(AppSDKConfig.Key.inactivityTimeout).getAsInt());

        DialogBuilder dialogBuilder = DialogBuilder.getInstance(this);
        // Inflated with DialogBuilder's context and no parent because the view becomes the
        // dialog's content; the root must be a LinearLayout, since it is cast to one below.
        @SuppressLint("InflateParams") View root = LayoutInflater.from(dialogBuilder.getContext()).inflate(R.layout.nnl_confirmation_layout, null, false);

        // Every child below is required; the first missing one aborts with its resource name
        final View authorizeButton = (LinearLayout) ViewBindings.findChildViewById(root, R.id.authorize_button);
        if (authorizeButton == null) {
            throw missingView(root, R.id.authorize_button);
        }
        final TextView subTitleView = ViewBindings.findChildViewById(root, R.id.confirmation_sub_title);
        if (subTitleView == null) {
            throw missingView(root, R.id.confirmation_sub_title);
        }
        final TextView titleView = ViewBindings.findChildViewById(root, R.id.confirmation_title);
        if (titleView == null) {
            throw missingView(root, R.id.confirmation_title);
        }
        final View declineButton = (LinearLayout) ViewBindings.findChildViewById(root, R.id.decline_button);
        if (declineButton == null) {
            throw missingView(root, R.id.decline_button);
        }
        final View dialogHeader = (LinearLayout) ViewBindings.findChildViewById(root, R.id.dialog_header);
        if (dialogHeader == null) {
            throw missingView(root, R.id.dialog_header);
        }
        final TextView dialogTitleView = ViewBindings.findChildViewById(root, R.id.dialog_title);
        if (dialogTitleView == null) {
            throw missingView(root, R.id.dialog_title);
        }
        final ImageView imageView = ViewBindings.findChildViewById(root, R.id.image_content);
        if (imageView == null) {
            throw missingView(root, R.id.image_content);
        }
        // iv_confirm is only checked for presence; nothing else here uses it.
        if ((ImageView) ViewBindings.findChildViewById(root, R.id.iv_confirm) == null) {
            throw missingView(root, R.id.iv_confirm);
        }
        final TextView authorizeTextView = ViewBindings.findChildViewById(root, R.id.tv_authorize_text);
        if (authorizeTextView == null) {
            throw missingView(root, R.id.tv_authorize_text);
        }
        final TextView cancelTextView = ViewBindings.findChildViewById(root, R.id.tv_cancel_text);
        if (cancelTextView == null) {
            throw missingView(root, R.id.tv_cancel_text);
        }

        LinearLayout content = (LinearLayout) root;
        // ViewWrapper.onShow runs on the content before any text, image or icon is filled in.
        new ViewWrapper(content).onShow();

        final Intent intent = getIntent();
        // Builds the show-when-locked extra name: CodecStep maps each code point to a code, the
        // code is shifted up by lockedShift plus the character's index, and the result is mapped
        // back. For example, index 2 becomes code + lockedShift + 2.
        short lockedShift = (short) (RandomSource.value() ^ 0x697f);
        int[] lockedChars = new int["".length()];
        CharCursor lockedCursor = new CharCursor("");
        int lockedLength = 0;
        while (lockedCursor.hasNext()) {
            int ch = lockedCursor.next();
            CodecStep step = CodecStep.of(ch);
            lockedChars[lockedLength] = step.fromCode(lockedShift + lockedLength + step.toCode(ch));
            lockedLength++;
        }
        // A missing extra reads as false; ShowWhenLocked.enable runs before the dialog is built.
        if (intent.getBooleanExtra(new String(lockedChars, 0, lockedLength), false)) {
            ShowWhenLocked.enable(this);
        }

        // Everything below, including creating and showing the dialog, runs only when
        // ActivityInOutParams.onActivityCreate returns true.
        if (ActivityInOutParams.onActivityCreate(this)) {
            // The header extra name uses the inverse direction: headerShift plus the index is
            // subtracted from each code instead of added.
            short headerShift = (short) (NoiseSource.value() ^ 0xffffad56);
            int[] headerChars = new int["".length()];
            CharCursor headerCursor = new CharCursor("");
            int headerLength = 0;
            while (headerCursor.hasNext()) {
                int ch = headerCursor.next();
                CodecStep step = CodecStep.of(ch);
                headerChars[headerLength] = step.fromCode(step.toCode(ch) - (headerShift + headerLength));
                headerLength++;
            }
            final String headerExtra = new String(headerChars, 0, headerLength);
            // The header stays hidden unless the extra is present; setting its text also makes
            // dialogHeader visible.
            if (intent.hasExtra(headerExtra)) {
                dialogTitleView.setText(intent.getStringExtra(headerExtra));
                dialogHeader.setVisibility(View.VISIBLE);
            }
            final String imageExtra = BootstrapUtils.decodeString("", (short) (RandomSource.value() ^ 0x2125), (short) (RandomSource.value() ^ 0x6760));
            // The image extra holds Base64 text. A null value is skipped, and malformed Base64
            // makes Base64.decode throw IllegalArgumentException. If the decoded array is empty,
            // an error is logged and onCreate returns before any dialog is created or shown.
            if (intent.hasExtra(imageExtra)) {
                final String imageContent = intent.getStringExtra(imageExtra);
                if (imageContent != null) {
                    final byte[] base64 = Base64.decode(imageContent, Base64.DEFAULT);
                    if (base64.length == 0) {
                        Logger.e(tag, AppInitializer.decodeString("", (short) (NoiseSource.value() ^ 0xffffe1b1), (short) (NoiseSource.value() ^ 0xffff9c4f)));
                        return;
                    }
                    final Bitmap bmp = BitmapFactory.decodeByteArray(base64, 0, base64.length);

                    imageView.setImageBitmap(bmp);
                    imageView.setVisibility(View.VISIBLE);
                }
            }
            final String titleExtra = ReflectBridge.decodeString("", (short) (SaltSource.value() ^ 0x33ab), (short) (SaltSource.value() ^ 0x77ef));
            // The title and the subtitle below follow the same rule: each view is filled and made
            // visible only when its extra exists.
            if (intent.hasExtra(titleExtra)) {
                titleView.setText(intent.getStringExtra(titleExtra));
                titleView.setVisibility(View.VISIBLE);
            }
            final String subTitleExtra = BootstrapUtils.decodeValue("", (short) (ShiftSource.value() ^ 0x52c3), (short) (ShiftSource.value() ^ 0x219e));
            if (intent.hasExtra(subTitleExtra)) {
                subTitleView.setText(intent.getStringExtra(subTitleExtra));
                subTitleView.setVisibility(View.VISIBLE);
            }
            // The authorize-label extra name adds the shift twice plus the index to each code;
            // index 1, for example, becomes code + 2 * authorizeShift + 1.
            short authorizeShift = (short) (ShiftSource.value() ^ 0x10b7);
            int[] authorizeChars = new int["".length()];
            CharCursor authorizeCursor = new CharCursor("");
            int authorizeLength = 0;
            while (authorizeCursor.hasNext()) {
                int ch = authorizeCursor.next();
                CodecStep step = CodecStep.of(ch);
                authorizeChars[authorizeLength] = step.fromCode(authorizeShift + authorizeShift + authorizeLength + step.toCode(ch));
                authorizeLength++;
            }
            final String authorizeExtra = new String(authorizeChars, 0, authorizeLength);
            // Both button labels keep their layout text when their extra is absent, and unlike the
            // title their visibility is never changed.
            if (intent.hasExtra(authorizeExtra)) {
                authorizeTextView.setText(intent.getStringExtra(authorizeExtra));
            }
            // The cancel-label extra name subtracts twice cancelShift plus the index from each
            // code, the mirror of the authorize name.
            short cancelShift = (short) (ShiftSource.value() ^ 0x1aaf);
            int[] cancelChars = new int["".length()];
            CharCursor cancelCursor = new CharCursor("");
            int cancelLength = 0;
            while (cancelCursor.hasNext()) {
                int ch = cancelCursor.next();
                CodecStep step = CodecStep.of(ch);
                cancelChars[cancelLength] = step.fromCode(step.toCode(ch) - (cancelShift + cancelShift + cancelLength));
                cancelLength++;
            }
            final String cancelExtra = new String(cancelChars, 0, cancelLength);
            if (intent.hasExtra(cancelExtra)) {
                cancelTextView.setText(intent.getStringExtra(cancelExtra));
            }
            // The icon extra name cycles through KeyTable.VALUES by index modulo its length. Java
            // precedence makes each step VALUES[i % len] ^ (2 * iconKey + i * iconStep), with the
            // code then added. For index 3 that is VALUES[3 % len] ^ (2 * iconKey + 3 * iconStep)
            // + code.
            short iconKey = (short) (KeySource.value() ^ 0x512);
            short iconStep = (short) (KeySource.value() ^ 0x4654);
            int[] iconChars = new int["".length()];
            CharCursor iconCursor = new CharCursor("");
            int iconLength = 0;
            while (iconCursor.hasNext()) {
                int ch = iconCursor.next();
                CodecStep step = CodecStep.of(ch);
                int code = step.toCode(ch);
                iconChars[iconLength] = step.fromCode((KeyTable.VALUES[iconLength % KeyTable.VALUES.length] ^ iconKey + iconKey + iconLength * iconStep) + code);
                iconLength++;
            }
            // icon stays null when the extra is absent, which leaves the authorize text with no
            // start drawable.
            Drawable icon = null;
            if (intent.hasExtra(new String(iconChars, 0, iconLength))) {
                try {
                    // A no-argument method is looked up by computed class and method names and
                    // invoked on this activity. Its return value must be a Resources, which then
                    // loads the passkey icon drawable.
                    Class<?> targetClass = Class.forName(ReflectionHelper2.decodeWithKey("", (short) (ShiftSource.value() ^ 0x180a)));

                    Class<?>[] paramTypes = {
                    };
                    Object[] args = {
                    };

                    short nameShift = (short) (SaltSource.value() ^ 0x1c1f);
                    int[] nameChars = new int["".length()];
                    CharCursor nameCursor = new CharCursor("");
                    int nameLength = 0;
                    while (nameCursor.hasNext()) {
                        int ch = nameCursor.next();
                        CodecStep step = CodecStep.of(ch);
                        // The method name subtracts three times nameShift plus the index from each
                        // code.
                        nameChars[nameLength] = step.fromCode(step.toCode(ch) - (nameShift + nameShift + nameShift + nameLength));
                        nameLength++;
                    }

                    Method method = targetClass.getMethod(new String(nameChars, 0, nameLength), paramTypes);

                    try {
                        method.setAccessible(true);
                        Object o = method.invoke(this, args);

                        icon = ResourcesCompat.getDrawable((Resources) o, R.drawable.nnl_passkey_icon_layout, null);

                    } catch (InvocationTargetException t) {
                        // The InvocationTargetException is unwrapped so that the invoked method's
                        // own exception is what propagates.
                        throw t.getCause();
                    }

                } catch (Throwable t) {
                    // rethrow lets checked exceptions such as ClassNotFoundException or
                    // NoSuchMethodException leave onCreate without a throws clause.
                    throw rethrow(t);
                }
            }

            authorizeTextView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);

            // DialogBuilder wraps the filled content in an AppDialog, and the listeners are
            // attached before show().
            AppDialog dialog = dialogBuilder.create(content);

            // The same listener class serves both buttons; the third argument tells them apart, 0
            // for decline and 1 for authorize.
            declineButton.setOnClickListener(new ConfirmationButtonListener(this, dialog, 0));
            authorizeButton.setOnClickListener(new ConfirmationButtonListener(this, dialog, 1));
            dialog.setOnCancelListener(new Config2(this));
            dialog.show();
        }
    }

    /**
     * Builds the exception for a missing child view: a computed message prefix followed by the
     * full resource name of id, looked up through root's Resources.
     */
    private static NullPointerException missingView(View root, int id) {
        String resourceName = root.getResources().getResourceName(id);
        return new NullPointerException(CodecUtil.decodeText("", (short) (MaskSource.value() ^ 0xffff8bad), (short) (MaskSource.value() ^ 0xffffa1e5)).concat(resourceName));
    }

    @Override
    public void onPause() {
        Logger.i("ConfirmationActivity", "onPause called");
        super.onPause();
        mInactivityTimer.stop();
        // The timer is stopped first. After that, any pause while finishing or after window
        // attachment ends the activity with SYSTEM_CANCELED.
        if (isFinishing() || attached) {
            ActivityInOutParams.setResult(this, Outcome.SYSTEM_CANCELED);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mInactivityTimer.start();
    }

    @Override
    public void onTimeOut() {
        // Called through ITimeoutListener when the InactivityTimer fires; it records TIMEOUT and
        // then finishes.
        ActivityInOutParams.setResult(this, Outcome.TIMEOUT);
        finish();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type exists only so callers can write throw rethrow(t).
        throw (T) thrown;
    }
}

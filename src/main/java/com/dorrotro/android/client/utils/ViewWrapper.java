/*
 * Styles Android views from a JSON UI configuration and loads images into them. onShow fetches the
 * configuration for the view's context and passes it to applyStyles, which reads the view's tag,
 * resolves a level, style, text and image, and then recurses into child views. Style objects go to
 * applyTextStyle, applyGroupStyle or a progress-bar tint, with dark-mode variants chosen through
 * isDarkModeEnabled. Image sources go to loadImage, which hands URLs to downloadImage on a new
 * thread and otherwise tries assets, then application files, then drawable resources. Reflective
 * failures inside these methods are rethrown unchecked through sneakyThrow.
 */
package com.dorrotro.android.client.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.reflect.PcgRandom;
import app.reflect.RandomSource;
import app.reflect.Util;
import app.reflect.ReflectionHelper;
import bootstrap.MaskKeyProvider;
import app.reflect.ReflectBridge;
import app.reflect.CodecStep;
import app.reflect.SeedGenerator;
import app.reflect.CharCursor;
import app.reflect.MersenneTwister;
import app.reflect.ReflectionHelper2;
import app.reflect.StringDecoder2;
import app.reflect.BootstrapUtils;
import bootstrap.PrimaryKeyProvider;
import app.reflect.StringCodec;
import app.reflect.CodecUtil;
import bootstrap.SecondaryKeyProvider;
import bootstrap.TertiaryKeyProvider;

/**
 * Wraps one view. Every styling method works on that view or on a view passed in, and a fresh
 * wrapper is made for each child during recursion, so each view reads dark mode from its own
 * context.
 */
public class ViewWrapper {
    /**
     * Public key names exposed as constants for other code.
     */
    public static final String AUTHENTICATOR_MAP="authenticatorMap";
    public static final String POLICY_MAP="policyMap";
    public static final String REASONCODE_MAP="reasonCodeMap";

    /**
     * The wrapped view: onShow, applyStyles and isDarkModeEnabled all read it, and there is no
     * null check before they dereference it.
     */
    public final View view;

    /**
     * Stores the view as given; nothing else is set up, so a wrapper is ready to use as soon as it
     * is built.
     */
    public ViewWrapper(View view){this.view=view;}

    //Permet de charger une image depuis une URL, les assets, un fichier de l'application ou les ressources
    public final void loadImage(final View parent, String imageSource) {
        // Loads an image from a URL, assets, app files or resources. The outer try catches every
        // Throwable, including checked reflection exceptions and causes unwrapped from invoked
        // methods, and rethrows it unchecked through sneakyThrow.
        try {
            // Starts as the full source and is cut down to the part after the last separator when
            // one is found.
            String imageName = imageSource;
            // Resource type later passed to Resources.getIdentifier in the drawable-resource
            // fallback.
            String defType = CodecUtil.decodeString("", (short) (PrimaryKeyProvider.nextKey() ^ 0xffffe0c6), (short) (PrimaryKeyProvider.nextKey() ^ 0xffffc31b));
            short s1 = (short) (PrimaryKeyProvider.nextKey() ^ 0xffffd526);
            // Holds one code point per source character; new String below copies only the step1
            // entries actually filled.
            int[] iArr1 = new int["".length()];
            CharCursor charCursor1 = new CharCursor("");
            int step1 = 0;
            // Each step maps one source character through the CodecStep picked for it and shifts
            // it by a key that changes with the position.
            while (charCursor1.hasNext()) {
                int next1 = charCursor1.nextChar();
                CodecStep forIndex1 = CodecStep.forIndex(next1);
                int offsetOf1 = forIndex1.offsetOf(next1);
                // Operator precedence makes this KEYS[step1 % KEYS.length] ^ (s1 + s1 + step1), so
                // the sum is computed before the XOR, and the modulo cycles through KEYS.
                iArr1[step1] = forIndex1.encode((StringDecoder2.KEYS[step1 % StringDecoder2.KEYS.length] ^ s1 + s1 + step1) + offsetOf1);
                step1++;
            }
            // Used as the log tag for both the not-found warning and the error log below.
            final String imgTag = new String(iArr1, 0, step1);
            // Separator searched for in imageSource to strip any leading path.
            final String imgFolder = StringCodec.decodeLookup("", (short) (MersenneTwister.nextInt() ^ 0x49f3));
            short s2 = (short) (PrimaryKeyProvider.nextKey() ^ 0xffff84c4);
            int[] iArr2 = new int["".length()];
            CharCursor charCursor2 = new CharCursor("");
            int step2 = 0;
            while (charCursor2.hasNext()) {
                int next2 = charCursor2.nextChar();
                CodecStep forIndex2 = CodecStep.forIndex(next2);
                // Here the key is subtracted from the character's offset rather than added.
                iArr2[step2] = forIndex2.encode(forIndex2.offsetOf(next2) - (s2 + step2));
                step2++;
            }
            // Start of the warning text logged when the file cannot be found; the image name and a
            // suffix are appended to it.
            final String notFoundPrefix = new String(iArr2, 0, step2);
            // Prefix joined with the image name to form the asset path.
            final String assetFolder = BootstrapUtils.decodeShiftedString("6;6~", (short) (RandomSource.lazyInt() ^ 0x450a), (short) (RandomSource.lazyInt() ^ 0x7800));

            // Stays null unless an asset or file was opened; the null check after the lookup then
            // selects the resource fallback, and the finally block closes the stream only if it
            // was set.
            InputStream is = null;
            try {
                // Check if this is a URL
                if (URLUtil.isValidUrl(imageSource)) {
                    // Download the image
                    this.downloadImage(parent, imageSource);
                    // The download runs on another thread, so this method returns at once and does
                    // no local lookup for URLs.
                    return;
                }
                // Check if there is a path separator
                if (imageSource.contains(imgFolder)) {
                    // Fetch the name of the image only
                    imageName = imageSource.substring(imageSource.lastIndexOf(imgFolder) + 1);
                }
                // Only FileNotFoundException is caught here, so a missing file leaves is null and
                // falls through to the resource lookup, while other IOExceptions reach the outer
                // catch and skip the fallback.
                try {
                    //Get the context
                    Context context = parent.getContext();
                    short s3 = (short) (MaskKeyProvider.nextKey() ^ 0x6d99);
                    short s4 = (short) (MaskKeyProvider.nextKey() ^ 0x95d);
                    int[] iArr3 = new int["".length()];
                    CharCursor charCursor3 = new CharCursor("");
                    int step3 = 0;
                    while (charCursor3.hasNext()) {
                        int next3 = charCursor3.nextChar();
                        CodecStep forIndex3 = CodecStep.forIndex(next3);
                        // Two keys and the position are added to the character's offset.
                        iArr3[step3] = forIndex3.encode(s3 + step3 + forIndex3.offsetOf(next3) + s4);
                        step3++;
                    }
                    // Resolves a class by a name built at runtime, looks up a public no-argument
                    // method on it, and invokes it on the context; the result is cast to
                    // AssetManager.
                    Method getAssets = Class.forName(new String(iArr3, 0, step3)).getMethod(ReflectBridge.decodeLookup("", (short) (MaskKeyProvider.nextKey() ^ 0x77c4), (short) (MaskKeyProvider.nextKey() ^ 0x1f25)), new Class[0]);
                    AssetManager assetManager;
                    try {
                        getAssets.setAccessible(true);
                        assetManager = (AssetManager) getAssets.invoke(context, new Object[0]);
                    } catch (InvocationTargetException e) {
                        // Unwraps the invoked method's own exception so callers see the real
                        // failure, for example a FileNotFoundException reaching the catch below,
                        // rather than the reflection wrapper.
                        throw e.getCause();
                    }

                    // Chooses the source: if listing the decoded asset directory yields any entry,
                    // the image is opened from assets, otherwise from the application's files.
                    if (assetManager.list(BootstrapUtils.decodeIndexedString("", (short) (SeedGenerator.getSeedInt() ^ 0xffff87b6), (short) (SeedGenerator.getSeedInt() ^ 0xffffa1b7))).length > 0) {
                        // Open the image from the assets
                        context = parent.getContext();
                        short s5 = (short) (PrimaryKeyProvider.nextKey() ^ 0xffffb546);
                        int[] iArr5 = new int["".length()];
                        CharCursor charCursor5 = new CharCursor("");
                        int step5 = 0;
                        while (charCursor5.hasNext()) {
                            int next5 = charCursor5.nextChar();
                            CodecStep forIndex5 = CodecStep.forIndex(next5);
                            // The key is doubled and the position added to the character's offset.
                            iArr5[step5] = forIndex5.encode(s5 + s5 + step5 + forIndex5.offsetOf(next5));
                            step5++;
                        }
                        Class<?> contextClass = Class.forName(new String(iArr5, 0, step5));
                        short s6 = (short) (MersenneTwister.nextInt() ^ 0x31e0);
                        int[] iArr6 = new int["".length()];
                        CharCursor charCursor6 = new CharCursor("");
                        int step6 = 0;
                        while (charCursor6.hasNext()) {
                            int next6 = charCursor6.nextChar();
                            CodecStep forIndex6 = CodecStep.forIndex(next6);
                            // Here the doubled key plus position is subtracted from the offset.
                            iArr6[step6] = forIndex6.encode(forIndex6.offsetOf(next6) - (s6 + s6 + step6));
                            step6++;
                        }
                        Method getAssets2 = contextClass.getMethod(new String(iArr6, 0, step6), new Class[0]);
                        AssetManager assets;
                        try {
                            getAssets2.setAccessible(true);
                            assets = (AssetManager) getAssets2.invoke(context, new Object[0]);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        // Asset path is the asset prefix followed by the image name, with no
                        // separator added between them.
                        String assetPath = new StringBuilder(assetFolder).append(imageName).toString();
                        // Resolves a class by name and, below, a declared two-parameter method on
                        // it whose parameter types are also resolved by name.
                        Class<?> openerClass = Class.forName(ReflectionHelper2.decodeWithKey("", (short) (PrimaryKeyProvider.nextKey() ^ 0xffffc2f1), (short) (PrimaryKeyProvider.nextKey() ^ 0xffffcd50)));
                        Class<?>[] parameterTypes = new Class[2];
                        parameterTypes[0] = Class.forName(ReflectionHelper2.decodeSingle("", (short) (RandomSource.lazyInt() ^ 0x6d19)));
                        parameterTypes[1] = Class.forName(StringDecoder2.decode("", (short) (MaskKeyProvider.nextKey() ^ 0x3fac)));
                        short s7 = (short) (SecondaryKeyProvider.nextKey() ^ 0x16e3);
                        short s8 = (short) (SecondaryKeyProvider.nextKey() ^ 0x2111);
                        int[] iArr7 = new int["".length()];
                        CharCursor charCursor7 = new CharCursor("");
                        int step7 = 0;
                        while (charCursor7.hasNext()) {
                            int next7 = charCursor7.nextChar();
                            CodecStep forIndex7 = CodecStep.forIndex(next7);
                            // The second key is subtracted after adding the first key and the
                            // position.
                            iArr7[step7] = forIndex7.encode(s7 + step7 + forIndex7.offsetOf(next7) - s8);
                            step7++;
                        }
                        // getDeclaredMethod is used, so the method must be declared on that exact
                        // class; setAccessible is then needed if it is not public.
                        Method openAsset = openerClass.getDeclaredMethod(new String(iArr7, 0, step7), parameterTypes);
                        try {
                            // Invoked with a null receiver, so the method is static; it gets the
                            // AssetManager and the built path and returns the stream that is
                            // stored in is.
                            openAsset.setAccessible(true);
                            is = (InputStream) openAsset.invoke(null, new Object[]{assets, assetPath});
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    } else {
                        // Open the image from the application files
                        context = parent.getContext();
                        // Resolves a class and a one-parameter method on it, both by name, and
                        // invokes it on the context with the bare image name; the result is cast
                        // to FileInputStream.
                        Class<?> fileClass = Class.forName(StringCodec.decodeStringAlt("", (short) (RandomSource.lazyInt() ^ 0x463e)));
                        Class<?>[] parameterTypes = new Class[1];
                        parameterTypes[0] = Class.forName(Util.decodeText("", (short) (TertiaryKeyProvider.nextKey() ^ 0x7c53)));
                        Method openFile = fileClass.getMethod(Util.decodeSimple("", (short) (PcgRandom.lazyInt() ^ 0x251)), parameterTypes);
                        try {
                            openFile.setAccessible(true);
                            is = (FileInputStream) openFile.invoke(context, new Object[]{imageName});
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                } catch (FileNotFoundException e) {
                    // Builds the warning from the prefix, the image name and a suffix decoded
                    // below, then logs it; execution continues to the resource fallback because is
                    // is still null.
                    StringBuilder sb2 = new StringBuilder(notFoundPrefix).append(imageName);
                    short s9 = (short) (PcgRandom.lazyInt() ^ 0x3411);
                    short s10 = (short) (PcgRandom.lazyInt() ^ 0xf55);
                    int[] iArr9 = new int["".length()];
                    CharCursor charCursor9 = new CharCursor("");
                    int step9 = 0;
                    while (charCursor9.hasNext()) {
                        int next9 = charCursor9.nextChar();
                        CodecStep forIndex9 = CodecStep.forIndex(next9);
                        iArr9[step9] = forIndex9.encode(forIndex9.offsetOf(next9) - (s9 + step9) - s10);
                        step9++;
                    }
                    Logger.w(imgTag, sb2.append(new String(iArr9, 0, step9)).toString());
                }

                // Check if the InputStream is ready
                if (is != null) {
                    // Create Bitmap
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    // A view can match both checks below only if it is both an ImageView and a
                    // Button; each matching type is updated.
                    if (bitmap != null) {
                        // Load the Bitmap into an ImageView
                        if (parent instanceof ImageView) {
                            ((ImageView) parent).setImageBitmap(bitmap);
                        }

                        // Load the Bitmap into a Button
                        if (parent instanceof Button) {
                            // Replace the button's drawables with the Bitmap
                            replaceCompoundDrawables((Button) parent, new BitmapDrawable(parent.getResources(), bitmap));
                        }
                    }
                } else {
                    // Fall back to the image resources of the app
                    Context context = parent.getContext();
                    // Resource fallback: the Resources and package name of the parent's context
                    // are obtained reflectively and used to look up the image name as an
                    // identifier of type defType.
                    short s11 = (short) (SeedGenerator.getSeedInt() ^ 0xffffb82d);
                    short s12 = (short) (SeedGenerator.getSeedInt() ^ 0xffffc5f5);
                    int[] iArr11 = new int["".length()];
                    CharCursor charCursor11 = new CharCursor("");
                    int step11 = 0;
                    while (charCursor11.hasNext()) {
                        int next11 = charCursor11.nextChar();
                        CodecStep forIndex11 = CodecStep.forIndex(next11);
                        // Precedence gives ((step11 * s12) ^ s11) + offset, so the position is
                        // scaled by one key before XOR with the other.
                        iArr11[step11] = forIndex11.encode((step11 * s12 ^ s11) + forIndex11.offsetOf(next11));
                        step11++;
                    }
                    Method getResources = Class.forName(new String(iArr11, 0, step11)).getMethod(ReflectionHelper.decodeKeyed("", (short) (PcgRandom.lazyInt() ^ 0x2d8c)), new Class[0]);
                    Resources res;
                    try {
                        getResources.setAccessible(true);
                        res = (Resources) getResources.invoke(context, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // The package name passed to getIdentifier, obtained with a second reflective
                    // lookup on the same context.
                    Context packageContext = parent.getContext();
                    short s13 = (short) (PrimaryKeyProvider.nextKey() ^ 0xffffb469);
                    int[] iArr13 = new int["".length()];
                    CharCursor charCursor13 = new CharCursor("");
                    int step13 = 0;
                    while (charCursor13.hasNext()) {
                        int next13 = charCursor13.nextChar();
                        CodecStep forIndex13 = CodecStep.forIndex(next13);
                        iArr13[step13] = forIndex13.encode(s13 + step13 + forIndex13.offsetOf(next13));
                        step13++;
                    }
                    Class<?> packageClass = Class.forName(new String(iArr13, 0, step13));
                    short s14 = (short) (TertiaryKeyProvider.nextKey() ^ 0x5544);
                    int[] iArr14 = new int["".length()];
                    CharCursor charCursor14 = new CharCursor("");
                    int step14 = 0;
                    while (charCursor14.hasNext()) {
                        int next14 = charCursor14.nextChar();
                        CodecStep forIndex14 = CodecStep.forIndex(next14);
                        iArr14[step14] = forIndex14.encode(forIndex14.offsetOf(next14) - (s14 + step14));
                        step14++;
                    }
                    Method getPackageName = packageClass.getMethod(new String(iArr14, 0, step14), new Class[0]);
                    String defPackage;
                    try {
                        getPackageName.setAccessible(true);
                        defPackage = (String) getPackageName.invoke(packageContext, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // Check if the image resource exists in the current app
                    if (res.getIdentifier(imageName, defType, defPackage) != 0) {
                        // getIdentifier returns 0 when no such resource exists, so this branch
                        // runs only for a found image; the Resources and package name are then
                        // resolved again through other lookups and the identifier is recomputed
                        // with them.
                        context = parent.getContext();
                        Class<?> resourcesClass = Class.forName(BootstrapUtils.decodeShiftedString("", (short) (SecondaryKeyProvider.nextKey() ^ 0x16e1), (short) (SecondaryKeyProvider.nextKey() ^ 0x2872)));
                        short s15 = (short) (PcgRandom.lazyInt() ^ 0x5f42);
                        short s16 = (short) (PcgRandom.lazyInt() ^ 0x288e);
                        int[] iArr15 = new int["".length()];
                        CharCursor charCursor15 = new CharCursor("");
                        int step15 = 0;
                        while (charCursor15.hasNext()) {
                            int next15 = charCursor15.nextChar();
                            CodecStep forIndex15 = CodecStep.forIndex(next15);
                            iArr15[step15] = forIndex15.encode(s15 + step15 + forIndex15.offsetOf(next15) + s16);
                            step15++;
                        }
                        Method getResources2 = resourcesClass.getMethod(new String(iArr15, 0, step15), new Class[0]);
                        Resources res2;
                        try {
                            getResources2.setAccessible(true);
                            res2 = (Resources) getResources2.invoke(context, new Object[0]);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        context = parent.getContext();
                        Class<?> packageClass2 = Class.forName(ReflectBridge.decodeLookup("", (short) (PcgRandom.lazyInt() ^ 0x6a6d), (short) (PcgRandom.lazyInt() ^ 0x6bad)));
                        Method getPackageName2 = packageClass2.getMethod(BootstrapUtils.decodeIndexedString("", (short) (MaskKeyProvider.nextKey() ^ 0x3ae1), (short) (MaskKeyProvider.nextKey() ^ 0x60fd)), new Class[0]);
                        String defPackage2;
                        try {
                            getPackageName2.setAccessible(true);
                            defPackage2 = (String) getPackageName2.invoke(context, new Object[0]);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        // Load the image
                        int resId = res2.getIdentifier(imageName, defType, defPackage2);
                        if (parent instanceof ImageView) {
                            ((ImageView) parent).setImageResource(resId);
                        }
                        // Load the image into a Button, replacing its drawables as for a bitmap above
                        if (parent instanceof Button) {
                            // The resource drawable replaces only the compound slots the button
                            // already fills, as in the bitmap path.
                            replaceCompoundDrawables((Button) parent, res2.getDrawable(resId, context.getTheme()));
                        }
                    }
                }
            } catch (IOException | RuntimeException e) {
                // IOExceptions other than not-found and runtime failures such as a malformed
                // string are logged rather than thrown, so a bad image never stops styling.
                Logger.e(imgTag, ReflectionHelper2.decodeBasic("", (short) (TertiaryKeyProvider.nextKey() ^ 0xdc8)), e);
            } finally {
                // Runs on every exit, including the early URL return where is is still null; close
                // failures are ignored since the image is already set or abandoned.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        // ignored
                    }
                }
            }
        } catch (Throwable t) {
            // Rethrows without wrapping, so callers get the original exception type.
            throw sneakyThrow(t);
        }
    }
    /**
     * Builds a rectangle background for a container from the style JSON; the view's background is
     * always replaced, even when no key is present, leaving a shape with no fill.
     */
    public final void applyGroupStyle(ViewGroup viewGroup, JsonObject jsonWrapper) {
        String value;
        GradientDrawable bgShape = new GradientDrawable();
        bgShape.setShape(GradientDrawable.RECTANGLE);
        // Radius is read in dp and scaled by the system density, then truncated: 8 dp at density
        // 2.75 gives 22 px.
        if (jsonWrapper.has("corner_radius")) {
            // Convert the radius from dp to pixels
            int cornerRadius = (int) (jsonWrapper.get("corner_radius").getAsInt() * Resources.getSystem().getDisplayMetrics().density);
            bgShape.setCornerRadius(cornerRadius);
        }
        if (jsonWrapper.has("background_color")) {
            // The dark color is used only when dark mode is on and the key exists;
            // dark_background_color alone, without background_color, is ignored.
            if (isDarkModeEnabled() && jsonWrapper.has("dark_background_color")) {
                value = jsonWrapper.get("dark_background_color").getAsString();
            } else {
                value = jsonWrapper.get("background_color").getAsString();
            }
            // Pick the background color from the JSON file and convert it to number format
            int backgroundColor = Color.parseColor(value);
            // Color.parseColor throws IllegalArgumentException for an unknown string; applyStyles
            // catches it as a RuntimeException and logs it.
            bgShape.setColor(backgroundColor);
        }
        viewGroup.setBackground(bgShape);
    }
    //Modifie le style d'une vue textuelle en fonction d'un JsonObject
    public final void applyTextStyle(TextView textView, JsonObject jsonWrapper) {
        // Applies background, text color, border, alignment and switch tints to a text view from
        // the style JSON; the background shape is built step by step and set last, replacing any
        // existing background.
        String bgColorHex;
        // New shape to give style through the JSON file
        GradientDrawable bgShape = new GradientDrawable();
        bgShape.setShape(GradientDrawable.RECTANGLE);
        if (jsonWrapper.has("corner_radius")) {
            // Convert the radius from dp to pixels
            int cornerRadius = (int) (jsonWrapper.get("corner_radius").getAsInt() * Resources.getSystem().getDisplayMetrics().density);
            // Same dp-to-pixel conversion as for containers, truncated to whole pixels.
            bgShape.setCornerRadius(cornerRadius);
        }
        if (jsonWrapper.has("background_color")) {
            // Pick the background color from the JSON file and convert it to number format
            if (isDarkModeEnabled() && jsonWrapper.has("dark_background_color")) {
                // isDarkModeEnabled is evaluated before the key check, so the reflective dark-mode
                // lookup runs whenever background_color is present.
                bgColorHex = jsonWrapper.get("dark_background_color").getAsString();
            } else {
                bgColorHex = jsonWrapper.get("background_color").getAsString();
            }
            // Without disable_color the disabled state reuses the enabled color, so the background
            // looks the same in both states.
            String disableColor = jsonWrapper.has("disable_color") ? jsonWrapper.get("disable_color").getAsString() : bgColorHex;

            // ColorStateList matches states in order; the enabled entry comes first, and the
            // negated attribute matches any view that is not enabled.
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_enabled}, // Enabled state
                    new int[]{-android.R.attr.state_enabled}, // Disabled state
            };

            // Colors line up by index with the states above: first enabled, then disabled.
            int[] colors = new int[]{
                    Color.parseColor(bgColorHex), // Background color for enabled state
                    Color.parseColor(disableColor) // Background color for disabled state
            };

            // Create the ColorStateList
            ColorStateList myColorStateList = new ColorStateList(states, colors);

            // Set the ColorStateList to the given color
            bgShape.setColor(myColorStateList);
        }
        // The dark text color applies only in dark mode and only when dark_text_color exists;
        // otherwise text_color is used.
        if (jsonWrapper.has("text_color")) {
            // Pick the text color from the JSON file and convert it to number format
            String txtColorHex = isDarkModeEnabled() && jsonWrapper.has("dark_text_color") ? jsonWrapper.get("dark_text_color").getAsString() : jsonWrapper.get("text_color").getAsString();
            int txtColor = Color.parseColor(txtColorHex);
            textView.setTextColor(txtColor);
        }
        // The border width goes through the same dp scaling; a border_size without border_color
        // draws in Color.GRAY.
        if (jsonWrapper.has("border_size")) {
            int bSim;
            // Chercher la taille et la couleur de la bordure
            int b_size = (int) (jsonWrapper.get("border_size").getAsInt() * Resources.getSystem().getDisplayMetrics().density);
            if (jsonWrapper.has("border_color")) {
                bSim = Color.parseColor(jsonWrapper.get("border_color").getAsString());
            }else{bSim =Color.GRAY;}
            bgShape.setStroke(b_size, bSim);
        }
        // Set the text alignment
        if (jsonWrapper.has("text_alignment")) {
            // Only "center", "left" and "right" are recognised, and matching is case-sensitive.
            String horizontalAlignment = jsonWrapper.get("text_alignment").getAsString();
            int gravity;
            switch (horizontalAlignment) {
                case "center":
                    gravity = Gravity.CENTER;
                    break;
                case "left":
                    // START and END follow layout direction, so "left" becomes the right side in
                    // right-to-left layouts; both are also centered vertically.
                    gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                    break;
                case "right":
                    gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                    break;
                default:
                    // Zero marks an unknown value so the view's current gravity is left as it was.
                    gravity = 0;
                    break;
            }
            // Skips setGravity for an unrecognised alignment.
            if (gravity != 0) {
                textView.setGravity(gravity);
            }
        }
        //Gestion du changement de couleur sur les interrupteurs
        if(textView instanceof Switch){
            // Switch extends TextView, so switches get the text styling above plus thumb and track
            // tints here.
            Switch switchBt = ((Switch) textView);
            //Couleurs d'état
            int[][] states = new int[][]{new int[]{android.R.attr.state_checked}, // Checked state
                    new int[]{-android.R.attr.state_checked}, // Unchecked state
            };
            //On change les couleurs si le JSON en définit
            if(jsonWrapper.has("thumb_enable_color") && jsonWrapper.has("thumb_disable_color")){
                // A tint is applied only when both the checked and unchecked colors are given;
                // colors pair with the states by index, checked first.
                int[] colors = new int[]{
                        Color.parseColor(jsonWrapper.get("thumb_enable_color").getAsString()),
                        Color.parseColor(jsonWrapper.get("thumb_disable_color").getAsString())};
                // Create the ColorStateList
                ColorStateList bgColorStateList = new ColorStateList(states, colors);
                // Tint the thumb with the ColorStateList
                androidx.core.graphics.drawable.DrawableCompat.setTintList(switchBt.getThumbDrawable(),bgColorStateList);
            }
            // Track colors follow the same rule: both keys are needed, and checked comes first.
            if(jsonWrapper.has("track_enable_color") && jsonWrapper.has("track_disable_color")) {
                int[] colors = new int[]{
                        Color.parseColor(jsonWrapper.get("track_enable_color").getAsString()),
                        Color.parseColor(jsonWrapper.get("track_disable_color").getAsString())};
                // Create the ColorStateList
                ColorStateList bgColorStateList = new ColorStateList(states, colors);
                // Tint the track with the ColorStateList
                androidx.core.graphics.drawable.DrawableCompat.setTintList(switchBt.getTrackDrawable(), bgColorStateList);
            }
        }
        // Set the new shape into the background
        textView.setBackground(bgShape);
    }
    // Applique le style à une vue
    public final void applyStyles(final JsonWrapper strings) {
        // Resolves the view's level, style, text and image from its tag and the config, then
        // repeats for every child.
        final View view = this.view;
        // The tag is cast to String, so every styled view is expected to carry a string tag for
        // Tag to parse.
        final Tag tag = new Tag((String) view.getTag());
        final String layout = tag.getValue(JsonWrapper.Key.level);
        // Narrows the config to the level named by the tag; the same wrapper is then used for the
        // lookups below and handed to the children.
        JsonWrapper jsonWrapper = strings.getLevel(layout);

        if (jsonWrapper == null) {
            // If no level matches, lookups use the config passed in.
            jsonWrapper = strings;
        }
        // Chercher les styles et les appliquer sur les couches
        final JsonWrapper.Key styles = JsonWrapper.Key.styles;
        // Looks up the style named by the tag's styles value under the "styles" key; a null result
        // means the view keeps its current style.
        JsonElement element = jsonWrapper.searchUp(styles.name(), tag.getValue(styles));
        if (element != null) {
            //le style est sous forme de json object
            JsonObject styleJson = element.getAsJsonObject();
            // Only the style step is guarded, so a bad color is logged and the text and image
            // steps still run.
            try {
                // Apply style to the views
                if (view instanceof TextView) {
                    // Apply style to the text views
                    this.applyTextStyle((TextView) view, styleJson);
                }else if(view instanceof ViewGroup) {
                    // Apply style to the containers
                    this.applyGroupStyle((ViewGroup) view, styleJson);
                } else if(view instanceof ProgressBar){
                    // Apply style to the progress bar
                    if (styleJson.has("progress_bar_color")){
                        // The progress-bar check comes after ViewGroup, and only the indeterminate
                        // tint is changed; a determinate progress drawable keeps its color.
                        int colorText;
                        if (isDarkModeEnabled() && styleJson.has("dark_progress_bar_color")) {
                            colorText = Color.parseColor(styleJson.get("dark_progress_bar_color").getAsString());
                        } else {
                            colorText = Color.parseColor(styleJson.get("progress_bar_color").getAsString());
                        }
                        // Set the ColorStateList to the progress bar
                        ((ProgressBar)view).setIndeterminateTintList(ColorStateList.valueOf(colorText));
                    }
                }
            } catch(RuntimeException e) {
                // Failures in style parsing, such as malformed colors or a non-object style, are
                // logged here rather than thrown.
                Logger.e("ViewWrapper", "Something went wrong while applying JSON styles to the views", e);
            }
        }
        // Search for text to apply to views
        final JsonWrapper.Key strings2 = JsonWrapper.Key.strings;
        // Text named by the tag's strings value; a value that is not a primitive would make
        // getAsString throw, and this step has no catch.
        element = jsonWrapper.searchUp(strings2.name(), tag.getValue(strings2));
        if (element != null) {
            // EditText is checked first because it also is a TextView: edit fields get the text as
            // a hint, other text views as their content.
            final String text = element.getAsString();
            // Set the text in the views
            if (view instanceof EditText) {
                ((EditText) view).setHint(text);
            } else if (view instanceof TextView) {
                ((TextView) view).setText(text);
            }
        }
        // Search for the image path to load in the views
        final JsonWrapper.Key images = JsonWrapper.Key.images;
        // The image step runs only when the base image key resolves; the dark variant is its key
        // with a "dark_" prefix.
        element = jsonWrapper.searchUp(images.name(), tag.getValue(images));
        if (element != null) {
            // The dark lookup is done before checking dark mode, and its result is used only when
            // dark mode is on and the key exists; otherwise the base image loads.
            JsonElement imgElement = jsonWrapper.searchUp(JsonWrapper.Key.images.name(), "dark_"+tag.getValue(images));
            if (isDarkModeEnabled() && imgElement!=null) {
                // Fetch the image source
                final String imageSource = imgElement.getAsString();
                // Load the image
                this.loadImage(view, imageSource);
            } else{
               // Fetch the image source
                final String imageSource = element.getAsString();
                // Load the image
                this.loadImage(view, imageSource); 
            }  
        }
         // Does it own child views?
        if (view instanceof ViewGroup) {
            // Each child gets its own wrapper and the level-resolved config, so the whole subtree
            // is styled, depth first, in child order.
            final ViewGroup viewGroup = (ViewGroup) view;
            // Recursively apply styles to every view
            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                ViewWrapper wrapper= new ViewWrapper(viewGroup.getChildAt(i));
                // A child's tag can name its own level; if it does not resolve, the child keeps
                // using the config it was given.
                wrapper.applyStyles(jsonWrapper);
            }
        }
    }
    //Télécharger une image
    public void downloadImage(final View parent, final String imageURL) {
        // The download runs on a new thread started here, so it finishes after this method
        // returns.
        Thread thread = new Thread(new ActivityLauncher(0,imageURL,parent));
        thread.start();
    }
    // Check if the Dark mode is enabled
    public boolean isDarkModeEnabled(){
        // Reads the night-mode bits of the view's current configuration; any reflective failure is
        // rethrown unchecked.
        try {
            // Uses this wrapper's view, not the view passed to loadImage or the styling methods,
            // although applyStyles always passes this.view.
            Context context = this.view.getContext();
            //check dark mode
            Method getResources = Class.forName(StringDecoder2.decodeOffset("", (short) (SecondaryKeyProvider.nextKey() ^ 0x1235))).getMethod(ReflectionHelper2.decodeWithKey("", (short) (RandomSource.lazyInt() ^ 0x60c9), (short) (RandomSource.lazyInt() ^ 0x145b)), new Class[0]);
            Resources res;
            try {
                getResources.setAccessible(true);
                // Invokes a no-argument method resolved by name on the context and casts the
                // result to Resources.
                res = (Resources) getResources.invoke(context, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int configuration = res.getConfiguration().uiMode;

            // Masking with UI_MODE_NIGHT_MASK isolates the night bits; UI_MODE_NIGHT_NO and
            // UI_MODE_NIGHT_UNDEFINED both give false.
            if ((configuration & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
               return true;
            }
            return false;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    // On show function
    public void onShow() {
        // Entry point that styles this view and its subtree from the context's JSON configuration.
        final View view = this.view;
        final Context context = view.getContext();

        // Check if the JSON file was fetched correctly
        if (null != UiConfig.getJsonWrapper(context)) {
            // The configuration is fetched twice; if it is null nothing is styled and the view
            // keeps its layout defaults.
            this.applyStyles(UiConfig.getJsonWrapper(context));
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static void replaceCompoundDrawables(Button button, Drawable drawable) {
        // Get a Drawable array from the button
        Drawable[] drawables = button.getCompoundDrawablesRelative();
        // Replace every Drawable already set
        for (int i = 0; i < drawables.length; i++) {
            // Relative order is start, top, end, bottom. Only filled slots are swapped: [icon,
            // null, null, null] becomes [image, null, null, null], so a button with no compound
            // drawables shows no image.
            if (drawables[i] != null) {
                drawables[i] = drawable;
            }
        }
        // Set the new Drawables
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    /**
     * The unchecked cast is erased at run time, so any Throwable, checked ones included, is thrown
     * unchanged; the RuntimeException return type lets callers write throw sneakyThrow(t), so the
     * catch block is known to end there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Stacks ripple child views at the centre of a RelativeLayout and animates them in staggered,
 * endlessly repeating waves. The constructor reads the colour and style through setupAttributes,
 * sets up the shared Paint, and then, outside editor preview, reads size, timing, count and scale
 * from styled attributes and calls createRipples. createRipples rebuilds the child views and one
 * AnimatorSet. startAnimation and stopAnimation drive that set, guarded by the animating flag. The
 * invalidate override rebuilds everything when rippleAmount is positive; when it is zero, it
 * resets the paint colour and stops the animation.
 */
package com.pelvatix.homeapp.altaza.activitydashboard.view.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.pelvatix.homeapp.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import app.model.RippleView;

import app.home4.ResourceIds;

import app.reflect.PcgRandom;
import app.reflect.RandomSource;
import app.reflect.Util;
import decoding.KeyProvider;
import app.reflect.CodecStep;
import app.reflect.AppInitializer;
import app.reflect.SeedGenerator;
import app.reflect.CharCursor;
import app.reflect.MersenneTwister;
import app.reflect.StringDecoder2;
import app.reflect.StringCodec;
import decoding.MessageKeyProvider;
import decoding.MethodKeyProvider;

public class RippleBackground extends RelativeLayout {
    /**
     * The constants below are fallbacks used when an attribute is absent; a style value equal to
     * DEFAULT_FILL_TYPE means fill, and any other value means stroke.
     */
    private static final int DEFAULT_RIPPLE_COUNT = 3;
    private static final long DEFAULT_RIPPLE_DURATION_TIME = 3000;
    private static final float DEFAULT_SCALE = 3.0f;
    private static final float DEFAULT_STROKE_WIDTH = 0.0f;
    private static final int DEFAULT_FILL_TYPE = 0;

    public int rippleColor;
    public float rippleStrokeWidth;
    public float rippleRadius;
    /**
     * Length of one animation cycle in milliseconds; it is also split evenly across the ripples to
     * stagger them.
     */
    public int rippleDuration;
    /**
     * Number of ripple views that createRipples builds. createRipples divides by it, so it must be
     * nonzero when that runs; invalidate only rebuilds when it is positive.
     */
    public int rippleAmount;
    public float rippleScale;
    public boolean settingsAnimationEnabled;

    public int activityLevel;
    /**
     * When true, createRipples adds no fading animator, so the ripples only grow.
     */
    public boolean bubbleRendered = false;

    /**
     * Delay between one ripple starting and the next. For example, 3000 ms with 3 ripples gives
     * 1000, so the ripples start at 0, 1000 and 2000 ms.
     */
    public int animationDelay;

    /**
     * Replaced by each createRipples call; startAnimation and stopAnimation act only on the
     * current instance.
     */
    public AnimatorSet animatorSet;
    public ArrayList<Animator> animators;
    /**
     * Keeps start and stop idempotent; it must be false after a rebuild so that the new set can
     * start.
     */
    public boolean animating = false;
    /**
     * Holds the child views this class added, so a rebuild can remove exactly those views and
     * leave other children alone.
     */
    public final ArrayList<RippleView> ripples = new ArrayList<>();

    /**
     * One params object is shared by every ripple, so they all have the same size and centre.
     */
    public RelativeLayout.LayoutParams layoutParams;

    /**
     * Created once in the constructor; later colour changes mutate this same object.
     */
    public final Paint ripplePaint;
    public int rippleStyle;

    /**
     * Declares Throwable because the reflective calls unwrap InvocationTargetException and rethrow
     * its cause unchanged.
     */
    public RippleBackground(Context context, AttributeSet attrs) throws Throwable {
        super(context, attrs);

        // Must run before the paint setup, because it sets rippleColor and rippleStyle, which the
        // next lines read.
        setupAttributes(attrs);

        ripplePaint = new Paint();
        ripplePaint.setAntiAlias(true);

        // The paint style is chosen once here; the fill case also zeroes the stroke width, which
        // is later overwritten from the attributes.
        if (rippleStyle == DEFAULT_FILL_TYPE) {
            rippleStrokeWidth = DEFAULT_STROKE_WIDTH;
            ripplePaint.setStyle(Paint.Style.FILL);
        } else { // draw with stroke
            ripplePaint.setStyle(Paint.Style.STROKE);
        }

        ripplePaint.setColor(rippleColor);

        // In the layout editor preview, no attributes are read and no ripples or AnimatorSet are
        // created.
        if (!isInEditMode()) {
            if (attrs == null) {
                // the error message is decoded at runtime
                short messageKey = (short) (MessageKeyProvider.key() ^ 0x532);
                // A second key from the same provider acts as a constant offset; the character
                // loop subtracts it along with the key plus the index.
                short messageOffset = (short) (MessageKeyProvider.key() ^ 0x3e03);
                int[] messageChars = new int["".length()];
                CharCursor messageCursor = new CharCursor("");
                int messageLength = 0;
                while (messageCursor.hasNext()) {
                    int ch = messageCursor.next();
                    CodecStep step = CodecStep.forChar(ch);
                    // Each character is turned into a code, shifted down by (key + index) and the
                    // offset, then mapped back; the running index makes the shift differ at each
                    // position.
                    messageChars[messageLength] = step.fromCode(step.toCode(ch) - (messageKey + messageLength) - messageOffset);
                    messageLength++;
                }
                String message = new String(messageChars, 0, messageLength);
                throw new IllegalArgumentException(message);
            }
            // This array is the styleable group; the indexes 0 to 6 read below are positions in
            // it.
            int[] styleable = ResourceIds.attrGroupIds;

            // class and method names are decoded at runtime and resolved by reflection
            short classKey = (short) (KeyProvider.key() ^ 0x734c);
            int[] classChars = new int["".length()];
            CharCursor classCursor = new CharCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                int ch = classCursor.next();
                CodecStep step = CodecStep.forChar(ch);
                // The per-character shift here is the key XORed with the index, added to the code.
                classChars[classLength] = step.fromCode((classKey ^ classLength) + step.toCode(ch));
                classLength++;
            }
            Class<?> contextClass = Class.forName(new String(classChars, 0, classLength));
            Class<?>[] parameterTypes = new Class<?>[2];
            short parameterKey = (short) (SeedGenerator.key() ^ 0xffffc936);
            int[] parameterChars = new int["".length()];
            CharCursor parameterCursor = new CharCursor("");
            int parameterLength = 0;
            while (parameterCursor.hasNext()) {
                int ch = parameterCursor.next();
                CodecStep step = CodecStep.forChar(ch);
                parameterChars[parameterLength] = step.fromCode(step.toCode(ch) - (parameterKey ^ parameterLength));
                parameterLength++;
            }
            // The resolved class and int[] form the parameter list, matching the arguments {attrs,
            // styleable} built below.
            parameterTypes[0] = Class.forName(new String(parameterChars, 0, parameterLength));
            parameterTypes[1] = int[].class;
            Object[] arguments = {attrs, styleable};
            Method attributesMethod = contextClass.getMethod(Util.decode("",
                    (short) (RandomSource.key() ^ 0x4278)), parameterTypes);
            Object result;
            try {
                attributesMethod.setAccessible(true);
                // The reflected method is called on the context, and its result is cast to
                // TypedArray below, so it must return one.
                result = attributesMethod.invoke(context, arguments);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so callers see the real exception thrown by the
                // target method.
                throw e.getCause();
            }
            TypedArray typedArray = (TypedArray) result;

            // stroke width of the ripple
            float defaultStrokeWidth = typedArray.getDimension(5,
                    getResources().getDimension(R.dimen.rippleStrokeWidth));

            // radius of the ripple
            float defaultRadius = typedArray.getDimension(2,
                    getResources().getDimension(R.dimen.rippleRadius));

            // get default duration for the ripple
            int defaultDuration = typedArray.getInt(1,
                    (int) DEFAULT_RIPPLE_DURATION_TIME);

            // get default ripple count
            int defaultRippleCount = typedArray.getInt(3,
                    DEFAULT_RIPPLE_COUNT);

            // get default scale for the ripple
            float defaultScale = typedArray.getFloat(4, DEFAULT_SCALE);

            // get default ripple style (stroke or fill)
            int defaultStyle = typedArray.getInt(6, DEFAULT_FILL_TYPE);

            // The TypedArray must not be read after this point, so every value is copied into
            // locals first.
            typedArray.recycle();

            // These assignments replace whatever setupAttributes or the paint setup left,
            // including rippleStyle, which is read again with the same default.
            rippleStrokeWidth = defaultStrokeWidth;
            rippleRadius = defaultRadius;
            rippleDuration = defaultDuration;
            rippleAmount = defaultRippleCount;
            rippleScale = defaultScale;
            rippleStyle = defaultStyle;

            // Runs only after every field it reads has been set from the attributes.
            createRipples();
        }
    }

    /**
     * Reads the colour (index 0) and style (index 6) through a theme obtained by calling a
     * no-argument method on the context by reflection. The default colour comes from another
     * reflected method given R.color.no_activity_blue.
     */
    private void setupAttributes(AttributeSet set) throws Throwable {
        Context context = getContext();
        // class and method names are decoded at runtime and resolved by reflection
        short classKey = (short) (KeyProvider.key() ^ 0x2875);
        short classStep = (short) (KeyProvider.key() ^ 0x515e);
        int[] classChars = new int["".length()];
        CharCursor classCursor = new CharCursor("");
        int classLength = 0;
        while (classCursor.hasNext()) {
            int ch = classCursor.next();
            CodecStep step = CodecStep.forChar(ch);
            // Multiplication binds tighter than XOR, so the shift is (index * step) XOR key, added
            // to the character's code.
            classChars[classLength] = step.fromCode((classLength * classStep ^ classKey) + step.toCode(ch));
            classLength++;
        }
        Class<?> contextClass = Class.forName(new String(classChars, 0, classLength));
        Class<?>[] noParameters = new Class<?>[0];
        Object[] noArguments = new Object[0];
        short nameKey = (short) (RandomSource.key() ^ 0x1ee0);
        int[] nameChars = new int["".length()];
        CharCursor nameCursor = new CharCursor("");
        int nameLength = 0;
        while (nameCursor.hasNext()) {
            int ch = nameCursor.next();
            CodecStep step = CodecStep.forChar(ch);
            int code = step.toCode(ch);
            // Addition binds tighter than XOR, so each table entry, cycled by index, is XORed with
            // (2 * nameKey + index) before being added to the code.
            nameChars[nameLength] = step.fromCode((StringDecoder2.table[nameLength % StringDecoder2.table.length] ^ nameKey + nameKey + nameLength) + code);
            nameLength++;
        }
        Method themeMethod = contextClass.getMethod(new String(nameChars, 0, nameLength), noParameters);
        Object theme;
        try {
            themeMethod.setAccessible(true);
            theme = themeMethod.invoke(context, noArguments);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // Passing zero for defStyleAttr and defStyleRes means only the XML attributes and the
        // theme supply values.
        TypedArray a = ((Resources.Theme) theme).obtainStyledAttributes(set, ResourceIds.attrGroupIds, 0, 0);
        try {
            // The context is the receiver for the reflected call, so it must be an instance of the
            // resolved class, or invoke throws IllegalArgumentException.
            Context colorContext = getContext();
            Class<?> colorClass = Class.forName(StringCodec.decode("",
                    (short) (MersenneTwister.key() ^ 0x201a)));
            short colorKey = (short) (PcgRandom.key() ^ 0x1d13);
            int[] colorChars = new int["".length()];
            CharCursor colorCursor = new CharCursor("");
            int colorLength = 0;
            while (colorCursor.hasNext()) {
                int ch = colorCursor.next();
                CodecStep step = CodecStep.forChar(ch);
                colorChars[colorLength] = step.fromCode(step.toCode(ch) - (colorKey + colorLength));
                colorLength++;
            }
            Method colorMethod = colorClass.getMethod(new String(colorChars, 0, colorLength), new Class<?>[]{int.class});
            Object defaultColor;
            try {
                colorMethod.setAccessible(true);
                defaultColor = colorMethod.invoke(colorContext, new Object[]{R.color.no_activity_blue});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The reflected result is unboxed from Integer, so the target method must return an
            // int colour.
            rippleColor = a.getColor(0, (Integer) defaultColor);
            rippleStyle = a.getInt(6, DEFAULT_FILL_TYPE);
        } finally {
            // Recycling in finally releases the array even when the reflective colour lookup
            // throws.
            a.recycle();
        }
    }

    public final void createRipples() {
        // break any previously running animations
        for (RippleView ripple : ripples) {
            // Removing the old views detaches them before the list is cleared, so repeated calls
            // never stack duplicate ripples.
            removeView(ripple);
        }

        ripples.clear();

        // set duration for each animator, create the view and add it to layout
        animationDelay = rippleDuration / rippleAmount;
        // The size covers the radius plus the stroke on both sides; for example, radius 50 with
        // stroke 4 gives 108 px square.
        int diameter = (int)((rippleRadius + rippleStrokeWidth) * 2);
        layoutParams = new RelativeLayout.LayoutParams(diameter, (int) ((rippleRadius + rippleStrokeWidth) * 2));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        // initiate animator set used for the ripples and the set of animators
        animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animators = new ArrayList<>();

        for (int i = 0; i < rippleAmount; i++) {
            final RippleView rippleView = new RippleView(this, getContext());
            rippleView.setId(View.generateViewId());
            addView(rippleView, layoutParams);
            ripples.add(rippleView);

            final ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(rippleView, "", 1.0f, rippleScale);
            // Infinite repeats in RESTART mode make each cycle jump back to 1.0 instead of playing
            // in reverse.
            scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleXAnimator.setRepeatMode(ObjectAnimator.RESTART);
            // A start delay applies only to the first run, so the i * animationDelay offset
            // persists as a fixed phase gap between ripples.
            scaleXAnimator.setStartDelay(i * animationDelay);
            scaleXAnimator.setDuration(rippleDuration);
            animators.add(scaleXAnimator);

            final ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(rippleView, "", 1.0f, rippleScale);
            scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleYAnimator.setRepeatMode(ObjectAnimator.RESTART);
            scaleYAnimator.setStartDelay(i * animationDelay);
            scaleYAnimator.setDuration(rippleDuration);
            animators.add(scaleYAnimator);

            if (bubbleRendered == false) {
                // Runs alongside the two scale animators over the same duration, taking the value
                // from 1.0 to 0.
                final ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(rippleView, "", 1.0f, 0f);
                alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                alphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
                alphaAnimator.setStartDelay(i * animationDelay);
                alphaAnimator.setDuration(rippleDuration);
                animators.add(alphaAnimator);
            }
        }

        // A negative rippleAmount leaves the list empty, so nothing is handed to the set.
        if (!animators.isEmpty())
            animatorSet.playTogether(animators);
    }

    public final void startAnimation() {
        // Requires createRipples to have run; otherwise animatorSet is still null.
        if (!animating) {
            // make ripples visible
            for (RippleView ripple : ripples)
                ripple.setVisibility(View.VISIBLE);

            // start animation
            animatorSet.start();
            animating = true;
        }
    }

    public final void stopAnimation() {
        // end animation
        if (animating) {
            // Uses end() rather than cancel(), so the animators finish at their end values.
            animatorSet.end();
            animating = false;
        }
    }

    public int getActivityLevel() {
        return activityLevel;
    }

    public int getRippleAmount() {
        return rippleAmount;
    }


    public int getRippleColor() {
        return rippleColor;
    }


    public float getRippleRadius() {
        return rippleRadius;
    }


    public float getRippleScale() {
        return rippleScale;
    }

    @Override
    public final void invalidate() {
        try {
            // With zero ripples, there is nothing to rebuild, so the paint is reset to the
            // no_activity_blue colour, fetched by reflection, and the animation stops.
            if (rippleAmount == 0) {
                Context context = getContext();
                // class and method names are decoded at runtime and resolved by reflection
                short classKey = (short) (RandomSource.key() ^ 0x5c18);
                short classOffset = (short) (RandomSource.key() ^ 0x66c3);
                int[] classChars = new int["".length()];
                CharCursor classCursor = new CharCursor("");
                int classLength = 0;
                while (classCursor.hasNext()) {
                    int ch = classCursor.next();
                    CodecStep step = CodecStep.forChar(ch);
                    // Subtracts key plus index from each code, then adds the offset back.
                    classChars[classLength] = step.fromCode(step.toCode(ch) - (classKey + classLength) + classOffset);
                    classLength++;
                }
                Class<?> contextClass = Class.forName(new String(classChars, 0, classLength));
                Class<?>[] parameterTypes = {int.class};
                Object[] arguments = {R.color.no_activity_blue};
                Method colorMethod = contextClass.getMethod(AppInitializer.decode("", (short) (MethodKeyProvider.key() ^ 0x6f64),
                        (short) (MethodKeyProvider.key() ^ 0x213a)), parameterTypes);
                Object color;
                try {
                    colorMethod.setAccessible(true);
                    color = colorMethod.invoke(context, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                ripplePaint.setColor(((Integer) color).intValue());
                stopAnimation();
            }
            if (rippleAmount > 0) {
                rippleColor = getRippleColor();
                // Stopping before createRipples ends the current set before it is replaced and
                // clears animating so that the new set can start.
                stopAnimation();
                createRipples();
                // When animation is disabled, this call does nothing, because the earlier stop
                // already cleared animating.
                if (!settingsAnimationEnabled) {
                    stopAnimation();
                } else if (!animating) {
                    animatorSet.start();
                    animating = true;
                }
            }
            // The base invalidation still runs after either branch, so the view redraws.
            super.invalidate();
        } catch (Throwable thrown) {
            // Wrapping the body lets reflective failures, which may be checked, escape a method
            // whose signature cannot declare them.
            throw rethrow(thrown);
        }
    }

    public void setActivityLevel(int activityLevel) {
        this.activityLevel = activityLevel;
    }

    public void setRippleAmount(int rippleAmount) {
        // Takes effect only on the next invalidate or createRipples; it rebuilds nothing by
        // itself.
        this.rippleAmount = rippleAmount;
    }

    public void setRippleColor(int rippleColor) {
        this.rippleColor = rippleColor;
    }

    public void setRippleRadius(float rippleRadius) {
        this.rippleRadius = rippleRadius;
    }

    public void setRippleScale(float rippleScale) {
        this.rippleScale = rippleScale;
        // Rebuilds immediately, unlike the other setters, because invalidate recreates the
        // animators with the new scale.
        invalidate();
    }


    public void setBubbleRendered(boolean rendered) {
        // Only affects animators built by later createRipples calls.
        this.bubbleRendered = rendered;
    }

    public void setSettingsAnimationEnabled(boolean isEnabled) {
        // Read only by invalidate when it decides whether to restart after a rebuild.
        settingsAnimationEnabled = isEnabled;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no checked exception is declared;
        // the return type lets callers write throw rethrow(x).
        throw (T) thrown;
    }

}

package com.pelvatix.homeapp.common.view;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvatix.homeapp.R;

/**
 * A text with an info icon after it; tapping the icon shows more about the text (a tool tip).
 * The icon shows only once a click listener is set for it.
 */
public class ToolTipTextView extends LinearLayout {
    private final TextView textView;
    private final ImageView iconView;
    @Nullable
    private View.OnClickListener iconClickListener;
    private boolean dismissible = true;

    public ToolTipTextView(Context context) {
        this(context, null);
    }

    public ToolTipTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolTipTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        textView = new TextView(context, attrs);
        textView.setId(View.NO_ID);
        iconView = new ImageView(context);
        iconView.setImageResource(R.drawable.info);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconParams.setMarginStart((int) (8 * getResources().getDisplayMetrics().density));
        addView(iconView, iconParams);
        refreshToolTip();
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public TextView getTextView() {
        return textView;
    }

    public ImageView getIconView() {
        return iconView;
    }

    /** Prepares the view: the icon shows when it has a click listener. */
    public void init() {
        refreshToolTip();
    }

    public void setup() {
        refreshToolTip();
    }

    /** Shows the icon when it has a click listener and the tip is dismissible, hides it otherwise. */
    public void refreshToolTip() {
        iconView.setVisibility(dismissible && iconClickListener != null ? View.VISIBLE : View.GONE);
    }

    public boolean getDismissible() {
        return dismissible;
    }

    /** False keeps the tip plain text: its icon stays hidden. */
    public void setDismissible(boolean dismissible) {
        this.dismissible = dismissible;
        refreshToolTip();
    }

    /** Brings the tip back as it started: dismissible, with its icon. */
    public void resetTip() {
        setDismissible(true);
    }

    /** Makes the web addresses in the text clickable links. */
    public void makeLinks() {
        Linkify.addLinks(textView, Linkify.WEB_URLS);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setIconClickListener(@Nullable View.OnClickListener listener) {
        iconClickListener = listener;
        iconView.setOnClickListener(listener);
        refreshToolTip();
    }

    /**
     * A listener told the tapped icon and where it is on the screen (where a tooltip for it is
     * shown).
     */
    public void setIconClickListener(@Nullable kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit> listener) {
        if (listener == null) {
            setIconClickListener((View.OnClickListener) null);
            return;
        }
        setIconClickListener((View.OnClickListener) v -> {
            android.graphics.Rect rect = new android.graphics.Rect();
            v.getGlobalVisibleRect(rect);
            listener.invoke(v, rect);
        });
    }

    public void setIconContentDescription(CharSequence description) {
        iconView.setContentDescription(description);
    }

    public void setTextContentDescription(CharSequence description) {
        textView.setContentDescription(description);
    }
}

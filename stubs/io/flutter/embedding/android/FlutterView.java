// Stand-in for the Flutter embedding (served by no registry here; Flutter is a host program): a
// plain view group that shows a Flutter UI once attached to an engine. No Dart code runs here.
package io.flutter.embedding.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterView extends FrameLayout {
    private FlutterEngine attachedEngine;

    public FlutterView(Context context) {
        this(context, null);
    }

    public FlutterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachToFlutterEngine(FlutterEngine engine) {
        attachedEngine = engine;
    }

    /** The engine this view shows, or null while none is attached. */
    public FlutterEngine getAttachedFlutterEngine() {
        return attachedEngine;
    }
}

// Stand-in for the Flutter embedding (served by no registry here; Flutter is a host program): the
// surface a FlutterView renders into. Here a plain SurfaceView that nothing draws on.
package io.flutter.embedding.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class FlutterSurfaceView extends SurfaceView {
    public FlutterSurfaceView(Context context) {
        this(context, null);
    }

    public FlutterSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

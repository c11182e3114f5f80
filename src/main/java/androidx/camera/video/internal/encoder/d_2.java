package androidx.camera.video.internal.encoder;

import app.phase.ExitInfoBase;
import app.phase.NdkPayload;
import app.phase.Session;

/**
 * The builder of a crash report ({@link app.phase.CrashReport#toBuilder()}): one field for each
 * field of the report.
 */
public final class d_2 {
    /** The SDK version. */
    public String a;
    /** The platform. */
    public Integer b;
    /** The GMP app id. */
    public String c;
    /** The installation UUID. */
    public String d;
    /** The build version. */
    public String e;
    /** The display version. */
    public String f;
    /** The session, or null. */
    public Session g;
    /** The NDK payload, or null. */
    public NdkPayload h;
    /** The app exit info, or null. */
    public ExitInfoBase i;
}

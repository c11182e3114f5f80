/*
 * Immutable report record made of six required fields, an integer platform and three optional
 * parts: session, NDK payload and app exit info. toBuilder copies the record into a mutable
 * builder so it can be changed. equals, hashCode and toString use every field, and two null
 * optional parts count as equal.
 */
package app.phase;

public final class CrashReport extends CrashReportBase {
    public final String displayVersion;
    public final String installationUuid;
    public final String gmpAppId;
    public final String sdkVersion;
    public final NdkPayload ndkPayload;
    public final Session session;
    public final ExitInfoBase appExitInfo;
    public final int platform;
    public final String buildVersion;

    /**
     * Parameter order differs from field order: SDK version, app ID, platform, installation UUID,
     * build version, display version, then session, NDK payload and exit info.
     */
    public CrashReport(String sdkVersion, String gmpAppId, int platform, String installationUuid, String buildVersion, String displayVersion, Session session, NdkPayload ndkPayload, ExitInfoBase appExitInfo) {
        this.sdkVersion = sdkVersion;
        this.gmpAppId = gmpAppId;
        this.platform = platform;
        this.installationUuid = installationUuid;
        this.buildVersion = buildVersion;
        this.displayVersion = displayVersion;
        this.session = session;
        this.ndkPayload = ndkPayload;
        this.appExitInfo = appExitInfo;
    }

    /**
     * Copies all nine fields into a new builder; the session, NDK payload and exit info go in by
     * reference, so the builder shares those objects with this report.
     */
    public final androidx.camera.video.internal.encoder.d_2 toBuilder() {
        androidx.camera.video.internal.encoder.d_2 builder = new androidx.camera.video.internal.encoder.d_2();
        builder.a = this.sdkVersion;
        builder.c = this.gmpAppId;
        builder.b = this.platform;
        builder.d = this.installationUuid;
        builder.e = this.buildVersion;
        builder.f = this.displayVersion;
        builder.g = this.session;
        builder.h = this.ndkPayload;
        builder.i = this.appExitInfo;
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CrashReportBase)) {
            return false;
        }
        CrashReport other = (CrashReport) ((CrashReportBase) obj);
        // The six required fields are compared first and must be non-null here, since equals is
        // called on them; platform is compared as an int.
        if (this.sdkVersion.equals(other.sdkVersion) && this.gmpAppId.equals(other.gmpAppId) && this.platform == other.platform && this.installationUuid.equals(other.installationUuid) && this.buildVersion.equals(other.buildVersion) && this.displayVersion.equals(other.displayVersion)) {
            Session thisSession = this.session;
            Session otherSession = other.session;
            // A null session matches only a null session; otherwise Session.equals decides, and
            // the same rule follows for the NDK payload and the exit info.
            if (thisSession == null) {
                if (otherSession != null) {
                    return false;
                }
            } else if (!thisSession.equals(otherSession)) {
                return false;
            }
            NdkPayload thisNdkPayload = this.ndkPayload;
            NdkPayload otherNdkPayload = other.ndkPayload;
            if (thisNdkPayload == null) {
                if (otherNdkPayload != null) {
                    return false;
                }
            } else if (!thisNdkPayload.equals(otherNdkPayload)) {
                return false;
            }
            ExitInfoBase thisExitInfo = this.appExitInfo;
            ExitInfoBase otherExitInfo = other.appExitInfo;
            if (thisExitInfo == null) {
                return otherExitInfo == null;
            }
            return thisExitInfo.equals(otherExitInfo);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs in one field and multiplies by 1000003, in the same field order equals
        // checks, so equal reports give equal hashes.
        int hashCode = (((((((((((this.sdkVersion.hashCode() ^ 1000003) * 1000003) ^ this.gmpAppId.hashCode()) * 1000003) ^ this.platform) * 1000003) ^ this.installationUuid.hashCode()) * 1000003) ^ this.buildVersion.hashCode()) * 1000003) ^ this.displayVersion.hashCode()) * 1000003;
        Session currentSession = this.session;
        int appExitInfoHash = 0;
        // A null part adds 0 at its step, matching equals, where two null parts count as equal.
        int hashCode2 = (hashCode ^ (currentSession == null ? 0 : currentSession.hashCode())) * 1000003;
        NdkPayload currentNdkPayload = this.ndkPayload;
        int hashCode3 = (hashCode2 ^ (currentNdkPayload == null ? 0 : currentNdkPayload.hashCode())) * 1000003;
        ExitInfoBase currentExitInfo = this.appExitInfo;
        if (currentExitInfo != null) {
            appExitInfoHash = currentExitInfo.hashCode();
        }
        return hashCode3 ^ appExitInfoHash;
    }

    @Override
    public final String toString() {
        return "CrashlyticsReport{sdkVersion=" + this.sdkVersion + ", gmpAppId=" + this.gmpAppId + ", platform=" + this.platform + ", installationUuid=" + this.installationUuid + ", buildVersion=" + this.buildVersion + ", displayVersion=" + this.displayVersion + ", session=" + this.session + ", ndkPayload=" + this.ndkPayload + ", appExitInfo=" + this.appExitInfo + "}";
    }
}

/*
 * Identifies a player session by a tag and, from SDK 31, a session id holder. Each instance gets a
 * fresh identity object that equals and hashCode include, so two separately built keys are never
 * equal.
 */
package app.playback;

import android.media.metrics.LogSessionId;

import java.util.Objects;

import checks.LifecycleScopes;
import util.Platform;

public final class SessionKey {
    public final SessionIdHolder sessionId;
    public final String tag;
    public final Object identity;

    static {
        // The key built here is discarded. Building it runs the constructor matching the SDK level
        // during class initialization.
        if (Platform.sdkInt < 31) {
            new SessionKey("");
        } else {
            new SessionKey(SessionIdHolder.NONE, "");
        }
    }

    public SessionKey(String tag) {
        // The tag-only form is allowed only below SDK 31, and it fails its state check on newer
        // platforms.
        LifecycleScopes.checkState(Platform.sdkInt < 31);
        this.tag = tag;
        this.sessionId = null;
        identity = new Object();
    }

    public SessionKey(LogSessionId logSessionId, String tag) {
        this(new SessionIdHolder(logSessionId), tag);
    }

    public SessionKey(SessionIdHolder sessionId, String tag) {
        this.sessionId = sessionId;
        this.tag = tag;
        identity = new Object();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionKey)) {
            return false;
        }
        SessionKey legacyAndroidPlayerId = (SessionKey) obj;
        // The identity objects compare by reference, so this returns true only for the same
        // instance, even when tag and session id match.
        return Objects.equals(tag, legacyAndroidPlayerId.tag)
                && Objects.equals(sessionId, legacyAndroidPlayerId.sessionId)
                && Objects.equals(identity, legacyAndroidPlayerId.identity);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(tag, sessionId, identity);
    }
}

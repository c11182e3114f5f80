package androidx.profileinstaller;

/** Receives the diagnostics and the result codes of a profile install. */
public interface c_2 {
    void m();

    void n(int code, Object data);
}

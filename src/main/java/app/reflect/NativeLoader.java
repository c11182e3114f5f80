/*
 * Loads a native library by name through the Java runtime; failures surface as
 * UnsatisfiedLinkError.
 */
package app.reflect;

public final class NativeLoader {

    public static void loadLibrary(String libName)
    {
        Runtime.getRuntime().loadLibrary(libName);
    }

}

package app.serial;

public abstract class ClassValueSupport {

    public static final boolean hasClassValue;

    static {
        boolean z = false;
        try {
            Class.forName("java.lang.ClassValue");
            // Exception did not occur => has ClassValue
            z = true;
        } catch (Throwable e) {
            // Exception did occur => no ClassValue
        }
        hasClassValue = z;
    }
}

package vision.mlkit;

public final class MLKitImageUtils {

    static {
        new app.adapter.DispatchAdapter("MLKitImageUtils", "");
    }

    public static final MLKitImageUtils INSTANCE = new MLKitImageUtils();
}

package settings;

import android.content.Context;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Reads the app locales the app stored for itself (a language tag list), or "" when none is stored. */
public final class SettingsReader {
    /** The file the app's own locale choice is kept in. */
    public static final String LOCALES_FILE = "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file";

    private SettingsReader() {
    }

    public static String read(Context context) {
        try (FileInputStream input = context.openFileInput(LOCALES_FILE)) {
            byte[] data = new byte[input.available()];
            int read = input.read(data);
            if (read <= 0) {
                return "";
            }
            String text = new String(data, 0, read, StandardCharsets.UTF_8);
            int start = text.indexOf("application_locales=\"");
            if (start < 0) {
                return "";
            }
            start += "application_locales=\"".length();
            int end = text.indexOf('"', start);
            return end < 0 ? "" : text.substring(start, end);
        } catch (IOException e) {
            return "";
        }
    }
}

package app.config;

import java.util.ArrayList;
import java.util.List;

public interface ServiceProvider {
    ServiceProvider instance = RemoteConfig.getService();

    /** The remote configuration of the app, the same object as [instance]. */
    static MasterConfigManager getRemoteConfig() {
        return RemoteConfig.getService();
    }

    /** The remote configuration of the app, as {@link #getRemoteConfig()}. */
    static MasterConfigManager getInstance() {
        return RemoteConfig.getService();
    }

    String resolveConfigUrl(List<String> configKey);

    String getCommonResourceUrl(String s);

    String getWebappResourceUrl(String s);

    Boolean getBoolean(List<String> configKey);

    Integer getInt(List<String> configKey);

    ArrayList<Integer> getIntList(List<String> configKey);

    String getString(List<String> configKey);

    ArrayList<String> getStringList(List<String> configKey);
}

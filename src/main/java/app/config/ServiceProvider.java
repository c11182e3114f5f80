package app.config;

import java.util.ArrayList;
import java.util.List;

public interface ServiceProvider {
    ServiceProvider instance = RemoteConfig.getService();

    String resolveConfigUrl(List<String> configKey);

    String getCommonResourceUrl(String s);

    String getWebappResourceUrl(String s);

    Boolean getBoolean(List<String> configKey);

    Integer getInt(List<String> configKey);

    ArrayList<Integer> getIntList(List<String> configKey);

    String getString(List<String> configKey);

    ArrayList<String> getStringList(List<String> configKey);
}

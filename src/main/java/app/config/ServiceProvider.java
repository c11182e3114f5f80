package app.config;

public interface ServiceProvider {
    RemoteConfig Companion = RemoteConfig.INSTANCE;
}

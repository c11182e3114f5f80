package config;

/** A configuration that registers a family of primitives; {@code id} names the family. */
public final class RegistryConfig {

    public final int id;

    public RegistryConfig(int id) {
        this.id = id;
    }
}

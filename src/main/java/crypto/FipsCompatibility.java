package crypto;

/**
 * Marks a class that states, in its FIPS_COMPATIBILITY field, whether its algorithms may run in
 * Tink's FIPS-only mode.
 */
public interface FipsCompatibility {}

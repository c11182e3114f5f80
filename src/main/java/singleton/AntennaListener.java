package singleton;

/**
 * The type that DefaultImpl's single stateless instance stands for; it asks for no members.
 */
public interface AntennaListener {}

/*
 * Empty interface that SupportedDevicesFragmentBase casts its generated component to.
 */
package app.altaza.setup;

public interface SupportedDevicesFragmentComponent {}

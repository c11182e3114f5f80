/*
 * Declares no methods; NotificationLogFragmentBase casts its generated component to this type.
 */
package app.altaza.callbacks;

public interface NotificationLogEntryPoint {
}

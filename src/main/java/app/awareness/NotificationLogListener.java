package app.awareness;

/** What a notification log list reports back to the screen that shows it. */
public interface NotificationLogListener {
}

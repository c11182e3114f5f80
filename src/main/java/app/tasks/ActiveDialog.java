package app.tasks;

/** A dialog on screen that can be closed; the app's {@link AppDialog}s are. */
public interface ActiveDialog {
    void dismiss();
}

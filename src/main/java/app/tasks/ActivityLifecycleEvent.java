package app.tasks;

import androidx.appcompat.app.AppCompatActivity;

/** The base of the app's and the SDK's activities: an AppCompat activity with a lifecycle. */
public class ActivityLifecycleEvent extends AppCompatActivity {
}

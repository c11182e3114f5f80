package activityresult

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/** A registered launcher that starts an activity for a result from an Intent. */
typealias ActivityLauncher = ActivityResultLauncher<Intent>

package activityresult

import androidx.activity.result.ActivityResultCallback

/** Receives the result of an activity-result contract (a permission answer, picked images). */
interface ResultCallback : ActivityResultCallback<Any?> {
    fun onResult(selectedImages: Any?)

    override fun onActivityResult(result: Any?) {
        onResult(result)
    }
}

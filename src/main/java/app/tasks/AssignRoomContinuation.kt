package app.tasks

import android.os.Bundle

import java.util.ArrayList
import java.util.LinkedHashSet

import savedstate.SavedStateProvider
import savedstate.SavedStateRegistry

class AssignRoomContinuation : SavedStateProvider {
 @JvmField
 val kind: Int

 @JvmField
 val klass: Any?

 constructor(registry: SavedStateRegistry) {
 this.kind = 1
 this.klass = LinkedHashSet<String>()
 registry.registerSavedStateProvider("androidx.savedstate.Restarter", this)
 }

 constructor(activity: DelegatingActivity) {
 this.kind = 0
 this.klass = activity
 }

 override fun saveState(): Bundle {
 val kind = this.kind
 val klass = this.klass
 when (kind) {
 0 -> {
 val bundle = Bundle()
 (klass as DelegatingActivity).getDelegate()
 return bundle
 }
 else -> {
 val result = Bundle()
 result.putStringArrayList("classes_to_restore", ArrayList(klass as Set<String>))
 return result
 }
 }
 }

}

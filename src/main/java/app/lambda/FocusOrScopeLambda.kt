/*
 * One no-argument function object whose type code picks an action. Type 0 sets a back-handler
 * callback's enabled flag and notifies its listener. Type 1 moves focus on a Compose view. Any
 * other code finds or creates the Koin scope of a fragment and returns it. A new scope gets its
 * qualifier defined if needed and is registered under the fragment's scope id. It is linked to the
 * root scope and tied to the fragment's lifecycle. When the flag is set, the scope is also linked
 * to the host activity's scope if one exists.
 */
package app.lambda

import androidx.camera.core.impl.k0_2
import androidx.compose.ui.platform.AndroidComposeView
import androidx.fragment.app.Fragment
import callback.FragmentScopeCallback
import com.pelvatix.homeapp.common.utils.ScopeLifecycleObserver
import component.AndroidScopeComponent
import logging.Logger
import qualifiers.TypeQualifier
import registry.ScopeRegistry
import scoping.Scope
import org.koin.android.ext.android.getKoin
import org.koin.core.component.getScopeId

public class FocusOrScopeLambda(
    @JvmField public val target: Any?,
    @JvmField public val focused: Boolean,
    @JvmField public val type: Int
) : () -> Any {

    /**
     * Builds the type 1 focus action for a view.
     */
    public constructor(view: AndroidComposeView?, focused: Boolean) : this(view, focused, 1)

    override fun invoke(): Any {
        when(type) {
            0 -> {
                val callback = target as BackHandlerCallback
                callback.enabled = focused
                callback.enabledChangedCallback?.invoke()
                return Unit
            }
            1 -> {
                val view = target as AndroidComposeView
                // True clears focus from the view and false requests it.
                if (focused) {
                    view.clearFocus()
                } else {
                    view.requestFocus()
                }
                return Unit
            }
            else -> {
                val fragment = target as Fragment
                // Throws IllegalStateException for fragments that do not implement
                // AndroidScopeComponent.
                check(fragment is AndroidScopeComponent) { "Fragment should implement AndroidScopeComponent" }
                val container = fragment.getKoin()
                val scopeId = fragment.getScopeId()
                val scopeRegistry = container.b as ScopeRegistry
                // A scope already registered under this id is reused, so later calls return the
                // same scope instead of creating one.
                var scope = scopeRegistry.scopes[scopeId] as Scope?
                if (scope == null) {
                    // No scope for this fragment yet: create it and tie it to the fragment
                    val ownerContainer = fragment.getKoin()
                    val ownerScopeId = fragment.getScopeId()
                    val typeQualifier = TypeQualifier(fragment::class)
                    val ownerRegistry = ownerContainer.b as ScopeRegistry
                    val core = ownerRegistry.core
                    (core.f as Logger).log("| (+) Scope - id:'$ownerScopeId' q:'$typeQualifier'")
                    val definitions = ownerRegistry.scopeDefinitions
                    // An undefined qualifier is added to the definitions rather than rejected.
                    if (!definitions.contains(typeQualifier)) {
                        (core.f as Logger).log("| Scope '$typeQualifier' not defined. Creating it ...")
                        definitions.add(typeQualifier)
                    }
                    val scopes = ownerRegistry.scopes
                    // Creation throws k0_2 if the id already maps to a scope.
                    if (scopes.containsKey(ownerScopeId)) {
                        throw k0_2("Scope with id '$ownerScopeId' is already created", 13)
                    }
                    scope = Scope(typeQualifier, ownerScopeId, false, core)
                    (core.f as Logger).log("|- Scope source set id:'$ownerScopeId' -> $fragment")
                    scope.sourceValue = fragment
                    scope.linkedScopes.addAll(arrayOf(ownerRegistry.rootScope))
                    // Registering the scope here is what lets the lookup above find it on later
                    // calls.
                    scopes[ownerScopeId] = scope
                    scope.callbacks.add(FragmentScopeCallback(fragment))
                    fragment.lifecycle.a(ScopeLifecycleObserver(2, scope))
                }
                // The activity link runs for both new and existing scopes.
                if (focused) {
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached to an activity.
                    val activity = fragment.requireActivity()
                    val activityContainer = activity.getKoin()
                    val activityScopeId = activity.getScopeId()
                    val activityRegistry = activityContainer.b as ScopeRegistry
                    val activityScope = activityRegistry.scopes[activityScopeId] as Scope?
                    if (activityScope != null) {
                        val linked = arrayOf(activityScope)
                        // Linking is refused with IllegalStateException if this scope is a root
                        // scope.
                        check(!scope.isRoot) { "Can't add scope link to a root scope" }
                        scope.linkedScopes.addAll(linked)
                    } else {
                        (scope.core.f as Logger).log("Fragment '$fragment' can't be linked to parent activity scope")
                    }
                }
                // The result is the found or newly created scope, typed as Any.
                return scope
            }
        }

    }
}

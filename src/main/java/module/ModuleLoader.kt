/*
 * Owns one ModuleRegistry; load hands its resolution of a definition to
 * CommonUtils.assertNullObject.
 */
package module

import app.http.HttpHelper
import registry.ModuleRegistry
import app.dashboard.util.CommonUtils

class ModuleLoader {

    val registry = ModuleRegistry()

    fun load(definition: HttpHelper) {
       CommonUtils.assertNullObject(registry.resolve(definition))
    }
}

/*
 * A set view that adds MutableSet typing to EventCache behaviour over a holder.
 */
package statemap

import statecore.StateHolder

class StateSet(stateHolder: StateHolder) : EventCache(stateHolder), MutableSet<Any?>

package layout

import androidx.constraintlayout.widget.ConstraintSet

/**
 * A constraint set that stacks views: [connect] puts the top of a view against a side of an
 * anchor view (the top of the parent, or the bottom of a view above it).
 */
class ConstraintSetBuilder : ConstraintSet() {

    /** Constrains the top of [viewId] to side [anchorSide] (TOP or BOTTOM) of [anchorId]. */
    fun connect(viewId: Int, anchorId: Int, anchorSide: Int) {
        connect(viewId, TOP, anchorId, anchorSide)
    }
}

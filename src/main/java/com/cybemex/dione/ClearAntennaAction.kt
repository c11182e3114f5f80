/*
 * Removes the "antenna" session entry, then navigates the compass flow to the node selector route.
 */
package com.cybemex.dione

public class ClearAntennaAction(@JvmField val viewModel: CompassFlowViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.session.removeDataByKey("antenna");
        viewModel.navigate(CompassRoutes.nodeSelectorRoute, NoOpScopeLambda
        );
    }
}

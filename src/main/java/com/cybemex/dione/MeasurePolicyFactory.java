/*
 * Writes a measure policy and a map of composition locals into the current layout node through the
 * ComposeUiNode setters. It then returns the composite key hash setter for the caller to apply
 * next.
 */
package com.cybemex.dione;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import updater.NodeUpdater;

public abstract class MeasurePolicyFactory {
    public static Function2 createMeasurePolicy(ComposeUiNode.Companion nodeFactory, Composer composer,
            MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap localMap) {
        // The node factory is only dereferenced here. A null argument throws NullPointerException
        // before either setter runs.
        nodeFactory.getClass();
        // The policy goes in through the first composer and the locals through the second. The two
        // composers are separate parameters.
        NodeUpdater.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        NodeUpdater.set(localsComposer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        return ComposeUiNode.Companion.getSetCompositeKeyHash();
    }


}

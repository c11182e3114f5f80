package com.cybemex.dione;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import runtime.LocalMap;
import updater.NodeUpdater;

public abstract class MeasurePolicyFactory {
    public static Function2 createMeasurePolicy(androidx.compose.ui.node.m_2 nodeFactory, Composer composer,
            androidx.compose.ui.layout.p0_2 measurePolicy, Composer localsComposer, LocalMap localMap) {
        nodeFactory.getClass();
        NodeUpdater.set(composer, measurePolicy, androidx.compose.ui.node.m_2.e);
        NodeUpdater.set(localsComposer, localMap, androidx.compose.ui.node.m_2.d);
        return androidx.compose.ui.node.m_2.f;
    }


}

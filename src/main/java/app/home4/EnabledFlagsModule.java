package app.home4;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.t0_2;

import collections.MapBuilder;
import dagger.hilt.android.components.ActivityComponent;
import features.FeatureInjector;
import dagger.hilt.internal.GeneratedComponent;
import io.ModuleEntryPoint;
import screens.ScreenInjector;
import screens.ScreenViewInjector;

/**
 * Activity-level component holding the application component and the parent module. flagDefaults
 * returns a fixed key set.
 */
public final class EnabledFlagsModule implements ScreenInjector, ScreenViewInjector, FeatureInjector, ModuleEntryPoint, ActivityComponent, GeneratedComponent {
    public final EnabledFlagsModule selfComponent;
    public final ApplicationComponent component;
    public final ModuleBindings parentModule;

    public EnabledFlagsModule(ApplicationComponent component, ModuleBindings parentModule) {
        this.selfComponent = this;
        this.component = component;
        this.parentModule = parentModule;
    }

    /**
     * Every key below maps to the same Boolean.TRUE, and the returned set is rebuilt on each call.
     */
    @Override
    public final java.util.Map flagDefaults() {
        // 54 is the number of put calls below. Update both literals whenever keys are added or
        // removed.
        t0_2.d(54, "expectedSize");
        MapBuilder builder = new MapBuilder(54);
        Boolean trueValue = Boolean.TRUE;
        builder.put("ai.a", trueValue);
        builder.put("wj.a", trueValue);
        builder.put("mi.c", trueValue);
        builder.put("kk.a", trueValue);
        builder.put("oj.a", trueValue);
        builder.put("bj.f0", trueValue);
        builder.put("ej.d", trueValue);
        builder.put("bi.r", trueValue);
        builder.put("fj.d", trueValue);
        builder.put("zj.b", trueValue);
        builder.put("fk.a0", trueValue);
        builder.put("mi.i", trueValue);
        builder.put("mi.n", trueValue);
        builder.put("fk.g0", trueValue);
        builder.put("vk.a0", trueValue);
        builder.put("fk.h0", trueValue);
        builder.put("al.c", trueValue);
        builder.put("mi.s", trueValue);
        builder.put("kk.e", trueValue);
        builder.put("nj.j", trueValue);
        builder.put("nj.v", trueValue);
        builder.put("nj.i0", trueValue);
        builder.put("nj.k0", trueValue);
        builder.put("nj.l0", trueValue);
        builder.put("mi.a1", trueValue);
        builder.put("nj.m0", trueValue);
        builder.put("kk.h", trueValue);
        builder.put("fi.z", trueValue);
        builder.put("bk.c", trueValue);
        builder.put("rk.g", trueValue);
        builder.put("sj.j", trueValue);
        builder.put("nj.s0", trueValue);
        builder.put("sj.p", trueValue);
        builder.put("mi.e1", trueValue);
        builder.put("kk.j", trueValue);
        builder.put("zj.k", trueValue);
        builder.put("kk.q", trueValue);
        builder.put("kk.s", trueValue);
        builder.put("kk.w", trueValue);
        builder.put("ei.k", trueValue);
        builder.put("kk.a0", trueValue);
        builder.put("zj.p", trueValue);
        builder.put("wj.e", trueValue);
        builder.put("wj.l", trueValue);
        builder.put("nj.w0", trueValue);
        builder.put("gj.x", trueValue);
        builder.put("zj.s", trueValue);
        builder.put("mi.i1", trueValue);
        builder.put("mi.k1", trueValue);
        builder.put("zj.u", trueValue);
        builder.put("kk.n0", trueValue);
        builder.put("ej.z", trueValue);
        builder.put("zj.x", trueValue);
        builder.put("mi.m1", trueValue);
        ImmutableMap flags = builder.build();
        return dagger.internal.LazyClassKeyMap.of(flags);
    }
}

package io;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.home4.BaseItemHolder;
import app.home4.ProviderFactory;
import app.home4.ProviderSwitch2;
import push.SetupStateContinuation;

/**
 * The activity's view-model factory: a view model whose class is among the component's keys is
 * built by a new view-model component; any other goes to the delegate factory.
 */
public final class InjectingViewModelFactory implements ViewModelProvider.Factory {
    public final Map<Class<?>, Boolean> keys;
    public final ViewModelProvider.Factory delegate;
    public final SetupStateContinuation componentBuilder;

    public InjectingViewModelFactory(Map keys, ViewModelProvider.Factory delegate, SetupStateContinuation componentBuilder) {
        this.keys = keys;
        this.delegate = delegate;
        this.componentBuilder = componentBuilder;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (this.keys.containsKey(modelClass)) {
            return create(modelClass, new MutableCreationExtras());
        }
        return this.delegate.create(modelClass);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        if (!this.keys.containsKey(modelClass)) {
            return this.delegate.create(modelClass, extras);
        }
        // The component lists its providers in the order of its keys.
        List<Class<?>> order = new ArrayList<>(this.keys.keySet());
        int id = order.indexOf(modelClass);
        ProviderFactory component = this.componentBuilder.build(new BaseItemHolder(SavedStateHandleSupport.createSavedStateHandle(extras)));
        return (T) new ProviderSwitch2(component.component, component, id).get();
    }
}

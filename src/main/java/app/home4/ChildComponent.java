/*
 * Subcomponent that only holds the ApplicationComponent it was created from and adds no bindings
 * of its own.
 */
package app.home4;

import dagger.hilt.internal.GeneratedComponent;
import subcomponents.SubcomponentEntryPoint;

public final class ChildComponent implements SubcomponentEntryPoint, GeneratedComponent {
    public final ApplicationComponent component;

    public ChildComponent(ApplicationComponent component) {
        this.component = component;
    }
}

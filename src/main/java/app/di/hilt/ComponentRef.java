/*
 * Mutable holder for one CreationExtras instance, null until assigned.
 */
package app.di.hilt;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ComponentRef {
    public CreationExtras componentManager;
}

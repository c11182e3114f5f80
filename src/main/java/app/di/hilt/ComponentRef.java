package app.di.hilt;

import extras.CreationExtras;

public final class ComponentRef {
    public CreationExtras componentManager;
}

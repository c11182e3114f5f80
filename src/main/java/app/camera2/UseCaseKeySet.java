/*
 * Builds an equality key for a set of use cases from their target names, taken in the set's
 * iteration order.
 */
package app.camera2;

import androidx.camera.core.UseCase;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class UseCaseKeySet {

    /**
     * A raw list compared element by element, so the same names in a different order give a
     * different key.
     */
    public final ArrayList configKeys;

    public UseCaseKeySet(LinkedHashSet<UseCase> drivingSet) {
        configKeys = new ArrayList<>();
        for (UseCase useCase : drivingSet) {
            configKeys.add(useCase.getCurrentConfig().getTargetName());
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof UseCaseKeySet) {
            UseCaseKeySet otherUseCaseKeySet = (UseCaseKeySet) o;
            return configKeys.equals(otherUseCaseKeySet.configKeys);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 53 * configKeys.hashCode();
    }
}

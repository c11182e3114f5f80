package app.phase;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The build ids of the native libraries of an exit, by architecture: an unmodifiable list. */
public final class BuildIdMappingEntry extends AbstractList<BuildIdMappingBase> {

    public final List<BuildIdMappingBase> items;

    public BuildIdMappingEntry(List<BuildIdMappingBase> items) {
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
    }

    @Override
    public BuildIdMappingBase get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}

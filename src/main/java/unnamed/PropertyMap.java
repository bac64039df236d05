package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * Property values held in a map: a live map can be changed through getValues, a snapshot cannot.
 */
public final class PropertyMap extends TypedProperty {
    private final Map<PropertyName, Object> values;
    private final boolean live;

    public PropertyMap(Map<PropertyName, Object> values, boolean live) {
        // Stored as given, not copied, so later changes by the caller show in both modes.
        this.values = values;
        this.live = live;
    }

    @Override
    public Map<PropertyName, Object> getValues() {
        // A snapshot is a read-only view of the same map, not a copy.
        return live ? values : Collections.unmodifiableMap(values);
    }

    @Override
    public Object getValue(PropertyName name) {
        return values.get(name);
    }
}

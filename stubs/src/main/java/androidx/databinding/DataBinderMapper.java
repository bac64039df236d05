/*
 * Stand-in for the data binding runtime (androidx.databinding:databinding-runtime, which no registry
 * here serves): only the members this app calls. A module's mapper from layout tags and ids to its
 * bindings; createMappers names the mappers of the modules it depends on.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract int getLayoutId(String tag);

    public List createMappers() {
        return Collections.emptyList();
    }
}

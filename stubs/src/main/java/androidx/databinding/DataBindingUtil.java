/*
 * Stand-in for the data binding runtime (androidx.databinding:databinding-runtime, which no registry
 * here serves): only the members this app calls. bind() reads the layout tag of the root view
 * ("layout/<name>_0") and asks the app's mapper, then the mappers it names in turn, for the binding.
 * The runtime reaches the app's mapper through a class the data binding compiler generates; this
 * stand-in names com.zenredex.DataBinderMapperImpl directly.
 */
package androidx.databinding;

import android.view.View;

public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new com.zenredex.DataBinderMapperImpl();

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        Object tag = root.getTag();
        ViewDataBinding binding = tag instanceof String ? find(sMapper, root, (String) tag) : null;
        if (binding == null) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        return (T) binding;
    }

    private static ViewDataBinding find(DataBinderMapper mapper, View root, String tag) {
        int layoutId = mapper.getLayoutId(tag);
        ViewDataBinding binding = layoutId == 0 ? null : mapper.getDataBinder(null, root, layoutId);
        for (Object dependency : mapper.createMappers()) {
            if (binding == null) {
                binding = find((DataBinderMapper) dependency, root, tag);
            }
        }
        return binding;
    }
}

/*
 * Stand-in for the data binding runtime (androidx.databinding:databinding-runtime, which no registry
 * here serves): only the members this app calls. The base of the generated bindings: holds the
 * bound layout's root view.
 */
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View root;

    /**
     * Unlike the library, ignores localFieldCount.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}

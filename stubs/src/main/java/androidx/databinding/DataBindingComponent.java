/*
 * Stand-in for the data binding runtime (androidx.databinding:databinding-runtime, which no registry
 * here serves): only the members this app calls. The component that binding adapters receive; the
 * app declares none.
 */
package androidx.databinding;

public interface DataBindingComponent {
}

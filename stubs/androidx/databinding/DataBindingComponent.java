// Stand-in for the androidx data binding runtime (not served by the registry): the component that
// generated bindings are handed. This project's bindings use no binding adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}

package androidx.databinding;

/**
 * The bindings' component: empty, as the app names no binding adapters.
 */
public interface DataBindingComponent {
}

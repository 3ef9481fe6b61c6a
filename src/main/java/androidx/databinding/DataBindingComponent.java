package androidx.databinding;

/**
 * The component DataBindingUtil passes to the bindings. The app's layouts use no instance binding
 * adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}

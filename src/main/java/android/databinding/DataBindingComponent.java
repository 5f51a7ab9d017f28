package android.databinding;

/**
 * The component that the data-binding generator writes for an app with no instance binding
 * adapters: it declares no getter, and each binding class takes it only to hand it on.
 */
public interface DataBindingComponent {
}

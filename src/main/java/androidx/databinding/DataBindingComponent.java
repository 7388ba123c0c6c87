package androidx.databinding;

/**
 * What the data binding compiler generates for this app: the component interface, empty because
 * the app declares no instance binding adapters.
 */
public interface DataBindingComponent {
}

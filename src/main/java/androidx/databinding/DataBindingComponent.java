package androidx.databinding;

/**
 * Written in the form that the data-binding compiler generates. The app's binding adapters are all
 * static, so the component has no adapter getters.
 */
public interface DataBindingComponent {
}

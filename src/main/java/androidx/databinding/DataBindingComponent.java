package androidx.databinding;

/**
 * The per-app binding component that the data-binding compiler generates. The app's only binding
 * (StreamViewMessageInputBindingImpl) uses static binding adapters, so the component declares no
 * getters.
 */
public interface DataBindingComponent {
}

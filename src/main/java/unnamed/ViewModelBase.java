package unnamed;

/**
 * Marker base for view models; it adds nothing to ViewModel.
 */
public abstract class ViewModelBase extends androidx.lifecycle.ViewModel {
}

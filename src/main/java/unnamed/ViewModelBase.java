package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Marker base for view models; it adds nothing to ViewModel.
 */
public abstract class ViewModelBase extends ViewModel {
}

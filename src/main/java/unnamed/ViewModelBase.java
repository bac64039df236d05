package unnamed;

/**
 * Marker base for view models; it adds nothing to ModelBase.
 */
public abstract class ViewModelBase extends ModelBase {
}

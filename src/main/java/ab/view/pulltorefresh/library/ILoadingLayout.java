package ab.view.pulltorefresh.library;

/**
 * The texts of the loading header and footer that the screens set while they refresh.
 */
public interface ILoadingLayout {

	/** Shows the given text (e.g. the time of the last refresh) under the pull label; null hides it. */
	void setLastUpdatedLabel(CharSequence label);
}

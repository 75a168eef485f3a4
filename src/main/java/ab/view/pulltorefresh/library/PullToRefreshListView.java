package ab.view.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * A pull-to-refresh ListView. The loading header is the list's first row (empty while hidden), so
 * item positions count it as 0; the loading footer shows below the list.
 * The XML tag's ListView attributes (divider, selector, ...) go to the wrapped list.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView listView = new ListView(context, attrs);
		listView.setId(android.R.id.list);
		return listView;
	}

	@Override
	void addLoadingLayouts(LoadingLayout header, LoadingLayout footer) {
		// The header's row is a frame, which collapses while the header is hidden.
		FrameLayout row = new FrameLayout(getContext());
		row.addView(header, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		getRefreshableView().addHeaderView(row, null, false);
		addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	@Override
	protected boolean isReadyForPullStart() {
		// The first row of the adapter at the top counts as the top: the hidden header above it is empty.
		ListView listView = getRefreshableView();
		return listView.getChildCount() == 0
				|| listView.getFirstVisiblePosition() <= 1 && listView.getChildAt(0).getTop() >= 0;
	}

	@Override
	protected boolean isReadyForPullEnd() {
		return !getRefreshableView().canScrollList(1);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		getRefreshableView().setOnItemClickListener(listener);
	}
}

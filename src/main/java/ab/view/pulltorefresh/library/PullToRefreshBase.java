package ab.view.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A view that wraps a scrollable view (getRefreshableView) and refreshes on a pull: a drag down
 * while the view is at its top calls OnRefreshListener2.onPullDownToRefresh, a drag up while it is
 * at its bottom (Mode.BOTH) calls onPullUpToRefresh. The pull must pass the height of the loading
 * layout; the loading layout then stays shown until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/** Which pulls refresh. */
	public static enum Mode {
		/** Only a pull down at the top (the default). */
		PULL_FROM_START,
		/** A pull down at the top and a pull up at the bottom. */
		BOTH
	}

	/** Called when a pull is released past the loading layout. */
	public static interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	/** A pull moves the loading layout by half the finger's way. */
	private static final float FRICTION = 2.0f;

	private final T mRefreshableView;
	final LoadingLayout mHeaderLayout;
	final LoadingLayout mFooterLayout;
	private final int mTouchSlop;
	private Mode mMode = Mode.PULL_FROM_START;
	private OnRefreshListener2<T> mOnRefreshListener;

	private boolean mRefreshing;
	private boolean mBeingDragged;
	private boolean mDownSeen;
	/** The layout being pulled: mHeaderLayout or mFooterLayout. */
	private LoadingLayout mPulled;
	private float mInitialY;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mRefreshableView = createRefreshableView(context, attrs);
		addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		mHeaderLayout = new LoadingLayout(context, true);
		mFooterLayout = new LoadingLayout(context, false);
		addLoadingLayouts(mHeaderLayout, mFooterLayout);
	}

	/** Creates the wrapped view, with the attributes of this view's XML tag. */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** Puts the header at the start and the footer at the end of the wrapped view. */
	abstract void addLoadingLayouts(LoadingLayout header, LoadingLayout footer);

	/** True when the wrapped view shows its first row at its top edge. */
	protected abstract boolean isReadyForPullStart();

	/** True when the wrapped view shows its last row at its bottom edge. */
	protected abstract boolean isReadyForPullEnd();

	public final T getRefreshableView() {
		return mRefreshableView;
	}

	public final void setMode(Mode mode) {
		mMode = mode;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		mOnRefreshListener = listener;
	}

	/** The texts of both the header and the footer. */
	public final ILoadingLayout getLoadingLayoutProxy() {
		return new ILoadingLayout() {
			@Override
			public void setLastUpdatedLabel(CharSequence label) {
				mHeaderLayout.setLastUpdatedLabel(label);
				mFooterLayout.setLastUpdatedLabel(label);
			}
		};
	}

	/** Ends the refresh: hides the loading layout, and lets the next pull refresh again. */
	public final void onRefreshComplete() {
		mRefreshing = false;
		mHeaderLayout.reset();
		mFooterLayout.reset();
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event) {
		return handleTouch(event, true);
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		return handleTouch(event, false);
	}

	/**
	 * One handler for both paths: while the wrapped view takes the touch, the intercept path sees
	 * the events until a pull starts; when nothing below takes it, the touch path sees them all.
	 */
	private boolean handleTouch(MotionEvent event, boolean intercepting) {
		if (!isEnabled() || mRefreshing) {
			return false;
		}
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mInitialY = event.getY();
				mDownSeen = true;
				mBeingDragged = false;
				return !intercepting;
			case MotionEvent.ACTION_MOVE:
				if (!mDownSeen) {
					return false;
				}
				if (!mBeingDragged) {
					startPullIfReady(event.getY() - mInitialY);
					if (mBeingDragged) {
						mInitialY = event.getY();
					}
				}
				if (mBeingDragged && !intercepting) {
					pull(event.getY());
				}
				return mBeingDragged;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				mDownSeen = false;
				if (!mBeingDragged) {
					return false;
				}
				mBeingDragged = false;
				boolean release = event.getActionMasked() == MotionEvent.ACTION_UP
						&& pull(event.getY()) >= mPulled.getContentSize();
				if (release && mOnRefreshListener != null) {
					mRefreshing = true;
					mPulled.refreshing();
					if (mPulled == mHeaderLayout) {
						mOnRefreshListener.onPullDownToRefresh(this);
					} else {
						mOnRefreshListener.onPullUpToRefresh(this);
					}
				} else {
					mPulled.reset();
				}
				return true;
			default:
				return mBeingDragged;
		}
	}

	private void startPullIfReady(float dy) {
		if (dy > mTouchSlop && isReadyForPullStart()) {
			mPulled = mHeaderLayout;
			mBeingDragged = true;
		} else if (-dy > mTouchSlop && mMode == Mode.BOTH && isReadyForPullEnd()) {
			mPulled = mFooterLayout;
			mBeingDragged = true;
		}
	}

	/** Sizes the pulled layout after the finger at y, and returns that size. */
	private int pull(float y) {
		float distance = (y - mInitialY) / FRICTION;
		int size = Math.max(0, Math.round(mPulled == mHeaderLayout ? distance : -distance));
		mPulled.onPull(size);
		return size;
	}
}

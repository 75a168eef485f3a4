package ab.view.listviewanimations.swinginadapters;

import android.animation.Animator;
import android.database.DataSetObserver;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Shows the rows of the wrapped adapter, and animates each row the first time it appears in the
 * list given to setAbsListView. Rows that appear together start one after another. The list's
 * observers are registered on the wrapped adapter, so its notifyDataSetChanged updates the list.
 */
public abstract class AnimationAdapter extends BaseAdapter {

	private static final long ANIMATION_DELAY_MILLIS = 100;

	private final BaseAdapter mDecoratedBaseAdapter;
	private final Map<View, Animator> mAnimators = new WeakHashMap<View, Animator>();
	private AbsListView mAbsListView;
	private int mLastAnimatedPosition = -1;
	private int mFirstAnimatedPosition;
	private long mAnimationStartMillis = -1;

	public AnimationAdapter(BaseAdapter baseAdapter) {
		mDecoratedBaseAdapter = baseAdapter;
	}

	/** The list that shows this adapter; rows animate only there. */
	public void setAbsListView(AbsListView listView) {
		mAbsListView = listView;
	}

	/** Lets every row animate again the next time it is shown. */
	public void reset() {
		for (Animator animator : mAnimators.values()) {
			animator.end();
		}
		mAnimators.clear();
		mLastAnimatedPosition = -1;
		mAnimationStartMillis = -1;
	}

	/** The animation of a row that appears in parent. */
	protected abstract Animator getAnimator(ViewGroup parent, View view);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView != null) {
			Animator running = mAnimators.remove(convertView);
			if (running != null) {
				running.end();
			}
		}
		View view = mDecoratedBaseAdapter.getView(position, convertView, parent);
		if (mAbsListView != null && position > mLastAnimatedPosition) {
			animate(position, parent, view);
			mLastAnimatedPosition = position;
		}
		return view;
	}

	private void animate(int position, ViewGroup parent, View view) {
		long now = SystemClock.uptimeMillis();
		if (mAnimationStartMillis == -1 || position - mFirstAnimatedPosition > parent.getChildCount()) {
			mAnimationStartMillis = now;
			mFirstAnimatedPosition = position;
		}
		Animator animator = getAnimator(parent, view);
		animator.setStartDelay(Math.max(0,
				mAnimationStartMillis + (position - mFirstAnimatedPosition) * ANIMATION_DELAY_MILLIS - now));
		mAnimators.put(view, animator);
		animator.start();
	}

	@Override
	public int getCount() {
		return mDecoratedBaseAdapter.getCount();
	}

	@Override
	public Object getItem(int position) {
		return mDecoratedBaseAdapter.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return mDecoratedBaseAdapter.getItemId(position);
	}

	@Override
	public boolean hasStableIds() {
		return mDecoratedBaseAdapter.hasStableIds();
	}

	@Override
	public int getItemViewType(int position) {
		return mDecoratedBaseAdapter.getItemViewType(position);
	}

	@Override
	public int getViewTypeCount() {
		return mDecoratedBaseAdapter.getViewTypeCount();
	}

	@Override
	public boolean areAllItemsEnabled() {
		return mDecoratedBaseAdapter.areAllItemsEnabled();
	}

	@Override
	public boolean isEnabled(int position) {
		return mDecoratedBaseAdapter.isEnabled(position);
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		mDecoratedBaseAdapter.registerDataSetObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		mDecoratedBaseAdapter.unregisterDataSetObserver(observer);
	}

	@Override
	public void notifyDataSetChanged() {
		mDecoratedBaseAdapter.notifyDataSetChanged();
	}
}

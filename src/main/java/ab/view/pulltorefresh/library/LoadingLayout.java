package ab.view.pulltorefresh.library;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telrevex.housenice.R;

/**
 * The header (pull down) or footer (pull up) of a pull-to-refresh view: a label, the last-updated
 * text and a spinner that shows while refreshing. Hidden (GONE) until a pull starts; while pulling
 * its height follows the pull, while refreshing it has its content's own height.
 */
class LoadingLayout extends FrameLayout implements ILoadingLayout {

	private final boolean mFromStart;
	private final View mContent;
	private final TextView mLabel;
	private final TextView mSubLabel;
	private final View mProgress;

	LoadingLayout(Context context, boolean fromStart) {
		super(context);
		mFromStart = fromStart;
		mContent = LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, this, false);
		// The content sits at the list's edge, so a growing header shows it from the list side first.
		addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
				fromStart ? Gravity.BOTTOM : Gravity.TOP));
		mLabel = (TextView) mContent.findViewById(R.id.pull_to_refresh_text);
		mSubLabel = (TextView) mContent.findViewById(R.id.pull_to_refresh_sub_text);
		mProgress = mContent.findViewById(R.id.pull_to_refresh_progress);
		reset();
	}

	/** The pull distance past which a release refreshes: the content's own height. */
	int getContentSize() {
		if (mContent.getMeasuredHeight() == 0) {
			mContent.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		}
		return mContent.getMeasuredHeight();
	}

	/** Shows the layout at the given height while the user pulls. */
	void onPull(int height) {
		setVisibility(VISIBLE);
		setHeight(height);
		mLabel.setText(height >= getContentSize()
				? (mFromStart ? R.string.pull_to_refresh_release_label : R.string.pull_to_refresh_from_bottom_release_label)
				: (mFromStart ? R.string.pull_to_refresh_pull_label : R.string.pull_to_refresh_from_bottom_pull_label));
	}

	void refreshing() {
		setVisibility(VISIBLE);
		setHeight(LayoutParams.WRAP_CONTENT);
		mLabel.setText(mFromStart ? R.string.pull_to_refresh_refreshing_label
				: R.string.pull_to_refresh_from_bottom_refreshing_label);
		mProgress.setVisibility(VISIBLE);
	}

	void reset() {
		setVisibility(GONE);
		mProgress.setVisibility(GONE);
	}

	private void setHeight(int height) {
		android.view.ViewGroup.LayoutParams lp = getLayoutParams();
		if (lp != null && lp.height != height) {
			lp.height = height;
			setLayoutParams(lp);
		}
	}

	@Override
	public void setLastUpdatedLabel(CharSequence label) {
		mSubLabel.setText(label);
		mSubLabel.setVisibility(label == null || label.length() == 0 ? GONE : VISIBLE);
	}
}

package ab.view.listviewanimations.swinginadapters.prepared;

import ab.view.listviewanimations.swinginadapters.AnimationAdapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Rows swing in from the right edge of the list.
 */
public class SwingRightInAnimationAdapter extends AnimationAdapter {

	private static final long ANIMATION_DURATION_MILLIS = 300;

	public SwingRightInAnimationAdapter(BaseAdapter baseAdapter) {
		super(baseAdapter);
	}

	@Override
	protected Animator getAnimator(ViewGroup parent, View view) {
		// Off to the right already while the start delay runs.
		view.setTranslationX(parent.getWidth());
		return ObjectAnimator.ofFloat(view, "translationX", parent.getWidth(), 0)
				.setDuration(ANIMATION_DURATION_MILLIS);
	}
}

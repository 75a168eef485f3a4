package ab.view.flake;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

/**
 * Coins that fall across the view and start again at the top, each at its own speed and size,
 * spinning as they fall. resume() starts the fall and pause() stops it.
 */
public class FlakeView extends View {

	/** One falling coin; sizes and speeds are in pixels and pixels per second. */
	private static class Flake {
		float x, y, size, speed, turn, turnSpeed;
	}

	private final ArrayList<Flake> mFlakes = new ArrayList<Flake>();
	private final Random mRandom = new Random();
	private final Paint mFace = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mRim = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final ValueAnimator mAnimator = ValueAnimator.ofFloat(0, 1);
	private final float mDensity;
	private long mPrevTime;

	public FlakeView(Context context) {
		super(context);
		mDensity = getResources().getDisplayMetrics().density;
		mFace.setColor(Color.parseColor("#FFC107"));
		mRim.setColor(Color.parseColor("#E65100"));
		mRim.setStyle(Paint.Style.STROKE);
		mRim.setStrokeWidth(2 * mDensity);
		mAnimator.setRepeatCount(ValueAnimator.INFINITE);
		mAnimator.setDuration(3000);
		mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				long now = SystemClock.uptimeMillis();
				float seconds = (now - mPrevTime) / 1000f;
				mPrevTime = now;
				for (Flake flake : mFlakes) {
					flake.y += flake.speed * seconds;
					if (flake.y > getHeight()) {
						flake.y = -flake.size;
						flake.x = mRandom.nextFloat() * getWidth();
					}
					flake.turn += flake.turnSpeed * seconds;
				}
				invalidate();
			}
		});
	}

	/** Adds coins at random places above and in the view. */
	public void addFlakes(int quantity) {
		for (int i = 0; i < quantity; i++) {
			Flake flake = new Flake();
			flake.size = (16 + mRandom.nextFloat() * 24) * mDensity;
			flake.x = mRandom.nextFloat() * getWidth();
			flake.y = -flake.size - mRandom.nextFloat() * getHeight();
			flake.speed = (50 + mRandom.nextFloat() * 150) * mDensity;
			flake.turn = mRandom.nextFloat() * 360;
			flake.turnSpeed = mRandom.nextFloat() * 180 - 90;
			mFlakes.add(flake);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Coins added before the view had a size get places across the new size.
		int quantity = mFlakes.size();
		mFlakes.clear();
		addFlakes(quantity);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (Flake flake : mFlakes) {
			float radius = flake.size / 2;
			canvas.save();
			canvas.translate(flake.x + radius, flake.y + radius);
			// A coin seen from an angle as it turns.
			canvas.scale((float) Math.abs(Math.cos(Math.toRadians(flake.turn))) * 0.7f + 0.3f, 1);
			canvas.drawCircle(0, 0, radius, mFace);
			canvas.drawCircle(0, 0, radius, mRim);
			canvas.restore();
		}
	}

	public void pause() {
		mAnimator.cancel();
	}

	public void resume() {
		mPrevTime = SystemClock.uptimeMillis();
		mAnimator.start();
	}
}

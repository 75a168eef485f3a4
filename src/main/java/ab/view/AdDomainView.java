package ab.view;

import ab.net.model.AdDomain;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

/**
 * The banner: the images of the AdDomain list in pages that swipe, with a dot for each page under
 * them (the current one orange). It fills the height it is given; where none is given (inside a
 * scrolling view) it is two fifths of its width tall.
 */
public class AdDomainView extends FrameLayout {

	private final ViewPager mPager;
	private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float mDensity;

	public AdDomainView(Context context) {
		super(context);
		mDensity = getResources().getDisplayMetrics().density;
		mPager = new ViewPager(context);
		addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				invalidate();
			}
		});
	}

	/** Shows one page for each ad, with the ad's image (a drawable id). */
	public void initView(final List<AdDomain> ads) {
		mPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return ads.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView image = new ImageView(getContext());
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				image.setImageResource(ads.get(position).getImgUrl());
				container.addView(image);
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) * 2 / 5,
					MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		int count = mPager.getAdapter() == null ? 0 : mPager.getAdapter().getCount();
		float radius = 3 * mDensity;
		float gap = 12 * mDensity;
		float x = (getWidth() - (count - 1) * gap) / 2;
		float y = getHeight() - 8 * mDensity;
		for (int i = 0; i < count; i++) {
			mDotPaint.setColor(i == mPager.getCurrentItem() ? Color.parseColor("#ff552e") : Color.parseColor("#CCCCCC"));
			canvas.drawCircle(x + i * gap, y, radius, mDotPaint);
		}
	}
}

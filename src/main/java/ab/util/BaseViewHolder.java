/*
 * Caches findViewById results for each row view by keeping a SparseArray in the row's tag.
 */
package ab.util;

import android.util.SparseArray;
import android.view.View;

/**
 * 列表项的 ViewHolder：子 view 按 id 缓存在 convertView 的 tag 里
 */
public class BaseViewHolder {

	@SuppressWarnings("unchecked")
	public static <T extends View> T get(View convertView, int id) {
		// Assumes the tag is unset or already this SparseArray; any other tag object makes the
		// cast throw ClassCastException.
		SparseArray<View> viewHolder = (SparseArray<View>) convertView.getTag();
		if (viewHolder == null) {
			viewHolder = new SparseArray<View>();
			convertView.setTag(viewHolder);
		}
		View childView = viewHolder.get(id);
		if (childView == null) {
			childView = convertView.findViewById(id);
			viewHolder.put(id, childView);
		}
		return (T) childView;
	}
}

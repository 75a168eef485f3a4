/*
 * Binds the views of the second-hand house list screen to fields of a SecondHouseListActivity,
 * wires click handlers on that screen to its methods, and later clears those fields. inject looks
 * up each id in source through the finder and casts the result to the field's type. For clickable
 * views it sets a listener that calls the matching method on the captured target. Some ids get
 * only a field, some only a method, and the search box and two bottom buttons get both. reset
 * nulls the fields again and leaves the listeners on the views.
 */
package com.telrevex.housenice.activity.fragment.home.secondhandhouse;

import ab.view.DrawableCenterButton;
import ab.view.pulltorefresh.library.PullToRefreshListView;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.telrevex.housenice.R;

public class SecondHouseListActivity$$ViewInjector
{
	/**
	 * target is final because every anonymous listener below captures it. Each description string
	 * names the field or method tied to that id and goes into the error that findRequiredView
	 * raises when the id is missing from source.
	 */
	public static void inject(ButterKnife.Finder finder, final SecondHouseListActivity target, Object source)
	{
		// One scratch variable serves every lookup, because a listener is set on the plain View
		// after it has been cast and stored.
		View view;
		view = finder.findRequiredView(source, R.id.etSecondHouseSearch, "field 'etSecondHouseSearch' and method 'secondHouseSearch'");
		target.etSecondHouseSearch = (EditText) view;
		// A tap on the search box calls secondHouseSearch. The listener goes on the same view that
		// was just stored in etSecondHouseSearch.
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
				public void onClick(View p0)
			{
				target.secondHouseSearch();
			}
		});
		// No handler is bound to this checkbox, so it is looked up and cast in one step. mMapView
		// below follows the same pattern.
		target.radioDrugOne = (CheckBox) finder.findRequiredView(source, R.id.house_content_text_one, "field 'radioDrugOne'");
		// Each cast fails with ClassCastException if the layout puts a different view type under
		// the id, so the layout and the field types must agree.
		view = finder.findRequiredView(source, R.id.house_content_text_two, "field 'radioDrugTwo'");
		target.radioDrugTwo = (CheckBox) view;
		view = finder.findRequiredView(source, R.id.house_content_text_three, "field 'radioDrugThree'");
		target.radioDrugThree = (CheckBox) view;
		view = finder.findRequiredView(source, R.id.house_content_text_four, "field 'radioDrugFour'");
		target.radioDrugFour = (CheckBox) view;
		view = finder.findRequiredView(source, R.id.house_footer_text_layout_two_listview1, "field 'listViewLeft'");
		target.listViewLeft = (ListView) view;
		view = finder.findRequiredView(source, R.id.house_footer_text_layout_two_listview2, "field 'listViewRight'");
		target.listViewRight = (ListView) view;
		view = finder.findRequiredView(source, R.id.house_footer_text_layout_twoc, "field 'houseFooter'");
		target.houseFooter = (LinearLayout) view;
		view = finder.findRequiredView(source, R.id.house_content_frame, "field 'houseFrame'");
		target.houseFrame = (LinearLayout) view;
		view = finder.findRequiredView(source, R.id.noData, "field 'noData'");
		target.noData = (LinearLayout) view;
		view = finder.findRequiredView(source, R.id.data_refresh_list, "field 'secondhouseRefreshList'");
		target.secondhouseRefreshList = (PullToRefreshListView) view;
		view = finder.findRequiredView(source, R.id.noNetWork, "field 'noNetWork'");
		target.noNetWork = (LinearLayout) view;
		view = finder.findRequiredView(source, R.id.bgLoading, "field 'bgLoading'");
		target.bgLoading = (LinearLayout) view;
		view = finder.findRequiredView(source, R.id.tvSecondHouseTitle, "field 'tvSecondHouseTitle'");
		target.tvSecondHouseTitle = (TextView) view;
		// bottom_title4 and bottom_title5 are both stored and clickable. bottom_title1 to 3
		// further down only get listeners and have no field.
		view = finder.findRequiredView(source, R.id.bottom_title4, "field 'bottomTitle4' and method 'sale'");
		target.bottomTitle4 = (DrawableCenterButton) view;
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
				public void onClick(View p0)
			{
				target.sale();
			}
		});
		view = finder.findRequiredView(source, R.id.bottom_title5, "field 'bottomTitle5' and method 'me'");
		target.bottomTitle5 = (DrawableCenterButton) view;
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
				public void onClick(View p0)
			{
				target.me();
			}
		});
		target.mMapView = (MapView) finder.findRequiredView(source, R.id.data_map_peripheral_mapview, "field 'mMapView'");
		// From here to the end, ids are bound only to methods, so the activity keeps no reference
		// to these buttons and reset has nothing to clear for them.
		view = finder.findRequiredView(source, R.id.imgBtnBack, "method 'back'");
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
				public void onClick(View p0)
			{
				target.back();
			}
		});
		view = finder.findRequiredView(source, R.id.imgBtnMap, "method 'showMap'");
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
				public void onClick(View p0)
			{
				target.showMap();
			}
		});
		view = finder.findRequiredView(source, R.id.bottom_title1, "method 'allSecondHouse'");
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
				public void onClick(View p0)
			{
				target.allSecondHouse();
			}
		});
		view = finder.findRequiredView(source, R.id.bottom_title2, "method 'nearSecondHouse'");
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
				public void onClick(View p0)
			{
				target.nearSecondHouse();
			}
		});
		view = finder.findRequiredView(source, R.id.bottom_title3, "method 'mapSecondHouse'");
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
				public void onClick(View p0)
			{
				target.mapSecondHouse();
			}
		});
		view = finder.findRequiredView(source, R.id.imgBtnList, "method 'getList'");
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
				public void onClick(View p0)
			{
				target.getList();
			}
		});
	}

	/**
	 * Nulls the 17 fields that inject assigned, one line per field. Listeners set by inject stay
	 * attached to their views, and the method-only ids have no field to clear.
	 */
	public static void reset(SecondHouseListActivity target)
	{
		target.etSecondHouseSearch = null;
		target.radioDrugOne = null;
		target.radioDrugTwo = null;
		target.radioDrugThree = null;
		target.radioDrugFour = null;
		target.listViewLeft = null;
		target.listViewRight = null;
		target.houseFooter = null;
		target.houseFrame = null;
		target.noData = null;
		target.secondhouseRefreshList = null;
		target.noNetWork = null;
		target.bgLoading = null;
		target.tvSecondHouseTitle = null;
		target.bottomTitle4 = null;
		target.bottomTitle5 = null;
		target.mMapView = null;
	}
}

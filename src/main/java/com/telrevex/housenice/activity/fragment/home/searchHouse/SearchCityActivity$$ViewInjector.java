/*
 * Binds the two view fields of SearchCityActivity: inject looks up each required view by id in the
 * given source and casts it into the target, and reset sets both fields back to null.
 */
package com.telrevex.housenice.activity.fragment.home.searchHouse;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class SearchCityActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, SearchCityActivity target, Object source)
  {
    // findRequiredView fails with the given field description if the source has no view with this
    // id; the cast assumes the layout declares it as an EditText.
    View localView = finder.findRequiredView(source, R.id.etKeyWords, "field 'etKeyWords'");
    target.etKeyWords = ((EditText)localView);
    localView = finder.findRequiredView(source, R.id.lvCityList, "field 'lvCityList'");
    target.lvCityList = ((ListView)localView);
  }

  public static void reset(SearchCityActivity target)
  {
    target.etKeyWords = null;
    target.lvCityList = null;
  }
}

package com.telrevex.housenice.activity.fragment.home.condotour;

import android.content.Context;

import com.telrevex.housenice.R;
import com.telrevex.housenice.activity.fragment.home.news.NewsAdapter;

/**
 * 看房团列表：the rows of R.array.condo_tour_list, shown as the news rows are.
 */
public class CondoTourAdapter extends NewsAdapter {

    public CondoTourAdapter(Context context) {
        super(context, R.array.condo_tour_list);
    }
}

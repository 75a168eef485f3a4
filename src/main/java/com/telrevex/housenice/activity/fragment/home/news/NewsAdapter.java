/*
 * Lists the strings of one array resource, one TextView row per string, with the array read once
 * at construction. The public constructor uses the news array; the protected one lets a subclass
 * supply another.
 */
package com.telrevex.housenice.activity.fragment.home.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telrevex.housenice.R;

/**
 * 资讯列表：one row per entry of the string array R.array.news_list.
 */
public class NewsAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private String[] titles;

    public NewsAdapter(Context context) {
        this(context, R.array.news_list);
    }

    /**
     * For lists of the same rows from another string array.
     */
    protected NewsAdapter(Context context, int arrayId) {
        inflater = LayoutInflater.from(context);
        // Reading the array once means getCount, getItem and getView just index into it.
        titles = context.getResources().getStringArray(arrayId);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public String getItem(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row layout's root must be a TextView, because the row view itself is cast and
            // given the title.
            convertView = inflater.inflate(R.layout.home_news_list_item, parent, false);
        }
        ((TextView) convertView).setText(titles[position]);
        return convertView;
    }
}

/*
 * Lets the user pick a city from a list filtered by typed text and hands the choice back to the
 * calling screen. onCreate inflates the layout, injects the views, then builds the city list and
 * wires two listeners. The text watcher rebuilds a filtered list after every edit and swaps it
 * into the adapter. The click listener returns the tapped entry as the "city" extra and closes the
 * activity.
 */
package com.telrevex.housenice.activity.fragment.home.searchHouse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.telrevex.housenice.R;

import java.util.ArrayList;

public class SearchCityActivity extends AppCompatActivity {

    private Context mContext;

    @InjectView(R.id.etKeyWords)//输入关键字
    EditText etKeyWords;
    @InjectView(R.id.lvCityList)//搜索的结果列表
    ListView lvCityList;

    /**
     * 定义全局变量
     */
    private CityAdapter adapter;
    private ArrayList<String> cityList = null;      //城市列表
    private ArrayList<String> cityFilterList = null;     //城市过滤列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_search_city);
        // Injection has to come before getCityList, which uses etKeyWords and lvCityList directly.
        ButterKnife.inject(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mContext = this;

        // cityList must exist before getCityList adds entries to it.
        cityList = new ArrayList<>();
        getCityList();  //获取城市列表
    }

    /**
     * 获取城市列表,取出相关联的城市搜索
     */
    private void getCityList() {
        cityList.add("西安");

        adapter = new CityAdapter(mContext);
        adapter.setData(cityList);  //默认列出所有信息
        lvCityList.setAdapter(adapter);  //listView绑定适配器
        etKeyWords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input trims to "", and contains("") is true for every entry, so
                // clearing the box brings back the full list; matching is a case-sensitive
                // substring test, e.g. "安" matches "西安".
                String keys = s.toString().trim();
                // A new list per edit, so entries from the previous filter never carry over.
                cityFilterList = new ArrayList<String>();
                for (int i = 0; i < cityList.size(); i++) {
                    if (cityList.get(i).contains(keys)){
                        cityFilterList.add(cityList.get(i));
                    }
                }
                adapter.setData(cityFilterList);
                adapter.notifyDataSetChanged();
            }
        });

        //选中了某个城市
        lvCityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //返回选中的城市
                String cityName = adapter.getItem(position);
                Intent data = new Intent();
                data.putExtra("city", cityName);
                // The caller finds the name under the "city" key and has to check for result code
                // 10001.
                setResult(10001, data);
                finish();
            }
        });
    }

}

/*
 * Lets the user search for a city and pick one. On setup it attaches CitySearchPresenter, focuses
 * the search box and shows up to five past picks read from SPUtil. Pressing the keyboard search
 * key asks the presenter for matches, which come back through loadDataSuccess into a result list.
 * Picking a city from either list moves it to the front of the stored history, writes its id and
 * name to SPUtil, sets the CODE_SEARCH_CITY result and finishes. onDestroy detaches the presenter
 * so that pending searches are cancelled.
 */
package cn.belviria.mcb.ui.citysearch;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.belviria.mcb.R;
import cn.belviria.mcb.bean.CityList;
import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.ui.choosecity.ChooseCityActivity;
import cn.belviria.mcb.ui.widget.MyLayoutManager;
import cn.belviria.mcb.util.SPUtil;

import com.android.frameproj.library.adapter.CommonAdapter;
import com.android.frameproj.library.adapter.MultiItemTypeAdapter;
import com.android.frameproj.library.adapter.base.ViewHolder;
import com.android.frameproj.library.util.log.Logger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class CitySearchActivity extends BaseActivity implements CitySearchContract.View {
    private static final String TAG = "ChooseBrandActivity";

    @Inject
    CitySearchPresenter mPresenter;
    @Inject
    SPUtil mSputil;

    @BindView(R.id.img_titlr_location)
    ImageView imgTitlrLocation;
    @BindView(R.id.tv_title_city)
    TextView tvTitleCity;
    @BindView(R.id.ly_left)
    LinearLayout lyLeft;
    @BindView(R.id.et_title_search)
    EditText etTitleSearch;
    @BindView(R.id.img_title_remove)
    ImageView imgTitleRemove;
    @BindView(R.id.ly_title_search)
    LinearLayout lyTitleSearch;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ly_right)
    LinearLayout lyRight;
    @BindView(R.id.ly_title)
    LinearLayout lyTitle;
    @BindView(R.id.ryl_hot)
    RecyclerView rylHot;
    @BindView(R.id.ly_history)
    LinearLayout lyHistory;
    @BindView(R.id.ryl_list)
    RecyclerView rylList;
    @BindView(R.id.ly_result)
    LinearLayout lyResult;
    @BindView(R.id.frame_layout_right)
    FrameLayout frameLayoutRight;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.ly_msg)
    LinearLayout lyMsg;
    @BindView(R.id.tv_empty_hint)
    TextView tvEmptyHint;
    @BindView(R.id.ly_empty)
    LinearLayout lyEmpty;
    /**
     * Adapter for search results; it is replaced by a new one on every successful search.
     */
    private CommonAdapter mAdapter;
    /**
     * Adapter for the history rows shown in rylHot.
     */
    private CommonAdapter mHistoryAdapter;
    private List<CityList.City> cityList;
    /**
     * Saved picks, sorted newest first when shown; saveHistoryData writes the whole list back to
     * SPUtil.
     */
    private List<CityList.City> historyCitys;
    /**
     * The launching intent's "type" extra, or -1 when it is absent.
     */
    private int type;

    @Override
    public int initContentView() {
        return R.layout.activity_city_search;
    }

    @Override
    public void initInjector() {
        DaggerCitySearchComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        // Attached first so that the listeners set below can call loadData on a presenter that
        // already holds this view.
        mPresenter.attachView(this);
        lyLeft.setVisibility(View.GONE);
        lyRight.setVisibility(View.VISIBLE);
        etTitleSearch.setHint(getString(R.string.txt_hint_search_city));
        etTitleSearch.setFocusable(true);
        etTitleSearch.setFocusableInTouchMode(true);
        // Making the box focusable in touch mode and requesting focus puts the cursor in it when
        // the screen opens.
        etTitleSearch.requestFocus();
        tvRight.setText("取消");
        cityList = new ArrayList<>();
        historyCitys = new ArrayList<>();

        type = getIntent().getIntExtra("type", -1);

        // History is read before any search, so the history panel is what the user sees first.
        getHistoryData();

        etTitleSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A search runs only on the IME search action; typing alone never sends a
                    // request.
                    mPresenter.loadData(etTitleSearch.getText().toString());
                }
                // Returning false leaves the action unconsumed, so the system's default handling
                // still runs.
                return false;
            }
        });
        etTitleSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while there is text to clear.
                if (TextUtils.isEmpty(s)) {
                    imgTitleRemove.setVisibility(View.GONE);
                } else {
                    imgTitleRemove.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                /* 这里是输入完成后 */
            }
        });
    }

    /**
     * 保存搜过的历史数据
     */
    private void saveHistoryData(CityList.City item) {
        if (historyCitys == null) {
            historyCitys = new ArrayList<>();
        }
        // Entries are matched by name, not by id, and the loop keeps the last matching position.
        int index = -1;
        if (historyCitys.size() > 0) {
            for (int i = 0; i < historyCitys.size(); i++) {
                CityList.City city = historyCitys.get(i);
                if (city.getName().equals(item.getName())) {
                    index = i;
                }
            }
        }

        // Removing the old copy first keeps one entry per name, so picking a city again just moves
        // it to the front.
        if (index != -1) {
            historyCitys.remove(index);
        }
        // initHistoryReclyView sorts on this timestamp.
        item.setDate(new Date().getTime());
        historyCitys.add(0, item);
        // At most 10 entries are kept. For example, 10 stored plus one new gives 11, and removing
        // the last (oldest) entry leaves 10.
        if (historyCitys.size() > 10) {
            historyCitys.remove(historyCitys.size() - 1);
        }
        // The whole list is stored as one JSON string, which getHistoryData parses back with the
        // same element type.
        mSputil.setHISTORY_SEARCH_CITY(new Gson().toJson(historyCitys));
    }

    private void getHistoryData() {
        // The TypeToken keeps the generic List<CityList.City> type, so Gson builds City objects
        // instead of maps.
        Type listType = new TypeToken<List<CityList.City>>() {
        }.getType();
        historyCitys = new Gson().fromJson(mSputil.getHISTORY_SEARCH_CITY(), listType);
        // A null or empty result hides the history panel instead of showing an empty list.
        if (historyCitys == null || historyCitys.size() == 0) {
            lyHistory.setVisibility(View.GONE);
        } else {
            lyHistory.setVisibility(View.VISIBLE);
            Logger.i("historyCitys:" + new Gson().toJson(historyCitys));

            initHistoryReclyView(historyCitys);
        }
    }

    private void initHistoryReclyView(List<CityList.City> cities) {
        if(cities==null||cities.size()<=0)
            return;
        // 按时间倒序排列
        Comparator comp = new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                CityList.City a = (CityList.City) lhs;
                CityList.City b = (CityList.City) rhs;
                // Comparing b to a gives descending dates; for example, dates 300, 100 and 200
                // sort to 300, 200, 100.
                return Long.compare(b.getDate(), a.getDate());
            }
        };
        // The sort is in place, so when historyCitys is passed, the list read by the click handler
        // has the same order as the rows.
        Collections.sort(cities, comp);
        List<CityList.City> citys;
        // Only the five newest are shown; with 8 stored, subList(0, 5) shows entries 0 to 4. The
        // sublist is a view of cities, not a copy.
        if (cities.size() > 5) {
            citys = cities.subList(0, 5);
        } else {
            citys = cities;
        }

        mHistoryAdapter = new CommonAdapter<CityList.City>(this, R.layout.layout_search_city_item, citys) {
            @Override
            protected void convert(ViewHolder holder, CityList.City city, int position) {
                holder.setText(R.id.tv_name, city.getName());
            }
        };
        mHistoryAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Reads historyCitys by row position, which lines up with the rows because the
                // displayed sublist starts at index 0 of the sorted list.
                CityList.City city = historyCitys.get(position);
                // Saving again moves the picked city to the front with a new timestamp.
                saveHistoryData(city);
                setResult(ChooseCityActivity.CODE_SEARCH_CITY);

                if (type == 1) {
                    mSputil.setCITY_ID(city.getId());
                    mSputil.setCITY_NAME(city.getName());
                } else {
                    mSputil.setCITY_ID(city.getId());
                    mSputil.setCITY_NAME(city.getName());
                }

                setResult(ChooseCityActivity.CODE_SEARCH_CITY);
                finish();

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        MyLayoutManager manager = new MyLayoutManager();
        // Auto-measure lets rylHot size itself from its children.
        manager.setAutoMeasureEnabled(true);
        rylHot.setLayoutManager(manager);
        rylHot.setAdapter(mHistoryAdapter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching clears the presenter's subscriptions and its reference to this activity.
        mPresenter.detachView();
    }

    @Override
    public void loadDataSuccess(CityList cityList) {
        // Any completed search replaces the history panel with either the results or the empty
        // panel.
        lyHistory.setVisibility(View.GONE);
        // A null result, a null list and zero cities all show the empty panel.
        if (cityList == null || cityList.getLists() == null || cityList.getLists().size() <= 0) {
            lyEmpty.setVisibility(View.VISIBLE);
            lyResult.setVisibility(View.GONE);
        } else {
            initResultRecyclerView(cityList.getLists());
            lyResult.setVisibility(View.VISIBLE);
            lyEmpty.setVisibility(View.GONE);
        }
    }

    private void initResultRecyclerView(final List<CityList.City> lists) {
        // A new adapter is built for each search over the returned list.
        mAdapter = new CommonAdapter<CityList.City>(this, R.layout.layout_search_city_item, lists) {
            @Override
            protected void convert(ViewHolder holder, final CityList.City city, int position) {
                holder.setText(R.id.tv_name, city.getName());
                // The listener is set in convert, so each bind points ly_item at the city
                // currently in that row.
                holder.getView(R.id.ly_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Follows the same pick steps as a history click: save the history, store
                        // the city in SPUtil, set the result and close.
                        saveHistoryData(city);
                        setResult(ChooseCityActivity.CODE_SEARCH_CITY);

                        if (type == 1) {
                            mSputil.setCITY_ID(city.getId());
                            mSputil.setCITY_NAME(city.getName());
                        } else {
                            mSputil.setCITY_ID(city.getId());
                            mSputil.setCITY_NAME(city.getName());
                        }

                        finish();
                    }
                });
            }
        };

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rylList.setLayoutManager(linearLayoutManager);
        rylList.setAdapter(mAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ly_left, R.id.ly_right, R.id.img_title_remove})
    public void onViewClicked(View view) {
        // Both title areas close the screen; the remove icon only clears the search box.
        switch (view.getId()) {
            case R.id.ly_left:
                finish();
                break;
            case R.id.ly_right:
                finish();
                break;
            case R.id.img_title_remove:
                // Clearing the text triggers onTextChanged, which hides this remove icon again.
                etTitleSearch.setText("");
                break;
        }
    }
}

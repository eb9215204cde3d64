/*
 * Lets the user pick a city from a list grouped by first character, under a header holding a
 * search entry, the current city and a grid of hot cities. The presenter answers loadData through
 * loadDataSuccess. That method moves cities with is_hot "1" into the grid, groups all cities into
 * PersonList sections and passes them to initData, which builds the section map and index array. A
 * pick from the list or grid stores the city's id and name through SPUtil, then finishes with a
 * result code chosen by the "type" extra. initHeaderView must run before the first load, since
 * both builders use its views.
 */
package cn.belviria.mcb.ui.choosecity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belviria.mcb.R;
import cn.belviria.mcb.bean.CityList;
import cn.belviria.mcb.bean.Person;
import cn.belviria.mcb.bean.PersonList;
import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.ui.citysearch.CitySearchActivity;
import cn.belviria.mcb.ui.widget.GridSpacingItemDecoration;
import cn.belviria.mcb.ui.widget.LetterIndexer;
import cn.belviria.mcb.ui.widget.PinnedHeaderListView;
import cn.belviria.mcb.util.BusUtil;
import cn.belviria.mcb.util.CommonEvent;
import cn.belviria.mcb.util.LocationUtil;
import cn.belviria.mcb.util.SPUtil;

import com.android.frameproj.library.adapter.CommonAdapter;
import com.android.frameproj.library.adapter.MultiItemTypeAdapter;
import com.android.frameproj.library.adapter.base.ViewHolder;
import com.android.frameproj.library.util.ToastUtil;
import com.android.frameproj.library.util.log.Logger;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

public class ChooseCityActivity extends BaseActivity implements ChooseCityContract.View {

    private static final String TAG = "ChooseBrandActivity";

    /**
     * Used both as the request code for the search screen and as the result code that
     * onActivityResult expects back from it.
     */
    public static final int CODE_SEARCH_CITY = 555;

    @BindView(R.id.letter_index)
    LetterIndexer letterIndex;
    @BindView(R.id.tv_index_center)
    TextView tvIndexCenter;
    @BindView(R.id.pinnedheader_listview)
    PinnedHeaderListView pinnedheaderListview;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.ly_left)
    LinearLayout lyLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ly_right)
    LinearLayout lyRight;
    @BindView(R.id.ly_title)
    LinearLayout lyTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.ly_right_img)
    LinearLayout lyRightImg;
    @BindView(R.id.img_text_img)
    ImageView imgTextImg;
    @BindView(R.id.ly_right_text)
    LinearLayout lyRightText;
    @BindView(R.id.tv_gray_line)
    TextView tvGrayLine;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @Inject
    ChooseCityPresenter mPresenter;

    private List<CityList.City> hotCities = new ArrayList<>();
    /**
     * Flat list of all listed cities in section order. The list click and letter-index handlers
     * index into it, offset by one for the list header.
     */
    private ArrayList<Person> persons = new ArrayList<>();
    /**
     * Maps each section key to its cities, and insertion order is section order. The adapter
     * receives this same instance on the first load, and later loads refill it in place.
     */
    private LinkedHashMap<String, List<Person>> personMpas = new LinkedHashMap<>();
    private PinnedHeaderListViewCityAdapter<Person> adapter;
    private CommonAdapter mAdapter;
    /**
     * mSputil and mSPUtil are both filled from the same SPUtil provider. The click handlers write
     * through mSputil and location() writes through mSPUtil.
     */
    @Inject
    SPUtil mSputil;
    @Inject
    SPUtil mSPUtil;
    /**
     * Value of the "come" extra. "locationfail" stops both the back button and the left title
     * button from closing the screen.
     */
    private String mCome;
    private RecyclerView ryHot;
    private LinearLayout lyHotCity;
    private LinearLayout lySearch;
    private LinearLayout lyLocation;
    private TextView tvNowCity;
    private Handler mHandler = new Handler();
    private View mHeaderView;
    /**
     * Value of the "type" extra, or -1 when the extra is absent; it picks the result code on exit.
     */
    private int type;


    @Override
    public int initContentView() {
        return R.layout.activity_choose_city;
    }

    @Override
    public void initInjector() {
        DaggerChooseCityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        mPresenter.attachView(this);
        // The header is inflated here, before loadData, because initData and initRecyclerView both
        // use its views.
        initHeaderView();

        initSmartRefreshLayout();
        hotCities = new ArrayList<>();
        mCome = getIntent().getStringExtra("come");
        type = getIntent().getIntExtra("type",-1);
        title.setText(getString(R.string.title_choose_city_activity));
        //隐藏右头像图标
        imgTextImg.setVisibility(View.GONE);
        //加载数据
        mPresenter.loadData();

        pinnedheaderListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header view added in initData, so row n maps to persons[n -
                // 1]; this relies on the adapter showing cities in the same order as persons.
                if (position != 0) {
                    // The city is stored whatever the type, and type only decides the result code.
                    // Type 1 gives 666, type 2 gives 333, and any other value, including the
                    // default -1, leaves the result unset.
                    if (type == 1) {
                        setResult(666);
                        mSputil.setCITY_ID(persons.get(position - 1).getId());
                        mSputil.setCITY_NAME(persons.get(position - 1).getName());
                    }else {
                        if (type==2){
                            setResult(333);
                        }
                        mSputil.setCITY_ID(persons.get(position - 1).getId());
                        mSputil.setCITY_NAME(persons.get(position - 1).getName());
                    }
                    finish();
                }
            }
        });
    }


    private void initSmartRefreshLayout() {
        // Only pull-to-refresh is acted on: it reloads through the presenter, and loadDataSuccess,
        // loadError and onError each end the refresh indicator.
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadData();
            }
        });
        mRefreshLayout.setEnableLoadMore(false);
    }

    private void initHeaderView() {
        // 顶部布局部分控件的设置
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.layout_chose_city_top, null);

        ryHot = (RecyclerView) mHeaderView.findViewById(R.id.ryl_hot);
        // Three columns spaced by R.dimen.dp10, matching the three-span GridLayoutManager set in
        // initRecyclerView.
        ryHot.addItemDecoration(new GridSpacingItemDecoration(3, getResources().getDimensionPixelSize(R.dimen.dp10), true));
        lyHotCity = (LinearLayout) mHeaderView.findViewById(R.id.ly_hot_city);
        lySearch = (LinearLayout) mHeaderView.findViewById(R.id.ly_search);
        lyLocation = (LinearLayout) mHeaderView.findViewById(R.id.ly_location);
        tvNowCity = (TextView) mHeaderView.findViewById(R.id.tv_now_city);
        // Starts with the stored city name. location() replaces the text when a
        // ChooseCityLocationEvent is posted.
        tvNowCity.setText(mSputil.getCITY_NAME());
        lyLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing here touches the UI; the shown city changes only in location().
                LocationUtil.getInstance(ChooseCityActivity.this).startMonitor(2);
            }
        });

        lySearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChooseCityActivity.this, CitySearchActivity.class);
                // The type is forwarded to the search screen. When the search returns,
                // onActivityResult only sets a result code and finishes, and stores nothing
                // itself.
                intent.putExtra("type",type);
                startActivityForResult(intent, CODE_SEARCH_CITY);
            }
        });
    }

    /**
     * initiate list view
     */
    protected void initData(List<PersonList> personList) {
        // Both collections are cleared and refilled rather than replaced, so later loads fill the
        // same map instance the adapter was built with before notifyDataSetChanged.
        personMpas.clear();
        persons.clear();
        // The "*" key, and the "热" key when hot cities exist, map to empty lists. They add index
        // entries and sections but no rows to persons.
        List<Person> specialChar = new ArrayList<Person>();
        /**
         * "*" Letter a the headers of the sort
         */
        personMpas.put("*", specialChar);
        persons.addAll(specialChar);

        persons.addAll(specialChar);
        if (hotCities != null && hotCities.size() > 0) {
            specialChar = new ArrayList<Person>();
            /**
             * "热" section for the hot cities
             */
            personMpas.put("热", specialChar);
            persons.addAll(specialChar);
        }
        // At this point personMpas holds only the special keys, so the array gets one slot per
        // section plus one or two. For example, three sections with hot cities give length 5: "*",
        // "热", then the three section keys.
        int letterLength = personList.size() + personMpas.size();
        String[] constChar = new String[letterLength];
        constChar[0] = "*";
        if (hotCities != null && hotCities.size() > 0) {
            constChar[1] = "热";

        }
        for (int i = 0; i < personList.size(); i++) {
            List<Person> bandItems = personList.get(i).getPersons();
            persons.addAll(bandItems);
            personMpas.put(personList.get(i).getIndex(), bandItems);
            // Section keys are placed after the special slots, at offset 2 when hot cities exist
            // and 1 otherwise.
            constChar[i + (hotCities != null && hotCities.size() > 0 ? 2 : 1)] = personList.get(i).getIndex();
        }

        /**Adapter initialization */
        if (adapter == null) {
            adapter = new PinnedHeaderListViewCityAdapter<Person>(this, personMpas,
                    pinnedheaderListview, letterIndex, constChar, 20, 20);
            pinnedheaderListview.setOnScrollListener(adapter);
            pinnedheaderListview.addHeaderView(mHeaderView);
            pinnedheaderListview.setAdapter(adapter);
        } else adapter.notifyDataSetChanged();
    }

    /**
     * Listener for the letter index on the right side
     */
    private void lister() {
        // Each load registers this listener again. A touched letter scrolls to the first person
        // whose letter equals it, plus one for the header. A letter that no person carries leaves
        // the list where it is.
        letterIndex.setOnTouchLetterChangedListener(new LetterIndexer.OnTouchLetterChangedListener() {

            @Override
            public void onTouchLetterChanged(String s, int position) {
                for (int i = 0; i < persons.size(); i++) {
                    Person person = persons.get(i);
                    String l = person.getLetter();
                    // Jump to the first person whose letter matches the touched one
                    if (TextUtils.equals(l, s)) {
                        pinnedheaderListview.setSelection(i + 1);
                        break;
                    }
                }
            }

            @Override
            public void onTouchActionUp(String s) {

            }
        });
    }

    protected void showLetter(String letter) {
        tvIndexCenter.setVisibility(View.VISIBLE);
        tvIndexCenter.setText(letter);
        // Pending hides are dropped first, so the letter stays for 2000 ms after the latest call
        // rather than the first.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvIndexCenter.setVisibility(View.GONE);
            }
        }, 2000);
    }

    @OnClick({R.id.ly_left, R.id.ly_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_left:
                // On "locationfail" the screen only shows a prompt and stays open. Otherwise it
                // finishes without setting a result code, unlike onBackPressedSupport.
                if (mCome != null && mCome.equals("locationfail")) {
                    ToastUtil.showToast("请选择城市");
                } else {
                    finish();
                }
                break;
            case R.id.ly_right:
                break;
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        // Ends the pull-to-refresh indicator after the base class has handled the error; loadError
        // below does the same.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void loadError(Throwable throwable) {
        super.loadError(throwable);
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void loadDataSuccess(CityList cityList) {
        mRefreshLayout.finishRefresh();
        // Hot cities are rebuilt only when the list is non-empty. An empty or null result keeps
        // the previous grid and its visibility.
        if (cityList != null && cityList.getLists() != null && cityList.getLists().size() > 0) {
            hotCities.clear();
            for (CityList.City city : cityList.getLists()) {
                if (city.getIs_hot().equals("1"))
                    hotCities.add(city);
            }
            initRecyclerView();
        }


        List<PersonList> personLists = new ArrayList<>();
        // This local list shadows the persons field. The field is refilled from the finished
        // sections in initData.
        List<Person> persons = new ArrayList<>();
        PersonList personList = new PersonList();

        // Cities are grouped by runs of equal first character in arrival order, so a character
        // that reappears later opens another section. Tracing A, A, B: i=0 opens A as row 1, i=2
        // closes A with two cities and opens B as row 2, and the last index closes B.
        String lastHeader = "";
        int row = 0;

        for (int i = 0; cityList != null && cityList.getLists() != null && i < cityList.getLists().size(); i++) {
            CityList.City city = cityList.getLists().get(i);
            if (!lastHeader.equals(city.getFirst_character())) {
                //如果有数据即为前一条数据完成
                if (persons.size() > 0) {
                    personList.setIndex(lastHeader);
                    personList.setRowNum(row);
                    personList.setPersons(persons);
                    personLists.add(personList);
                }
                lastHeader = city.getFirst_character();
                persons = new ArrayList<>();
                personList = new PersonList();
                row++;
            }
            Person person = new Person(city.getId(), city.getFirst_character(), city.getName(), "", city.getPinyin());
            persons.add(person);
            // Re-sorts the open section by Person's natural ordering after each add, so every
            // closed section is sorted.
            Collections.sort(persons);
            // The last city closes the open section, since no later change of character will.
            if (i == (cityList.getLists().size() - 1)) {
                personList.setIndex(lastHeader);
                personList.setRowNum(row);
                personList.setPersons(persons);
                personLists.add(personList);
            }
        }

        // With no cities the loop never runs, and initData receives an empty list, leaving only
        // the special sections.
        lister();
        initData(personLists);
        Log.i(TAG, "loadDataSuccess: "+new Gson().toJson(personLists));
    }

    private void initRecyclerView() {
        if (hotCities != null && hotCities.size() > 0) {
            lyHotCity.setVisibility(View.VISIBLE);
            // A new adapter is made on each load. Clicks index hotCities directly, with no header
            // offset, because the grid has no header row.
            mAdapter = new CommonAdapter<CityList.City>(this, R.layout.layout_choose_hot_city, hotCities) {
                @Override
                protected void convert(ViewHolder holder, CityList.City s, int position) {
                    holder.setText(R.id.tv_name, s.getName());
                }
            };
            mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Same storing and result-code rule as the list click in initUiAndListener.
                    if (type == 1) {
                        setResult(666);
                        mSputil.setCITY_ID(hotCities.get(position).getId());
                        mSputil.setCITY_NAME(hotCities.get(position).getName());
                    }else {
                        if (type==2){
                            setResult(333);
                        }
                        mSputil.setCITY_ID(hotCities.get(position).getId());
                        mSputil.setCITY_NAME(hotCities.get(position).getName());
                    }
                    finish();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            GridLayoutManager manager = new GridLayoutManager(this,3);
            ryHot.setLayoutManager(manager);
            ryHot.setAdapter(mAdapter);
        } else {
            lyHotCity.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration here pairs with the unregister in onDestroy, so bus events reach this
        // screen only between the two.
        super.onCreate(savedInstanceState);
        //注册事件
        BusUtil.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        //取消注册事件
        BusUtil.getBus().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal CODE_SEARCH_CITY. Any other result, including a cancelled search,
        // leaves this screen open.
        if (requestCode == CODE_SEARCH_CITY && resultCode == CODE_SEARCH_CITY) {
            if (type==1){
                setResult(666);
            }else if (type==2){
                setResult(333);
            }
            finish();
        }
    }

    @Subscribe
    public void location(final CommonEvent.ChooseCityLocationEvent event) {
        // The text change is posted to the main thread because the bus delivers on whichever
        // thread posts the event.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvNowCity.setText(event.getCity());
            }
        });
        Logger.i("重新定位城市为：" + event.getCity());
        // The located name may carry a suffix ("上海市"): the listed city it starts with is stored.
        for (Person person : persons) {
            // The first match in persons order wins. Before the data loads persons is empty, so
            // nothing is stored, though the shown name still changes.
            if (event.getCity().startsWith(person.getName())) {
                mSPUtil.setCITY_ID(person.getId());
                mSPUtil.setCITY_NAME(person.getName());
                break;
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Back is refused on "locationfail". Otherwise the result code follows type, as in the
        // click handlers, before the screen finishes.
        if (mCome != null && mCome.equals("locationfail")) {
            ToastUtil.showToast("请选择城市");
        } else {
            if (type==1){
                setResult(666);
            }else if (type==2){
                setResult(333);
            }
            finish();
        }
    }
}

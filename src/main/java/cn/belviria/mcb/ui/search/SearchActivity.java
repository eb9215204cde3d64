/*
 * A search screen for cars, articles or both, chosen by the "type" extra (1, 2 or 3). It shows hot
 * keywords loaded through the presenter and a recent-search history kept as Gson JSON in two
 * SPUtil entries, one for cars and one for articles. Tapping a keyword, pressing the keyboard
 * search action or tapping the article row opens CarListActivity or ArticleListActivity with
 * request code 124 and records the keyword in the matching history. When opened from the car list,
 * a car search instead hands the keyword back with result 126 and closes. History is re-read in
 * onResume and after a 126 result, so saves made before leaving show up on return.
 */
package cn.belviria.mcb.ui.search;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belviria.mcb.R;
import cn.belviria.mcb.bean.HistorySearch;
import cn.belviria.mcb.bean.HotKey;
import cn.belviria.mcb.bean.SearchQueryBean;
import cn.belviria.mcb.inter.OnCarCollect;
import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.ui.arcitlelist.ArticleListActivity;
import cn.belviria.mcb.ui.cartlist.CarListActivity;
import cn.belviria.mcb.ui.widget.MyLayoutManager;
import cn.belviria.mcb.util.CollectionToast;
import cn.belviria.mcb.util.SPUtil;

import com.android.frameproj.library.adapter.CommonAdapter;
import com.android.frameproj.library.adapter.MultiItemTypeAdapter;
import com.android.frameproj.library.adapter.base.ViewHolder;
import com.android.frameproj.library.decoration.DividerGridItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class SearchActivity extends BaseActivity implements SearchContract.View {

    @Inject
    SearchPresenter mPresenter;
    /**
     * Reads and writes the two history JSON strings, one for car searches and one for article
     * searches.
     */
    @Inject
    SPUtil mSputil;
    @BindView(R.id.img_title_remove)
    ImageView imgTitleRemove;
    @BindView(R.id.img_titlr_location)
    ImageView imgTitlrLocation;
    @BindView(R.id.tv_title_city)
    TextView tvTitleCity;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.ly_left)
    LinearLayout lyLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ly_right)
    LinearLayout lyRight;
    @BindView(R.id.ly_title_search)
    LinearLayout lyTitleSearch;
    @BindView(R.id.et_title_search)
    EditText etTitleSearch;
    @BindView(R.id.ly_title)
    LinearLayout lyTitle;
    @BindView(R.id.ryl_hot_search)
    RecyclerView rylHotSearch;
    @BindView(R.id.ryl_history_search)
    RecyclerView rylHistorySearch;
    @BindView(R.id.ly_history)
    LinearLayout lyHistory;
    @BindView(R.id.tv_empty_hint)
    TextView tvEmptyHint;
    @BindView(R.id.ly_empty)
    LinearLayout lyEmpty;
    /**
     * Built anew each time the presenter delivers hot keys.
     */
    private CommonAdapter mLabelAdapter;
    /**
     * 1 = cars, 2 = articles, 3 = both; it drives the hint, which history store is used, the label
     * icons and where a search goes.
     */
    private int type;
    /**
     * Holds either the merged, sorted list built by getHistoryData or the single stored list
     * loaded by saveSearchData, depending on which ran last.
     */
    private List<HistorySearch> historySearches;
    private CommonAdapter mHistoryAdapter;
    @BindView(R.id.recyclerViewResult)
    RecyclerView mRecyclerViewResult;
    private SearchAdapter mSearchAdapter;
    @BindView(R.id.ll_search_record)
    LinearLayout mLlSearchRecord;
    /**
     * 1 means the screen was opened by the car list, so car searches return there instead of
     * opening a new list.
     */
    private int mComefromcarlist;

    @BindView(R.id.rl_article)
    RelativeLayout mRlArticle;
    @BindView(R.id.tv_article)
    TextView mTvArticle;
    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;

    @Override
    public int initContentView() {
        return R.layout.activity_search;
    }

    @Override
    public void initInjector() {
        DaggerSearchComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {

        // Attached before initData, which calls the presenter, so the hot-key result has a view to
        // reach.
        mPresenter.attachView(this);

        lyLeft.setVisibility(View.GONE);
        // The right-hand title area acts as the cancel button; onViewClicked finishes the screen
        // on it.
        lyRight.setVisibility(View.VISIBLE);
        tvRight.setText("取消");
        // With the default -1 no hint is set, getHistoryData reads neither store and search()
        // falls into the article branch.
        type = getIntent().getIntExtra("type", -1);

        mComefromcarlist = getIntent().getIntExtra("comefromcarlist", -1);

        if (type == 1) {
            etTitleSearch.setHint(getString(R.string.txt_hint_search_car));
        } else if (type == 2) {
            etTitleSearch.setHint(getString(R.string.txt_hint_search_article));
        } else if (type == 3) {
            etTitleSearch.setHint(getString(R.string.txt_hint_search_all));
        }

        String searchkey = getIntent().getStringExtra("searchkey");
        // Set before the text watcher is registered, so a preset keyword does not pop up the
        // "search articles" row.
        etTitleSearch.setText(searchkey);

        // Both calls branch on type, so they must run after it is read.
        getHistoryData();
        initData();


        etTitleSearch.setFocusable(true);
        etTitleSearch.setFocusableInTouchMode(true);
        etTitleSearch.requestFocus();


        // Matches the clear icon to the preset text; the watcher keeps it in sync afterwards.
        if (TextUtils.isEmpty(etTitleSearch.getText().toString())) {
            imgTitleRemove.setVisibility(View.GONE);
        } else {
            imgTitleRemove.setVisibility(View.VISIBLE);
        }

        etTitleSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Always passes "1", so with type 3 a keyboard search goes to the car list and
                    // never to articles.
                    search("1");

                    // Label is "1" (car) for type 1 or 3 and "2" (article) otherwise; for example,
                    // type 2 stores the keyword in the article history.
                    saveSearchData(etTitleSearch.getText().toString(), type == 1 ? "1" : type == 3 ? "1" : "2");
                    if (type == 3) {
                        mRlArticle.setVisibility(View.GONE);
                    }
                }
                // Returning false leaves the event unconsumed, so the default editor handling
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

                // Clearing the box hides both the clear icon and, for type 3, the article row.
                if (TextUtils.isEmpty(s)) {
                    imgTitleRemove.setVisibility(View.GONE);
                    if (type == 3) {
                        mRlArticle.setVisibility(View.GONE);
                    }
                } else {
                    imgTitleRemove.setVisibility(View.VISIBLE);
                    // isClick is true only while a hot or history item writes its keyword into the
                    // box, which keeps that programmatic setText from showing the article row.
                    if (type == 3 && (!isClick)) {
                        mRlArticle.setVisibility(View.VISIBLE);
                        mTvArticle.setText("搜索\"" + s + "\"文章");
                    }
                    // Reset after each non-empty change, so the next typed character shows the row
                    // again.
                    isClick = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //点击相关文章
        mRlArticle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SearchActivity.this, ArticleListActivity.class);
                intent.putExtra("searchcontent", etTitleSearch.getText().toString().trim());
                // Same request code as the other launches, so onActivityResult handles a 126
                // result from here too.
                startActivityForResult(intent, 124);
                // Saved with label "2" whatever the screen type, so it lands in the article
                // history; the stored text is untrimmed.
                saveSearchData(etTitleSearch.getText().toString(), "2");
                if (type == 3) {
                    mRlArticle.setVisibility(View.GONE);
                }

            }
        });
    }


    /**
     * Set by item clicks just before they call setText, and read and reset by the text watcher.
     */
    private boolean isClick = false;

    /**
     * The click handler indexes into this parameter, the same list the adapter shows, not into the
     * field that saveSearchData later replaces.
     */
    private void initHistoryRecycler(final List<HistorySearch> historySearches) {
        mHistoryAdapter = new CommonAdapter<HistorySearch>(this, R.layout.layout_gray_label_item, historySearches) {
            @Override
            protected void convert(ViewHolder holder, final HistorySearch historySearch, int position) {
                TextView tvName = holder.getView(R.id.tv_name);
                tvName.setText(historySearch.getName());

                ImageView imgLabel = holder.getView(R.id.img_label);

                // An empty label counts as a car, matching the "1" default saveSearchData stores.
                if (TextUtils.isEmpty(historySearch.getLabelType()) || historySearch.getLabelType().equals("1")) {
                    imgLabel.setImageDrawable(getResources().getDrawable(R.mipmap.icon_label_car));
                } else {
                    imgLabel.setImageDrawable(getResources().getDrawable(R.mipmap.icon_label_article));
                }


                // Only the combined screen shows the car or article icon; the other screens show
                // the tv_empty view in its place.
                if (type == 3) {
                    holder.getView(R.id.img_label).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_empty).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.img_label).setVisibility(View.GONE);
                    holder.getView(R.id.tv_empty).setVisibility(View.VISIBLE);
                }
            }
        };

        mHistoryAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Must be set before setText so the watcher skips the article row.
                isClick = true;
                etTitleSearch.setText(historySearches.get(position).getName());
                // Reuses the entry's own label, so on the combined screen a saved article keyword
                // reopens the article list.
                search(historySearches.get(position).getLabelType());
                saveSearchData(historySearches.get(position).getName(), historySearches.get(position).getLabelType());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        MyLayoutManager manager2 = new MyLayoutManager();
        // Lets the RecyclerView size itself to its labels.
        manager2.setAutoMeasureEnabled(true);

        rylHistorySearch.setLayoutManager(manager2);
        rylHistorySearch.setAdapter(mHistoryAdapter);
    }


    /**
     * 文章 车辆 搜索
     */

    private void search(String labelType) {
        // Only the combined screen uses labelType; screen types 1 and 2 ignore it, and any other
        // type goes to articles.
        if (type == 3) {//全部
            Intent intent;
            if (labelType.equals("1")) {//车辆
                // When the screen came from the car list, the keyword goes back to it and no new
                // list is started.
                if (searchBackToCarList()) {
                    return;
                }
                intent = new Intent(this, CarListActivity.class);
                intent.putExtra("searchKey", etTitleSearch.getText().toString().trim());
                intent.putExtra("comefromsearch", 1);
            } else {//文章
                intent = new Intent(this, ArticleListActivity.class);
                intent.putExtra("searchcontent", etTitleSearch.getText().toString().trim());
            }
            startActivityForResult(intent, 124);
        } else if (type == 1) {//车辆
            if (searchBackToCarList()) {
                return;
            }
            Intent intent = new Intent(this, CarListActivity.class);
            intent.putExtra("searchKey", etTitleSearch.getText().toString().trim());
            intent.putExtra("comefromsearch", 1);
            startActivityForResult(intent, 124);
        } else {//文章
            Intent intent = new Intent(SearchActivity.this, ArticleListActivity.class);
            intent.putExtra("searchcontent", etTitleSearch.getText().toString().trim());
            startActivityForResult(intent, 124);
        }
    }


    /**
     * Returns true after posting result 126 with the trimmed keyword and calling finish(); callers
     * must then return, or they would also start a new car list.
     */
    private boolean searchBackToCarList() {
        boolean isBackToCarList = false;
        if (mComefromcarlist == 1) {
            Intent intentRes = new Intent();
            intentRes.putExtra("searchKey", etTitleSearch.getText().toString().trim());
            setResult(126, intentRes);
            finish();
            isBackToCarList = true;
        }
        return isBackToCarList;
    }

    /**
     * Rebuilds the history for the current type, newest first, and recreates its adapter, or hides
     * the section when nothing is stored.
     */
    private void getHistoryData() {
        if (historySearches == null) {
            historySearches = new ArrayList<>();
        }
        // Emptied first so the combined case below starts clean; for types 1 and 2 the list is
        // replaced by the parse anyway.
        historySearches.clear();

        String jsonStr;
        Type list = new TypeToken<List<HistorySearch>>() {
        }.getType();

        if (type == 1) {//车辆
            jsonStr = mSputil.getHISTORY_SEARCH_CAR();
            // The Gson parse can yield null, which the null check further down handles.
            historySearches = new Gson().fromJson(jsonStr, list);
        } else if (type == 2) {//文章
            jsonStr = mSputil.getHISTORY_SEARCH_ARTICLE();
            historySearches = new Gson().fromJson(jsonStr, list);
        } else if (type == 3) {//全部

            //先读车辆
            String carJsonStr = mSputil.getHISTORY_SEARCH_CAR();
            //在读文章
            String articleJsonStr = mSputil.getHISTORY_SEARCH_ARTICLE();

            // Car entries come first, then articles; the sort below puts them in date order
            // anyway.
            List<HistorySearch> carList = new Gson().fromJson(carJsonStr, list);
            List<HistorySearch> articleList = new Gson().fromJson(articleJsonStr, list);

            if (carList != null && carList.size() > 0) {
                historySearches.addAll(carList);
            }

            if (articleList != null && articleList.size() > 0) {
                historySearches.addAll(articleList);
            }
        }

        //更新历史记录提示布局
        if (historySearches != null && historySearches.size() > 0) {
            lyHistory.setVisibility(View.VISIBLE);

            //按照时间排序
            Comparator<HistorySearch> com1 = new Comparator<HistorySearch>() {
                @Override
                public int compare(HistorySearch o1, HistorySearch o2) {
                    // Arguments are reversed for descending order, e.g. dates 300, 100 and 200
                    // display as 300, 200, 100.
                    return Long.compare(o2.getDate(), o1.getDate());
                }
            };

            Collections.sort(historySearches, com1);

            // A new adapter is built on every reload, so the view always shows the freshly read
            // list.
            initHistoryRecycler(historySearches);
        } else {
            lyHistory.setVisibility(View.GONE);
        }
    }

    /**
     * Moves the keyword to the newest end of its stored history, keeping at most 10 entries; empty
     * text is ignored.
     */
    private void saveSearchData(String s, String labelType) {
        if (TextUtils.isEmpty(s)) return;
        // Stamped with the current time, which getHistoryData sorts on; an empty label is stored
        // as "1".
        final HistorySearch newData = new HistorySearch(s, type, new Date().getTime(), TextUtils.isEmpty(labelType) ? "1" : labelType);

        int position = -1;
        Type list = new TypeToken<List<HistorySearch>>() {
        }.getType();

        //读取本地存储的列表
        if (type == 1 || (type == 3 && "1".equals(labelType))) {
            // Loads the store that will be written back below; on the combined screen the label
            // picks the store.
            String jsonStr = mSputil.getHISTORY_SEARCH_CAR();
            historySearches = new Gson().fromJson(jsonStr, list);
        } else if (type == 2 || (type == 3 && "2".equals(labelType))) {
            String jsonStr = mSputil.getHISTORY_SEARCH_ARTICLE();
            historySearches = new Gson().fromJson(jsonStr, list);
        }

        // Covers a store that parses to null, so the add below always has a list.
        if (historySearches == null) {
            historySearches = new ArrayList<>();
        }

        if (historySearches != null && historySearches.size() > 0) {

            //唯一性，存入新数据前先清理重复数据
            for (int i = 0; i < historySearches.size(); i++) {
                HistorySearch item = historySearches.get(i);
                if (item.getName().equals(s) && item.getLabelType().equals(labelType)) {
                    // Only the last match with the same name and label is recorded and removed.
                    position = i;
                }
            }

            if (position != -1) {
                historySearches.remove(position);
            }
        }

        // New entries go to the end, so stored order is oldest first.
        historySearches.add(newData);

        // Example: 10 stored and a new keyword added makes 11, so the oldest at index 0 is
        // dropped; a repeated keyword is removed and re-added, staying at 10.
        if (historySearches.size() > 10) {
            historySearches.remove(0);
        }

        if (type == 1) {// 车辆
            mSputil.setHISTORY_SEARCH_CAR(new Gson().toJson(historySearches));
        } else if (type == 2) {// 文章
            mSputil.setHISTORY_SEARCH_ARTICLE(new Gson().toJson(historySearches));
        } else if (type == 3) {// 全部

            // On the combined screen only labels "1" and "2" are written; any other label saves
            // nothing.
            if ("1".equals(labelType)) {
                mSputil.setHISTORY_SEARCH_CAR(new Gson().toJson(historySearches));
            } else if ("2".equals(labelType)) {
                mSputil.setHISTORY_SEARCH_ARTICLE(new Gson().toJson(historySearches));
            }
        }
    }

    private void initData() {
        // The presenter answers through loadHotKeySuccess, which builds the hot-key list.
        mPresenter.loadHotKey(type);
    }

    /**
     * Same label layout and icon rules as the history list, driven by each hot key's type.
     */
    private void initRecyclerView(final List<HotKey> hotKeys) {
        mLabelAdapter = new CommonAdapter<HotKey>(this, R.layout.layout_gray_label_item, hotKeys) {
            @Override
            protected void convert(ViewHolder holder, HotKey hotKey, int position) {
                TextView tvName = holder.getView(R.id.tv_name);
                tvName.setText(hotKey.getName());

                ImageView imgLabel = holder.getView(R.id.img_label);

                if (TextUtils.isEmpty(hotKey.getType()) || hotKey.getType().equals("1")) {
                    imgLabel.setImageDrawable(getResources().getDrawable(R.mipmap.icon_label_car));
                } else {
                    imgLabel.setImageDrawable(getResources().getDrawable(R.mipmap.icon_label_article));
                }

                if (type == 3) {
                    holder.getView(R.id.img_label).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_empty).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.img_label).setVisibility(View.GONE);
                    holder.getView(R.id.tv_empty).setVisibility(View.VISIBLE);
                }


            }
        };

        mLabelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Set first so the setText on the next line does not open the article row.
                isClick = true;
                etTitleSearch.setText(hotKeys.get(position).getName());
                // Type 3 routes by the key's type: "1" to cars, "2" to articles, and any other
                // value opens nothing.
                if (type == 3) {
                    if ("1".equals(hotKeys.get(position).getType())) {
                        // Returning here skips the saveSearchData call below, unlike the other
                        // click paths.
                        if (searchBackToCarList()) {
                            return;
                        }
                        Intent intent = new Intent(SearchActivity.this, CarListActivity.class);
                        intent.putExtra("searchKey", etTitleSearch.getText().toString().trim());
                        intent.putExtra("comefromsearch", 1);
                        startActivityForResult(intent, 124);
                    } else if ("2".equals(hotKeys.get(position).getType())) {
                        Intent intent = new Intent(SearchActivity.this, ArticleListActivity.class);
                        intent.putExtra("searchcontent", etTitleSearch.getText().toString().trim());
                        startActivityForResult(intent, 124);
                    }
                } else {
                    // Outside the combined screen search() ignores the label, so type 1 opens cars
                    // and type 2 opens articles.
                    search("1");
                }
                // Recorded with the hot key's own type as the label.
                saveSearchData(hotKeys.get(position).getName(), hotKeys.get(position).getType());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        MyLayoutManager manager2 = new MyLayoutManager();
        manager2.setAutoMeasureEnabled(true);

        rylHotSearch.setLayoutManager(manager2);
        rylHotSearch.setAdapter(mLabelAdapter);
    }


    @OnClick({R.id.ly_right, R.id.tv_close, R.id.img_title_remove})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_right:
            case R.id.tv_close:
                // Cancel and close both just end the screen without a result.
                finish();
                break;

            case R.id.img_title_remove://清空搜索框内容
                // Triggers the text watcher, which hides the clear icon and, for type 3, the
                // article row.
                etTitleSearch.setText("");
                break;
        }
    }

    @Override
    public void loadHotKeySuccess(List<HotKey> hotKeys) {
        // Presenter callback that turns the loaded hot keys into the label list.
        initRecyclerView(hotKeys);
    }

    /**
     * Swaps the history and hot-key area for a vertical result list; the type parameter, not the
     * field, goes to SearchAdapter.
     */
    private void initRecyclerViewResult(int type, List<SearchQueryBean> searchQueryBeans) {
        mRecyclerViewResult.setVisibility(View.VISIBLE);
        mLlSearchRecord.setVisibility(View.GONE);


        mRecyclerViewResult.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        mSearchAdapter = new SearchAdapter(this, type);
        mSearchAdapter.setOnCarCollect(new OnCarCollect() {
            @Override
            public void carCollect(SearchQueryBean searchQueryBean) {
                // Collect taps go to the presenter, which reports back through collectCarSuccess.
                mPresenter.collectCar(searchQueryBean);
            }
        });

        mSearchAdapter.setLists(searchQueryBeans);
        mRecyclerViewResult.setAdapter(mSearchAdapter);
        mRecyclerViewResult.setItemAnimator(new DefaultItemAnimator());
        mRecyclerViewResult.addItemDecoration(new DividerGridItemDecoration(this, OrientationHelper.VERTICAL));
    }

    @Override
    public void collectCarSuccess(SearchQueryBean searchQueryBean) {
        // Flips the favourite flag: 0 becomes 1 with a toast, anything else becomes 0;
        // mSearchAdapter must already exist from initRecyclerViewResult.
        if (searchQueryBean.getIsFav() == 0) {
            CollectionToast.makeText(this).show();
            searchQueryBean.setIsFav(1);
        } else {
            searchQueryBean.setIsFav(0);
        }
        mSearchAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A launched list sent back a keyword with result 126; it fills the box and the history is
        // reloaded.
        if (requestCode == 124 && resultCode == 126) {
            String searchKey = data.getStringExtra("searchKey");
            etTitleSearch.setText(searchKey);

            getHistoryData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads storage on each return to the foreground, so keywords saved just before
        // launching a list are listed.
        getHistoryData();
    }
}

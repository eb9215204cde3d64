/*
 * Runs a brand picker screen. The injected presenter fetches the brand list; loadDataSuccess
 * groups runs of brands that share a first character into PersonList sections, and initData
 * flattens them into one list behind a pinned-header adapter with a leading "不限品牌" entry. Touching
 * the letter indexer scrolls to the first brand with that letter, and lifting the finger shows the
 * letter in a centre overlay for 2 seconds. Tapping a row returns the brand's name and id to the
 * caller under CarListActivity.CODE_CHOOSE_BRAND and closes the screen.
 */
package cn.belviria.mcb.ui.choosebrand;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.belviria.mcb.R;
import cn.belviria.mcb.bean.BrandList;
import cn.belviria.mcb.bean.Person;
import cn.belviria.mcb.bean.PersonList;
import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.ui.cartlist.CarListActivity;
import cn.belviria.mcb.ui.widget.LetterIndexer;
import cn.belviria.mcb.ui.widget.PinnedHeaderListView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

public class ChooseBrandActivity extends BaseActivity
        implements ChooseBrandContract.View{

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
    /**
     * Flat list of brands in display order, starting with the "*" entry; both the row click and
     * the letter scroll index into it by list position.
     */
    private ArrayList<Person> persons;
    /**
     * Insertion-ordered, so sections keep the server's group order after the leading "*" section.
     */
    private LinkedHashMap<String,List<Person>> personMpas;
    private PinnedHeaderListViewAdapter<Person> adapter;

    private static final String TAG = "ChooseBrandActivity";

    /**
     * Used only to hide the centre letter after a delay; it is built on the thread that creates
     * the activity.
     */
    private Handler mHandler = new Handler();

    @Override
    public int initContentView() {
        return R.layout.activity_choose_brand;
    }

    @Override
    public void initInjector() {
        DaggerChooseBrandComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
    }

    @Inject
    ChooseBrandPresenter mPresenter;

    @Override
    public void initUiAndListener() {

        // attachView must come first, because loadData calls mView.showLoading straight away.
        mPresenter.attachView(this);

        mPresenter.loadData();

        title.setText(getString(R.string.title_choose_brand_activity));
        imgTextImg.setVisibility(View.GONE);

        //选中品牌后返回结果
        pinnedheaderListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                Intent intent = new Intent();
                // The position is read from persons, so position 0 returns the "不限品牌" entry with
                // id -1.
                intent.putExtra("brand",persons.get(position).getName());
                intent.putExtra("brandId",persons.get(position).getId());
                // The result code is CarListActivity.CODE_CHOOSE_BRAND rather than RESULT_OK, so
                // the caller must check for that value.
                setResult(CarListActivity.CODE_CHOOSE_BRAND,intent);

                Log.i(TAG, "onItemClick: ");
                finish();
            }
        });
    }

    /**
     * 构建品牌列表及字母索引表
     */
   protected void initData(List<PersonList> personList) {

        // Each call rebuilds all collections and the adapter from scratch.
        persons = new ArrayList<>();

        personMpas = new LinkedHashMap<>();

       List<Person> specialChar = new ArrayList<>();

       Person charPerson;
       charPerson = new Person();
       // Id -1 and letter "*" mark the "no brand limit" choice; putting it in the map first makes
       // it the first section.
       charPerson.setId(-1);
       charPerson.setName("不限品牌");
       charPerson.setLetter("*");
       specialChar.add(charPerson);
       personMpas.put("*",specialChar);
       persons.addAll(specialChar);

        //处理字母索引集合
       int letterLength = personList.size()+personMpas.size();
       String[] constChar = new String[letterLength];
        constChar[0] = "*";

        for(int i = 0; i < personList.size(); i++){
            List<Person> bandItems = personList.get(i).getPersons();
            //加入所有品牌
            persons.addAll(bandItems);
            //根据索引添加品牌
            personMpas.put(personList.get(i).getIndex(),bandItems);
           //添加字母列表
            constChar[i+1] = personList.get(i).getIndex();
        }

        adapter = new PinnedHeaderListViewAdapter<Person>(this,personMpas,pinnedheaderListview,letterIndex,constChar,20,20);
        // The adapter is also the scroll listener, so the list reports its scroll position to it.
        pinnedheaderListview.setOnScrollListener(adapter);
        pinnedheaderListview.setAdapter(adapter);
    }

    private void lister(){

        letterIndex.setOnTouchLetterChangedListener(new LetterIndexer.OnTouchLetterChangedListener() {
            @Override
            public void onTouchLetterChanged(String letter, int index) {
                // Linear scan for the first brand whose letter equals the touched one; "*" matches
                // position 0, and a letter with no brands leaves the list where it is.
                for (int i=0; i<persons.size(); i++) {
                    Person person = persons.get(i);
                    String s = person.getLetter();
                    if(TextUtils.equals(s, letter)){
                        pinnedheaderListview.setSelection(i);
                        break;
                    }
                }
            }

            @Override
            public void onTouchActionUp(String letter) {
                showLetter(letter);
            }
        });

    }

    protected  void showLetter(String letter){
        tvIndexCenter.setVisibility(View.VISIBLE);
        tvIndexCenter.setText(letter);

        // Drops any pending hide, so each touch restarts the 2000 ms timer and an older timer
        // cannot hide the newer letter.
        mHandler.removeCallbacksAndMessages(null);

        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                tvIndexCenter.setVisibility(View.GONE);
            }

        }, 2000);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ly_left, R.id.ly_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_left:
                finish();
                break;
            case R.id.ly_right:
                // This button has no action.
                break;
        }
    }

    @Override
    public void loadDataSuccess(BrandList brandList) {

        // Groups only adjacent brands: input A, A, B gives section A with 2 brands (row 1) and
        // section B with 1 brand (row 2). Unsorted input such as A, B, A repeats section A.
        List<PersonList> personList = new ArrayList<>();
        List<Person> persons = new ArrayList<>();

        PersonList person;
        person = new PersonList();
        int row = 0;
        String lastIndex = "";
        for(int i = 0; i < brandList.getLists().size(); i++){

            BrandList.Brand item = brandList.getLists().get(i) ;

            if(!lastIndex.equals(item.getFirst_character())){

                // When the first brand is met, nothing has been collected yet, so no empty section
                // is flushed.
                if(persons.size() > 0){
                    person.setIndex(lastIndex);
                    person.setRowNum(row);
                    person.setPersons(persons);
                    personList.add(person);
                }

                lastIndex = item.getFirst_character();

                persons = new ArrayList<>();
                person = new PersonList();
                // row counts the sections opened so far and is stored as each section's row
                // number.
                row++; //行数标记

            }

            Person p = new Person(item.getId(),item.getFirst_character(),item.getName(),item.getLogo());
            persons.add(p);

            // The last brand flushes the open section, because no later character change will do
            // it; an empty list gives no sections, and only "*" is shown.
            if(i == brandList.getLists().size() - 1){
                person.setIndex(lastIndex);
                person.setRowNum(row);
                person.setPersons(persons);
                personList.add(person);
            }

        }

        // Registering the listener before initData is fine, since it reads persons only when a
        // letter is touched.
        lister();

        initData(personList);

        Log.i(TAG, "loadDataSuccess: "+new Gson().toJson(personList));
    }

}

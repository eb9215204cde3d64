/*
 * Hosts a two-tab screen of pages the member has viewed, cars and articles, behind a title bar
 * whose back area closes the screen. initInjector builds the Dagger component that both the
 * activity and its fragments inject from, and getComponent hands it to the fragments.
 * initUiAndListener styles the tab strip and fills a pager adapter with the two fragments and
 * their titles. It then links the tab strip to the pager, so the tab labels come from
 * getPageTitle.
 */
package cn.belviria.mcb.ui.myfoot;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.belviria.mcb.R;
import cn.belviria.mcb.injector.HasComponent;
import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.ui.myfoot.article.MyFootArticleFragment;
import cn.belviria.mcb.ui.myfoot.car.MyFootCarFragment;
import cn.belviria.mcb.util.TabLayoutUtil;

import com.android.frameproj.library.adapter.SmartFragmentStatePagerAdapter;
import com.android.frameproj.library.widget.NoScrollViewPager;
import com.example.library.helper.TabLayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class MyFootActivity extends BaseActivity implements HasComponent<MyFootComponent> {

    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.ly_left)
    LinearLayout mLyLeft;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.ly_title)
    LinearLayout mLyTitle;
    @BindView(R.id.img_text_img)
    ImageView mImgTextImg;
    @BindView(R.id.ly_right_img)
    LinearLayout mLyRightImg;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.ly_right_text)
    LinearLayout mLyRightText;
    @BindView(R.id.ly_right)
    LinearLayout mLyRight;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager mViewPager;

    /**
     * Stays null until initInjector assigns it, so a fragment that calls getComponent before then
     * gets null.
     */
    private MyFootComponent mMyFootComponent;

    @Override
    public int initContentView() {

        return R.layout.acivity_my_foot;
    }

    @Override
    public void initInjector() {

        // Depends on the application component and the activity module, matching the dependencies
        // declared on MyFootComponent.
        mMyFootComponent = DaggerMyFootComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        mMyFootComponent.inject(this);
    }

    @Override
    public void initUiAndListener() {
        mTitle.setText("我的足迹");
        mLyLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both right-hand slots of the title bar are hidden, leaving only the back area and the
        // title.
        mLyRightImg.setVisibility(View.GONE);
        mLyRightText.setVisibility(View.GONE);

        setTabLayout();
        MyFootPagerAdapter pagerAdapter = new MyFootPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(MyFootCarFragment.newInstance(),"看过的车");
        pagerAdapter.addFragment(MyFootArticleFragment.newInstance(),"看过的文章");
        // Both fragments are added before setAdapter, because ViewPager throws if getCount changes
        // without notifyDataSetChanged; adding a fragment later would need that call.
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // A limit of 2 covers both pages, so the fragment that is off screen keeps its view while
        // the user switches tabs.
        mViewPager.setOffscreenPageLimit(2);
        // Runs after setupWithViewPager, by which point the tab strip has created one tab per
        // page.
        TabLayoutUtil.setTabLayoutWidth(mTabLayout,50);


    }

    private void setTabLayout() {

        new TabLayoutHelper.Builder(mTabLayout)
                //选中的字体颜色
                .setSelectedTextColor(Color.parseColor("#003AB0"))
                //未选中的字体颜色
                .setNormalTextColor(Color.GRAY)
                //Indicator的颜色
                .setIndicatorColor(Color.parseColor("#003AB0"))
                //Indicator宽度
                .setIndicatorWith(100)
                //Indicator高度
                .setIndicatorHeight(8)
                .build();
    }


    @Override
    public MyFootComponent getComponent() {
        return mMyFootComponent;
    }


    /**
     * Backs the pager with two index-aligned lists, so the fragment at position n is titled by the
     * string at position n. addFragment is the only writer and keeps the two lists the same
     * length.
     */
    public class MyFootPagerAdapter extends SmartFragmentStatePagerAdapter {

        private final List<Fragment> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();

        public MyFootPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mFragmentTitles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitles.get(position);
        }
    }
}

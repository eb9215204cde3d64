/*
 * Shows the user's tickets in three tabbed fragment pages (not used, used, expired) under a title
 * bar with a back button. initInjector builds the activity's MyTicketComponent, which injects
 * mSPUtil and is kept so the tab fragments can reach it through getComponent. initUiAndListener
 * then checks the tourist flag from SPUtil. A tourist is redirected to MainActivity; otherwise the
 * tab strip is styled and the pager adapter is filled and bound.
 */
package cn.belviria.mcb.ui.myticket;

import android.content.Intent;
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
import cn.belviria.mcb.ui.main.MainActivity;
import cn.belviria.mcb.ui.myticket.expired.MyTicketExpiredFragment;
import cn.belviria.mcb.ui.myticket.notused.MyTicketNotUsedFragment;
import cn.belviria.mcb.ui.myticket.used.MyTicketUsedFragment;
import cn.belviria.mcb.util.SPUtil;

import com.android.frameproj.library.adapter.SmartFragmentStatePagerAdapter;
import com.android.frameproj.library.widget.NoScrollViewPager;
import com.example.library.helper.TabLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyTicketActivity extends BaseActivity implements HasComponent<MyTicketComponent> {
    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.ly_left)
    LinearLayout mLyLeft;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.ly_right_text)
    LinearLayout mLyRightText;
    @BindView(R.id.img_text_img)
    ImageView mImgTextImg;
    @BindView(R.id.ly_right_img)
    LinearLayout mLyRightImg;
    @BindView(R.id.ly_title)
    LinearLayout mLyTitle;
    @BindView(R.id.ly_right)
    LinearLayout mLyRight;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager mViewPager;
    @Inject
    SPUtil mSPUtil;
    private MyTicketComponent mMyTicketComponent;

    @Override
    public int initContentView() {
        return R.layout.activity_my_ticket;
    }

    @Override
    public void initInjector() {
        // The component is kept in a field because getComponent returns it to the fragments, so
        // initInjector must run before any of them injects.
        mMyTicketComponent = DaggerMyTicketComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        // Fills mSPUtil, which initUiAndListener reads, so injection has to come first.
        mMyTicketComponent.inject(this);
    }

    @Override
    public void initUiAndListener() {
        mTitle.setText("我的米票");
        // The left button just closes this screen.
        mLyLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Neither right-hand action is used on this screen.
        mLyRightImg.setVisibility(View.GONE);
        mLyRightText.setVisibility(View.GONE);
        // Tourists are sent to MainActivity at tab position 4 and this activity finishes. The
        // method returns there, so the tab setup below is skipped.
        if (mSPUtil.getIS_TOURISTS() == 1) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("position", 4);
            startActivity(intent);
            finish();
            return;
        }
        setTabLayout();
        // New fragments are created here and added in tab order. The order of the addFragment
        // calls fixes both each page's index and its title.
        MyTicketPagerAdapter pagerAdapter = new MyTicketPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(MyTicketNotUsedFragment.newInstance(), "未使用");
        pagerAdapter.addFragment(MyTicketUsedFragment.newInstance(), "已使用");
        pagerAdapter.addFragment(MyTicketExpiredFragment.newInstance(), "已过期");
        mViewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds one tab per page, labelled by getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
        // From any page the other two are at most 2 away, so a limit of 3 keeps all three
        // fragments alive while switching tabs.
        mViewPager.setOffscreenPageLimit(3);
    }

    private void setTabLayout() {
        // The indicator and the selected text share one blue, and unselected text is gray.
        new TabLayoutHelper.Builder(mTabLayout)
                .setIndicatorColor(Color.parseColor("#003AB0"))
                .setIndicatorHeight(8)
                .setIndicatorWith( 100)
                .setNormalTextColor( Color.GRAY)
                .setSelectedTextColor(Color.parseColor("#003AB0"))
                .build();
    }

    @Override
    public MyTicketComponent getComponent() {
        // Null until initInjector has run.
        return mMyTicketComponent;
    }

    /**
     * Keeps fragments and titles in two parallel lists. addFragment appends to both together, so
     * index i in one always matches index i in the other.
     */
    public class MyTicketPagerAdapter extends SmartFragmentStatePagerAdapter {
        private final List<Fragment> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();

        public MyTicketPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mFragmentTitles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance instead of creating one. An index outside
            // 0..getCount()-1 throws from List.get.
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

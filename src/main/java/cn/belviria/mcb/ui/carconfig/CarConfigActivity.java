/*
 * Shows one car's configuration as a list of named groups, each with its own nested list of name
 * and value rows. The activity injects its presenter, reads the car id from the intent and asks
 * the presenter to load the data. loadDataSuccess then builds the outer adapter, and each outer
 * row builds an inner adapter for its group's values. The left title button finishes the screen.
 */
package cn.belviria.mcb.ui.carconfig;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.belviria.mcb.R;
import cn.belviria.mcb.bean.CarConfig;
import cn.belviria.mcb.ui.BaseActivity;

import com.android.frameproj.library.adapter.CommonAdapter;
import com.android.frameproj.library.adapter.base.ViewHolder;

import java.util.List;

import javax.inject.Inject;

public class CarConfigActivity extends BaseActivity implements CarConfigContract.View{

    @Inject
    CarConfigPresenter mPresenter;

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.ly_left)
    LinearLayout lyLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.ly_right)
    LinearLayout lyRight;
    @BindView(R.id.ly_title)
    LinearLayout lyTitle;
    @BindView(R.id.tv_gray_line)
    TextView tvGrayLine;
    @BindView(R.id.ly_right_text)
    LinearLayout lyRightText;
    @BindView(R.id.ly_right_img)
    LinearLayout lyRightImg;
    @BindView(R.id.img_text_img)
    ImageView imgTextImg;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * mAdapter is replaced on every loadDataSuccess, so a second load rebuilds the whole list
     * instead of updating it.
     */
    private CommonAdapter mAdapter;

    /**
     * The value is -1 when the intent has no carId extra.
     */
    private int carId; //car id 参数

    @Override
    public int initContentView() {
        return R.layout.activity_car_config;
    }

    @Override
    public void initInjector() {
        // Builds the per-activity component from the application component and the activity
        // module, then fills mPresenter. mPresenter is null until this runs.
        DaggerCarConfigComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        // The view must be attached before loadData, because the presenter calls showLoading on it
        // immediately.
        mPresenter.attachView(this);

        carId = getIntent().getIntExtra("carId", -1);
        // Without a "carId" extra, the default -1 is sent to the presenter unchanged.
        mPresenter.loadData(carId);

        title.setText(getString(R.string.title_car_config));
        lyRightText.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler after the superclass onCreate
        // returns.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ly_left, R.id.ly_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_left:
                finish();
                break;
            case R.id.ly_right:
                break;
        }
    }


    @Override
    public void loadDataSuccess(List<CarConfig> carConfigs) {
        initRecyclerView(carConfigs);
    }

    private void initRecyclerView(List<CarConfig> carConfigs) {

        // Each outer row shows its group name. A group with values gets a vertical inner list and
        // hides the row's own divider. A group whose values are null or empty shows that divider
        // instead.
        mAdapter = new CommonAdapter<CarConfig>(this, R.layout.layout_car_config_item, carConfigs) {
            @Override
            protected void convert(ViewHolder holder, final CarConfig carConfig, int position) {
                holder.setText(R.id.tv_name, carConfig.getName());
                RecyclerView childRyl = (RecyclerView) holder.getView(R.id.recyclerView);
                if (carConfig.getValues() != null && carConfig.getValues().size() > 0) {
                    holder.getView(R.id.tv_line).setVisibility(View.GONE);
                    CommonAdapter<CarConfig.ConfigValue> childAdapter = new CommonAdapter<CarConfig.ConfigValue>(CarConfigActivity.this, R.layout.layout_car_config_value_item, carConfig.getValues()) {
                        @Override
                        protected void convert(ViewHolder holder, CarConfig.ConfigValue configValue, int position) {
                            // For a group of 3 values, positions 0 and 1 show their divider and
                            // position 2 hides it, so no line appears under the group's last
                            // value. Both branches set visibility because views are recycled.
                            holder.setText(R.id.tv_config_name, configValue.getName());
                            holder.setText(R.id.tv_config_value, configValue.getVal());
                            //最后一行
                            if (position == carConfig.getValues().size() - 1) {
                                holder.getView(R.id.tv_line).setVisibility(View.GONE);
                            } else {
                                holder.getView(R.id.tv_line).setVisibility(View.VISIBLE);
                            }
                        }
                    };
                    // A new layout manager is made for every bind, because a RecyclerView layout
                    // manager can be attached to only one RecyclerView.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CarConfigActivity.this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    childRyl.setLayoutManager(linearLayoutManager);
                    childRyl.setAdapter(childAdapter);

                } else {
                    holder.getView(R.id.tv_line).setVisibility(View.VISIBLE);
                    // The adapter is cleared so a recycled row does not keep showing a previous
                    // group's values.
                    childRyl.setAdapter(null);
                }
            }
        };

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);
    }
}

/*
 * Splits the category list into ViewPager pages of five. Each page is a RecyclerView laid out as a
 * five-column grid, so it holds one row. The category whose id equals mId is drawn with its active
 * icon and a blue label, and a tap reports the tapped category's id to mOnItemClickListener. After
 * setId the caller must call notifyDataSetChanged; together with getItemPosition, this makes the
 * ViewPager rebuild its pages so the new highlight shows.
 */
package cn.belviria.mcb.ui.carencyclopedia;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.belviria.mcb.R;
import cn.belviria.mcb.bean.BaikeIndexBean;

import com.android.frameproj.library.adapter.CommonAdapter;
import com.android.frameproj.library.adapter.MultiItemTypeAdapter;
import com.android.frameproj.library.adapter.base.ViewHolder;
import com.android.frameproj.library.inter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ClassifyAdapter extends PagerAdapter {

    private Context context;
    private List<BaikeIndexBean.CategoryBean> mCategories;
    private ViewPager viewPager;
    OnItemClickListener mOnItemClickListener;

    /**
     * How many upcoming getItemPosition calls should still answer POSITION_NONE; set by
     * notifyDataSetChanged.
     */
    private int mChildCount = 0;

    /**
     * Id of the highlighted category, compared with each CategoryBean id when a cell is bound.
     */
    private int mId;

    public ClassifyAdapter(ViewPager viewPager, List<BaikeIndexBean.CategoryBean> categories, int id) {
        this.viewPager = viewPager;
        this.context = viewPager.getContext();
        this.mCategories = categories;
        mId = id;
    }

    public void setId(int id) {
        mId = id;
    }

    @Override
    public int getCount() {
        // Ceiling of size / 5. For 12 categories, 12 % 5 is 2, so there are 12 / 5 + 1 = 3 pages;
        // 10 categories give exactly 2 pages, and none give 0.
        return mCategories.size() == 0 ? 0 : mCategories.size() % 5 == 0 ? mCategories.size() / 5 : (mCategories.size() / 5) + 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        List<BaikeIndexBean.CategoryBean> navBeanList = new ArrayList<>();
        int size = mCategories.size();
        // The page is full when at least (position + 1) * 5 items exist. With 12 items, page 1
        // needs 10 and takes indices 5 to 9. Page 2 would need 15, so it takes the remaining
        // indices 10 and 11.
        if (size > (position + 1) * 5 - 1) {
            for (int i = position * 5; i < (position + 1) * 5; i++) {
                navBeanList.add(mCategories.get(i));
            }
        } else {
            for (int i = position * 5; i < size; i++) {
                navBeanList.add(mCategories.get(i));
            }
        }
        RecyclerView recyclerView = new RecyclerView(context);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        recyclerView.setLayoutManager(gridLayoutManager);
        CommonAdapter<BaikeIndexBean.CategoryBean> commonAdapter = new CommonAdapter<BaikeIndexBean.CategoryBean>(context, R.layout.layout_car_encyclope_classify, navBeanList) {

            @Override
            protected void convert(ViewHolder holder, BaikeIndexBean.CategoryBean navBean, int position) {
                holder.setText(R.id.textView, navBean.getLabel());
                // mId is read at bind time, so a changed id shows only on cells that are bound
                // again.
                if (mId == navBean.getId()) {
                    holder.setImageUrl(R.id.imageView, navBean.getActive_icon());
                    ((TextView) holder.getView(R.id.textView)).setTextColor(Color.parseColor("#003AB0"));
                } else {
                    holder.setImageUrl(R.id.imageView, navBean.getIcon());
                    ((TextView) holder.getView(R.id.textView)).setTextColor(Color.parseColor("#222222"));
                }
            }
        };
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position is the index within this page's sublist, so it is looked up in
                // navBeanList, not in mCategories.
                int id = navBeanList.get(position).getId();
                // The listener gets no view, only the category id; it must be set through
                // setOnItemClickListener before items can be tapped.
                mOnItemClickListener.onItemClick(null, id);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(commonAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        container.addView(recyclerView);
        // The RecyclerView itself is the page key. That is why isViewFromObject compares by
        // identity and destroyItem casts the key back to a View.
        return recyclerView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    @Override
    public void notifyDataSetChanged() {
        // Records the current page count before the ViewPager asks getItemPosition about each
        // existing page.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Answering POSITION_NONE for the next mChildCount calls makes the ViewPager destroy and
        // re-instantiate those pages, so their grids pick up the new mId or data. Later calls fall
        // back to the default answer.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }

        return super.getItemPosition(object);
    }

}

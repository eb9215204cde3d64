/*
 * Shows search results in a RecyclerView, with one row kind for the whole adapter, fixed by the
 * type given to the constructor. getItemViewType turns that type into 1 or 2, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder chooses its branch by the holder's class.
 * setLists replaces the data without notifying the RecyclerView, so callers must trigger a
 * refresh. The heart tap goes out through an optional OnCarCollect callback, and a row tap starts
 * a detail activity from mContext.
 */
package cn.belviria.mcb.ui.search;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belviria.mcb.R;
import cn.belviria.mcb.bean.SearchQueryBean;
import cn.belviria.mcb.inter.OnCarCollect;
import cn.belviria.mcb.ui.arcitledetail.ArticleDetailActivity;
import cn.belviria.mcb.ui.cartdetail.CarDetailActivity;
import cn.belviria.mcb.util.MoneyUitls;

import com.android.frameproj.library.util.imageloader.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results. type 1 shows car rows (heart to favourite through OnCarCollect, a tap opens the
 * car's detail); any other type shows article rows (a tap opens the article).
 */
public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * 1 means car rows; every other value means article rows.
     */
    private int mType;
    /**
     * Starts empty, so getItemCount is 0 until setLists is called.
     */
    private List<SearchQueryBean> mLists = new ArrayList<>();
    private OnCarCollect mOnCarCollect;

    public SearchAdapter(Context context, int type) {
        mContext = context;
        mType = type;
    }

    public void setOnCarCollect(OnCarCollect onCarCollect) {
        mOnCarCollect = onCarCollect;
    }

    public void setLists(List<SearchQueryBean> lists) {
        // Null becomes an empty list; a non-null list is stored as given, so later changes by the
        // caller show up on the next bind.
        mLists = lists == null ? new ArrayList<SearchQueryBean>() : lists;
    }

    @Override
    public int getItemViewType(int position) {
        // position is ignored, so every row has the same type: mType 1 gives 1 (car), and mType 3,
        // for example, gives 2 (article).
        return mType == 1 ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // viewType only comes from getItemViewType, so anything but 1 gets the article layout.
        if (viewType == 1) {
            return new CarViewHolder(inflater.inflate(R.layout.layout_search_car_item, parent, false));
        }
        return new ArticleViewHolder(inflater.inflate(R.layout.layout_search_article_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // final so the click listeners below can capture the bean of this bind.
        final SearchQueryBean bean = mLists.get(position);
        if (holder instanceof CarViewHolder) {
            CarViewHolder carHolder = (CarViewHolder) holder;
            carHolder.mTvName.setText(bean.getSeries_name());
            carHolder.mTvDesc.setText(bean.getTitle());
            carHolder.mTvPrice.setText(MoneyUitls.toWan(bean.getPrice()));
            ImageLoaderUtil.getInstance().loadImage(bean.getCover_img(), carHolder.mImg);
            // isFav 0 shows the default heart; any other value shows the red one. Tapping does not
            // change the icon here, which only changes when the row is bound again with new data.
            carHolder.mImgPraise.setImageResource(bean.getIsFav() == 0 ? R.mipmap.icon_default_heart : R.mipmap.icon_red_heart);
            // Listeners are set again on each bind, so a recycled holder always acts on the bean
            // it shows now.
            carHolder.mImgPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no callback set, tapping the heart does nothing.
                    if (mOnCarCollect != null) {
                        mOnCarCollect.carCollect(bean);
                    }
                }
            });
            carHolder.mLyItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, CarDetailActivity.class);
                    // The car_id value is sent under the extra key carId.
                    intent.putExtra("carId", bean.getCar_id());
                    mContext.startActivity(intent);
                }
            });
        } else {
            ArticleViewHolder articleHolder = (ArticleViewHolder) holder;
            articleHolder.mTvTitle.setText(bean.getTitle());
            articleHolder.mTvAuthor.setText(bean.getAuthor());
            articleHolder.mTvTime.setText(bean.getCreate_time());
            ImageLoaderUtil.getInstance().loadImage(bean.getCover_img(), articleHolder.mImg);
            articleHolder.mLyItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ArticleDetailActivity.class);
                    // The article's id is sent under the extra key articleId.
                    intent.putExtra("articleId", bean.getId());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mLists.size();
    }

    /**
     * Each holder looks up its views once, so binding a recycled row does not call findViewById
     * again.
     */
    static class CarViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLyItem;
        ImageView mImg;
        TextView mTvName;
        TextView mTvDesc;
        TextView mTvPrice;
        ImageView mImgPraise;

        CarViewHolder(View itemView) {
            super(itemView);
            mLyItem = (LinearLayout) itemView.findViewById(R.id.ly_item);
            mImg = (ImageView) itemView.findViewById(R.id.img);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            mTvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            mImgPraise = (ImageView) itemView.findViewById(R.id.img_praise);
        }
    }

    /**
     * Uses the same ids ly_item and img as the car layout, plus its own text views.
     */
    static class ArticleViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLyItem;
        ImageView mImg;
        TextView mTvTitle;
        TextView mTvAuthor;
        TextView mTvTime;

        ArticleViewHolder(View itemView) {
            super(itemView);
            mLyItem = (LinearLayout) itemView.findViewById(R.id.ly_item);
            mImg = (ImageView) itemView.findViewById(R.id.img);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mTvAuthor = (TextView) itemView.findViewById(R.id.tv_author);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}

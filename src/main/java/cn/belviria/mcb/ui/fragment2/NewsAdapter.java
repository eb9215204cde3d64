/*
 * Fills a RecyclerView with a mixed list of news articles and adverts, picking a row layout per
 * item from its type field. getItemViewType maps each item's type to a view type,
 * onCreateViewHolder inflates the matching row and holder, and onBindViewHolder fills the holder
 * from the article or advert part of the same item. Tapping a row opens the matching detail
 * screen. setLists replaces the whole list and redraws every row.
 */
package cn.belviria.mcb.ui.fragment2;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belviria.mcb.R;
import cn.belviria.mcb.bean.ArticleAdvertis;
import cn.belviria.mcb.ui.advertdetail.AdvertDetailActivity;
import cn.belviria.mcb.ui.arcitledetail.ArticleDetailActivity;

import com.android.frameproj.library.util.imageloader.ImageLoaderUtil;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter {
    /**
     * View-type codes; getItemViewType maps item type values 1, 2 and 3 onto these one to one.
     */
    private static final int TYPE_NEW = 1;
    private static final int TYPE_AD = 2;
    private static final int TYPE_GALLERY = 3;

    private Context mContext;

    private List<ArticleAdvertis> lists;

    /**
     * Keeps the given list reference and redraws all rows; a null list shows no rows because
     * getItemCount reports zero.
     */
    public void setLists(List<ArticleAdvertis> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }

    public NewsAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_NEW) {
            // Inflating without a parent drops the layout's root parameters, so full-width,
            // content-height parameters are set by hand.
            View view = View.inflate(mContext, R.layout.layout_carbook_new, null);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(layoutParams);
            holder = new NewViewHolder(view);
        } else if (viewType == TYPE_AD) {
            View view = View.inflate(mContext, R.layout.layout_carbook_ad, null);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(layoutParams);
            holder = new AdViewHolder(view);
        } else if (viewType == TYPE_GALLERY) {
            // Gallery rows get an empty plain View and receive no data in onBindViewHolder.
            holder = new GalleryViewHolder(new View(mContext));
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the item's type, decides which half of the item is read: a news
        // holder reads getArticle and an advert holder reads getAdvertis.
        final ArticleAdvertis item = lists.get(position);
        if (holder instanceof NewViewHolder) {
            ((NewViewHolder) holder).mTextViewTitle.setText(item.getArticle().getTitle());
            ((NewViewHolder) holder).mTextViewName.setText(item.getArticle().getAuthor());
            ((NewViewHolder) holder).mTextViewCommon.setText(item.getArticle().getComment_count() + "评论");
            ImageLoaderUtil.getInstance().loadImage(item.getArticle().getCover_img(), ((NewViewHolder) holder).mImageViewNew);
            ((NewViewHolder) holder).mTextViewTime.setText(item.getArticle().getCreate_time());
            ((NewViewHolder) holder).lyNewItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is replaced on every bind and captures this item, so a recycled
                    // row opens the article it currently shows, passed by id under the key
                    // articleId.
                    Intent intent = new Intent(mContext, ArticleDetailActivity.class);
                    intent.putExtra("articleId", item.getArticle().getId());
                    mContext.startActivity(intent);
                }
            });
        } else if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).mTextViewTitle.setText(item.getAdvertis().getTitle());
            ImageLoaderUtil.getInstance().loadImage(item.getAdvertis().getMedia_url(), ((AdViewHolder) holder).mImageView);
            ((AdViewHolder) holder).lyAdItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The advert screen receives the jump link under params and the advert title
                    // under title.
                    Intent intent = new Intent(mContext, AdvertDetailActivity.class);
                    intent.putExtra("params", item.getAdvertis().getJump_link());
                    intent.putExtra("title", item.getAdvertis().getTitle());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list, as before setLists is first called, counts as empty.
        return lists == null ? 0 : lists.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Values 1, 2 and 3 of the item's type field map to the codes above; any other value
        // returns -1.
        int type = lists.get(position).getType();
        if (type == 1) {
            return TYPE_NEW;
        } else if (type == 2) {
            return TYPE_AD;
        } else if (type == 3) {
            return TYPE_GALLERY;
        }
        return -1;
    }


    /**
     * Holds a news row; ButterKnife.bind in the constructor fills these fields through the
     * generated binding.
     */
    class NewViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageViewStick)
        ImageView mImageViewStick;
        @BindView(R.id.imageViewNew)
        ImageView mImageViewNew;
        @BindView(R.id.textViewTitle)
        TextView mTextViewTitle;
        @BindView(R.id.textViewName)
        TextView mTextViewName;
        @BindView(R.id.textViewCommon)
        TextView mTextViewCommon;
        @BindView(R.id.textViewTime)
        TextView mTextViewTime;
        @BindView(R.id.ly_new_item)
        RelativeLayout lyNewItem;

        public NewViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds an advert row; its textViewTitle id is looked up in the advert layout, apart from the
     * news row's view with the same id.
     */
    class AdViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewTitle)
        TextView mTextViewTitle;
        @BindView(R.id.imageViewAd)
        ImageView mImageView;
        @BindView(R.id.ly_ad_item)
        LinearLayout lyAdItem;

        public AdViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds a bare View and binds no fields.
     */
    class GalleryViewHolder extends RecyclerView.ViewHolder {
        public GalleryViewHolder(View itemView) {
            super(itemView);
        }
    }
}

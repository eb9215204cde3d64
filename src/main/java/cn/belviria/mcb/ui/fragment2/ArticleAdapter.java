/*
 * Turns a list of ArticleAdvertis items into three kinds of RecyclerView rows. getItemViewType
 * maps each item's type code to a view type, and onCreateViewHolder inflates the matching layout
 * and holder. onBindViewHolder then picks its branch by the holder's class and reads only the part
 * of the item that row needs: the article, the advert or the gallery image. A tap on a row opens a
 * detail screen with extras taken from that same part. The list is shared with the caller and is
 * read afresh on every bind.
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
import cn.belviria.mcb.ui.cartgallery.CarGalleryActivity;

import com.android.frameproj.library.util.imageloader.ImageLoaderUtil;

import java.util.List;

/**
 * The article feed of the cars tab (type 1) and the articles tab (type 2): articles with adverts
 * and picture albums placed among them; which row is used comes from each item's getType().
 */
public class ArticleAdapter extends RecyclerView.Adapter {
    /**
     * The view types returned by getItemViewType. TYPE_AD and TYPE_GALLERY match the item codes 2
     * and 3, while every other code falls to TYPE_NEW.
     */
    private static final int TYPE_NEW = 1;
    private static final int TYPE_AD = 2;
    private static final int TYPE_GALLERY = 3;

    /**
     * Used both to inflate rows and to start the detail activities from the click handlers.
     */
    private Context mContext;
    /**
     * 1 for the cars tab, 2 for the articles tab; both show the same rows.
     */
    private int mShowType;

    /**
     * Null until setLists is called; getItemCount treats null as empty, so no item is requested
     * before then.
     */
    private List<ArticleAdvertis> lists;

    public ArticleAdapter(Context context, int showType) {
        mContext = context;
        mShowType = showType;
    }

    /**
     * Keeps the caller's list itself; the caller notifies the wrapper around this adapter.
     */
    public void setLists(List<ArticleAdvertis> lists) {
        this.lists = lists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        // The else branch takes TYPE_NEW and any unknown view type, so every viewType gets a
        // holder.
        if (viewType == TYPE_AD) {
            // The row is inflated with no parent, so the layout's root size attributes are
            // dropped; the explicit params below supply full width and wrapped height instead.
            view = View.inflate(mContext, R.layout.layout_carbook_ad, null);
            holder = new AdViewHolder(view);
        } else if (viewType == TYPE_GALLERY) {
            view = View.inflate(mContext, R.layout.layout_carbook_album, null);
            holder = new GalleryViewHolder(view);
        } else {
            view = View.inflate(mContext, R.layout.layout_carbook_new, null);
            holder = new NewViewHolder(view);
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by the holder's class, not by item.getType(); the two agree because
        // the holder was created for this position's view type.
        final ArticleAdvertis item = lists.get(position);
        if (holder instanceof NewViewHolder) {
            NewViewHolder newHolder = (NewViewHolder) holder;
            newHolder.mImageViewStick.setVisibility(View.GONE);
            newHolder.mTextViewTitle.setText(item.getArticle().getTitle());
            newHolder.mTextViewName.setText(item.getArticle().getAuthor());
            // The comment count is joined to a fixed text suffix.
            newHolder.mTextViewCommon.setText(item.getArticle().getComment_count() + "评论");
            newHolder.mTextViewTime.setText(item.getArticle().getCreate_time());
            ImageLoaderUtil.getInstance().loadImage(item.getArticle().getCover_img(), newHolder.mImageViewNew);
            // A new listener is set on every bind and replaces the one from the row's previous
            // item, so a recycled row opens the item it shows now.
            newHolder.lyNewItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ArticleDetailActivity.class);
                    intent.putExtra("articleId", item.getArticle().getId());
                    mContext.startActivity(intent);
                }
            });
        } else if (holder instanceof AdViewHolder) {
            AdViewHolder adHolder = (AdViewHolder) holder;
            adHolder.mTextViewTitle.setText(item.getAdvertis().getTitle());
            ImageLoaderUtil.getInstance().loadImage(item.getAdvertis().getMedia_url(), adHolder.mImageView);
            adHolder.lyAdItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AdvertDetailActivity.class);
                    intent.putExtra("params", item.getAdvertis().getJump_link());
                    intent.putExtra("title", item.getAdvertis().getTitle());
                    mContext.startActivity(intent);
                }
            });
        } else if (holder instanceof GalleryViewHolder) {
            GalleryViewHolder galleryHolder = (GalleryViewHolder) holder;
            galleryHolder.mTextViewTitle.setText(item.getGalleryImage().getTitle());
            galleryHolder.mTextViewCount.setText(item.getGalleryImage().getPic_count() + "图");
            // Three fixed slots take the first three image URLs. With two URLs, slots 0 and 1
            // load, and slot 2 is made INVISIBLE, so it keeps its space and the row keeps its
            // shape. A null list hides all three slots.
            ImageView[] images = {galleryHolder.mImageView1, galleryHolder.mImageView2, galleryHolder.mImageView3};
            List<String> imgs = item.getGalleryImage().getImgs();
            for (int i = 0; i < images.length; i++) {
                if (imgs != null && i < imgs.size()) {
                    // Visibility is reset to VISIBLE because a recycled row may have hidden this
                    // slot for an earlier album.
                    images[i].setVisibility(View.VISIBLE);
                    ImageLoaderUtil.getInstance().loadImage(imgs.get(i), images[i]);
                } else {
                    images[i].setVisibility(View.INVISIBLE);
                }
            }
            galleryHolder.lyAlbumItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, CarGalleryActivity.class);
                    intent.putExtra("carId", item.getGalleryImage().getCar_id());
                    intent.putExtra("carName", item.getGalleryImage().getTitle());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Null counts as empty, so RecyclerView never calls getItemViewType or onBindViewHolder
        // before setLists.
        return lists == null ? 0 : lists.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 gives TYPE_AD and 3 gives TYPE_GALLERY; any other value, such as 1 or 0, gives
        // TYPE_NEW, and that item must then carry an article for binding to work.
        int type = lists.get(position).getType();
        if (type == 2) {
            return TYPE_AD;
        } else if (type == 3) {
            return TYPE_GALLERY;
        }
        return TYPE_NEW;
    }

    /**
     * Article row, bound from layout_carbook_new.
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
            // ButterKnife.bind finds this holder's matching binding class, which throws if any of
            // the seven ids is missing from the row.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Advert row, bound from layout_carbook_ad.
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
     * Album row, bound from layout_carbook_album: its title, picture count and first three pictures.
     */
    class GalleryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewTitle)
        TextView mTextViewTitle;
        @BindView(R.id.textViewCount)
        TextView mTextViewCount;
        @BindView(R.id.imageView1)
        ImageView mImageView1;
        @BindView(R.id.imageView2)
        ImageView mImageView2;
        @BindView(R.id.imageView3)
        ImageView mImageView3;
        @BindView(R.id.ly_album_item)
        LinearLayout lyAlbumItem;

        public GalleryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

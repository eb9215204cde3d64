/*
 * Fills one row per advert from the list given to the constructor, and CommonAdapter calls convert
 * with each row's advert and position.
 */
package cn.belviria.mcb.ui.fragment4;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.belviria.mcb.R;
import cn.belviria.mcb.bean.KVBannerBean;
import cn.belviria.mcb.ui.advertdetail.AdvertDetailActivity;

import com.android.frameproj.library.adapter.CommonAdapter;
import com.android.frameproj.library.adapter.base.ViewHolder;

import java.util.List;

/**
 * The adverts under the owner-services header: picture and title; a tap opens the advert page.
 */
public class AdsAdapter extends CommonAdapter<KVBannerBean.AdvertsBean> {

    public AdsAdapter(Context context, List<KVBannerBean.AdvertsBean> adverts) {
        // The adverts list goes straight to CommonAdapter, and every row is inflated from
        // layout_car_ad.
        super(context, R.layout.layout_car_ad, adverts);
    }

    @Override
    protected void convert(ViewHolder holder, final KVBannerBean.AdvertsBean advertsBean, int position) {
        holder.setText(R.id.tv_ad_title, advertsBean.getTitle());
        holder.setImageUrl(R.id.iv_ad, advertsBean.getMedia_url());
        // The listener captures this row's advert, which is why the parameter is final; a recycled
        // row gets a fresh listener for its new advert on the next convert.
        holder.getView(R.id.ly_ad_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AdvertDetailActivity.class);
                // The jump link travels under the "params" key and the title under "title".
                intent.putExtra("params", advertsBean.getJump_link());
                intent.putExtra("title", advertsBean.getTitle());
                mContext.startActivity(intent);
            }
        });
    }
}

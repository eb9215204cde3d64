/*
 * Pager adapter for an endlessly scrolling banner carousel. getCount reports Integer.MAX_VALUE for
 * a non-empty list, and each page position is folded into the list with position modulo its size,
 * so the pager can move either way far from the ends. instantiateItem builds a full-size ImageView
 * per page and loads the banner image into it. On click, goToActivity opens a screen chosen from
 * the banner's jump type, module id and params.
 */
package cn.belviria.mcb.ui.fragment2;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.belviria.mcb.bean.KVBannerBean;
import cn.belviria.mcb.ui.advertdetail.AdvertDetailActivity;
import cn.belviria.mcb.ui.arcitledetail.ArticleDetailActivity;
import cn.belviria.mcb.ui.cartdetail.CarDetailActivity;
import cn.belviria.mcb.ui.cartlist.CarListActivity;

import com.android.frameproj.library.util.imageloader.ImageLoaderUtil;

import java.util.List;

/**
 * 轮播图adapter
 * 
 */
public class ImageLoopAdapter extends PagerAdapter{

	private ViewPager viewPager;
	private List<KVBannerBean.BannerBean> imgUrlList;
	private Context context;
	/**
	 * Size captured at construction; only getRealCurrentItem uses it, while the other methods read
	 * the list's current size.
	 */
	private int imgSize;

	public ImageLoopAdapter(ViewPager viewPager,
							List<KVBannerBean.BannerBean> imgUrlList) {
		this.viewPager = viewPager;
		context = viewPager.getContext();
		this.imgUrlList = imgUrlList;
		imgSize = imgUrlList.size();
	}

	/**
	 * 获取真正显示的id
	 * @param position
	 */
	public int getRealCurrentItem(int position) {
		// Starts far from position 0 at a multiple of the size. For example, 3 banners and
		// position 1 give 3001, which maps back to banner 1 because 3001 % 3 = 1.
		return imgSize * 1000 + position;
	}

	@Override
	public int getCount() {
		// An empty list reports no pages, which also keeps the modulo in instantiateItem from
		// dividing by zero.
		return imgUrlList.isEmpty() ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the ImageView itself as the page key, so identity comparison is
		// enough.
		return view == object;
	}

	//俩个视图的切换时调用,复用和展示
	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		ImageView imageView = new ImageView(viewPager.getContext());
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		container.addView(imageView);
		// For example, with 4 banners, position 9 shows banner 1.
		int i = position % imgUrlList.size();
		ImageLoaderUtil.getInstance().loadImage(imgUrlList.get(i).getUrl(), imageView);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != imgUrlList && imgUrlList.size() > 0) {
					// Uses the position captured when the page was built, folded against the list
					// size at click time.
					KVBannerBean.BannerBean item = imgUrlList.get(position % imgUrlList.size());
					goToActivity(item);
				}
			}
		});
		return imageView;
	}

	/**
	 * 跳转
	 */
	private void goToActivity(KVBannerBean.BannerBean item) {
		Intent intent = null;
		if (item.getJump_type() == 1){//跳转广告详情
			intent = new Intent(context, AdvertDetailActivity.class);
			intent.putExtra("title", item.getTitle());
			intent.putExtra("params", item.getJump_params());
		}else if (item.getJump_type() == 2){//跳转至模块
			if (item.getJump_module_id() == 1){
				intent = new Intent(context, CarListActivity.class);
				// Module 1 passes the params as a String, unlike the integer extras of the other
				// modules.
				intent.putExtra("bCate", item.getJump_params());
			}
			else if (item.getJump_module_id() == 3){
				intent = new Intent(context, CarListActivity.class);
				// For module ids 3, 2 and 4 the params must be a decimal integer; otherwise
				// Integer.parseInt throws NumberFormatException.
				intent.putExtra("brandId", Integer.parseInt(item.getJump_params()));
			}
			else if (item.getJump_module_id() == 2){
				intent = new Intent(context, CarDetailActivity.class);
				intent.putExtra("carId", Integer.parseInt(item.getJump_params()));
			}
			else if (item.getJump_module_id()==4){
				intent = new Intent(context, ArticleDetailActivity.class);
				intent.putExtra("articleId", Integer.parseInt(item.getJump_params()));
			}
		}
		// banners without a known jump target do nothing on click
		if (intent != null) {
			context.startActivity(intent);
		}
	}
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the page view that instantiateItem added to the container.
		container.removeView((View) object);
	}

}

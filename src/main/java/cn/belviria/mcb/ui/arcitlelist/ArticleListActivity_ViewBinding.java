/*
 * Wires the article-list screen's views into ArticleListActivity fields, sends taps on two of them
 * to the activity's onViewClicked, and undoes all of it in unbind. The one-argument constructor
 * searches the window's decor view. The two-argument constructor does the lookups and sets the
 * listeners, and it keeps the two clickable views so unbind can detach their listeners later.
 * unbind may run only once per binding, because a second call finds target already null and
 * throws.
 */
package cn.belviria.mcb.ui.arcitlelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belviria.mcb.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ArticleListActivity_ViewBinding implements Unbinder {
    /**
     * target is the activity whose fields get filled. unbind sets it to null, and that null is
     * also how unbind knows it has already run.
     */
    private ArticleListActivity target;

    /**
     * These views are kept apart from target.mLyLeft and target.mImgTitleRemove because unbind
     * nulls the activity fields before it removes the click listeners from these views.
     */
    private View lyLeftView;
    private View imgTitleRemoveView;

    @UiThread
    public ArticleListActivity_ViewBinding(ArticleListActivity target) {
        // The whole window decor view is the search root, so every id below must exist somewhere
        // in the activity's content view once that view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArticleListActivity_ViewBinding(final ArticleListActivity target, View source) {
        this.target = target;

        View view;
        // If an id is missing, or its view has another type, findRequiredViewAsType throws an
        // exception that names the field from its description string. A layout change that drops
        // or retypes one of these ids therefore breaks construction instead of leaving a null
        // field.
        target.mRecyclerViewResult = Utils.findRequiredViewAsType(source, R.id.recyclerViewResult, "field 'mRecyclerViewResult'", RecyclerView.class);
        target.mTvEmptyHint = Utils.findRequiredViewAsType(source, R.id.tv_empty_hint, "field 'mTvEmptyHint'", TextView.class);
        target.mLyEmpty = Utils.findRequiredViewAsType(source, R.id.ly_empty, "field 'mLyEmpty'", LinearLayout.class);
        target.mImgTitlrLocation = Utils.findRequiredViewAsType(source, R.id.img_titlr_location, "field 'mImgTitlrLocation'", ImageView.class);
        target.mTvTitleCity = Utils.findRequiredViewAsType(source, R.id.tv_title_city, "field 'mTvTitleCity'", TextView.class);
        // Each clickable view is first found as a plain View, so the same reference can be cast
        // into the field and also given a listener.
        view = Utils.findRequiredView(source, R.id.ly_left, "field 'mLyLeft' and method 'onViewClicked'");
        target.mLyLeft = Utils.castView(view, R.id.ly_left, "field 'mLyLeft'", LinearLayout.class);
        lyLeftView = view;
        // The DebouncingOnClickListener filters clicks that come too close together and passes the
        // rest to doClick. The tapped view is forwarded, so the activity's single onViewClicked
        // can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtTitleSearch = Utils.findRequiredViewAsType(source, R.id.et_title_search, "field 'mEtTitleSearch'", EditText.class);
        // This follows the same pattern as ly_left: find the view, cast it into the field, keep
        // the reference for unbind, then attach a debounced click forwarder.
        view = Utils.findRequiredView(source, R.id.img_title_remove, "field 'mImgTitleRemove' and method 'onViewClicked'");
        target.mImgTitleRemove = Utils.castView(view, R.id.img_title_remove, "field 'mImgTitleRemove'", ImageView.class);
        imgTitleRemoveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLyTitleSearch = Utils.findRequiredViewAsType(source, R.id.ly_title_search, "field 'mLyTitleSearch'", LinearLayout.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mFrameLayoutRight = Utils.findRequiredViewAsType(source, R.id.frame_layout_right, "field 'mFrameLayoutRight'", FrameLayout.class);
        target.mIvMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'mIvMsg'", ImageView.class);
        target.mLyMsg = Utils.findRequiredViewAsType(source, R.id.ly_msg, "field 'mLyMsg'", LinearLayout.class);
        target.mLyRight = Utils.findRequiredViewAsType(source, R.id.ly_right, "field 'mLyRight'", LinearLayout.class);
        target.mLyTitle = Utils.findRequiredViewAsType(source, R.id.ly_title, "field 'mLyTitle'", LinearLayout.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        target.imageViewGoTop = Utils.findRequiredViewAsType(source, R.id.imageViewGoTop, "field 'imageViewGoTop'", ImageView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleListActivity target = this.target;
        // A null target means unbind already ran, so a second call fails loudly instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are reset, so the binding drops its activity
        // reference and any later call hits the check above.
        this.target = null;

        target.mRecyclerViewResult = null;
        target.mTvEmptyHint = null;
        target.mLyEmpty = null;
        target.mImgTitlrLocation = null;
        target.mTvTitleCity = null;
        target.mLyLeft = null;
        target.mEtTitleSearch = null;
        target.mImgTitleRemove = null;
        target.mLyTitleSearch = null;
        target.mTvRight = null;
        target.mFrameLayoutRight = null;
        target.mIvMsg = null;
        target.mLyMsg = null;
        target.mLyRight = null;
        target.mLyTitle = null;
        target.mNestedScrollView = null;
        target.imageViewGoTop = null;
        target.mRefreshLayout = null;

        // Listeners are removed through the views kept in this binding, not through the activity
        // fields, which are already null by this point. The references are then dropped so the
        // binding holds no views.
        lyLeftView.setOnClickListener(null);
        lyLeftView = null;
        imgTitleRemoveView.setOnClickListener(null);
        imgTitleRemoveView = null;
    }
}

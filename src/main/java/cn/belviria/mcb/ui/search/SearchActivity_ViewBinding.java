/*
 * Looks up every view a SearchActivity needs under a given root view and stores each one in a
 * field of the activity. It also routes clicks on three of those views (imgTitleRemove, lyRight
 * and tvClose) to the activity's onViewClicked. The constructor does all lookups and listener
 * wiring in one pass. unbind undoes it by nulling the activity's fields and removing the three
 * listeners through references the binding keeps for itself. A binding can be unbound only once.
 */
package cn.belviria.mcb.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belviria.mcb.R;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills; unbind sets it to null, which is how a second
     * unbind call is detected.
     */
    private SearchActivity target;

    /**
     * These three fields hold the clickable views from construction until unbind, so their
     * listeners can still be detached after the activity's own fields are nulled.
     */
    private View view2131755766;
    private View view2131755753;
    private View view2131755363;

    /**
     * Uses the activity window's decor view as the search root, so the activity's content must
     * already be set or the required lookups below fail.
     */
    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a view of another class makes Utils throw, and the
     * string argument names the field in that error. Fields assigned before a failing lookup stay
     * set, and later ones stay unset.
     */
    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        target.imgTitlrLocation = Utils.findRequiredViewAsType(source, R.id.img_titlr_location, "field 'imgTitlrLocation'", ImageView.class);
        target.tvTitleCity = Utils.findRequiredViewAsType(source, R.id.tv_title_city, "field 'tvTitleCity'", TextView.class);
        target.lyLeft = Utils.findRequiredViewAsType(source, R.id.ly_left, "field 'lyLeft'", LinearLayout.class);
        target.etTitleSearch = Utils.findRequiredViewAsType(source, R.id.et_title_search, "field 'etTitleSearch'", EditText.class);
        View view;
        // A clickable view is fetched once as a plain View and then cast for the field, so the
        // same object gets both the field and the listener.
        view = Utils.findRequiredView(source, R.id.img_title_remove, "field 'imgTitleRemove' and method 'onViewClicked'");
        target.imgTitleRemove = Utils.castView(view, R.id.img_title_remove, "field 'imgTitleRemove'", ImageView.class);
        view2131755766 = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap dispatches once. The activity tells the three views apart
        // by the View argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lyTitleSearch = Utils.findRequiredViewAsType(source, R.id.ly_title_search, "field 'lyTitleSearch'", LinearLayout.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ly_right, "field 'lyRight' and method 'onViewClicked'");
        target.lyRight = Utils.castView(view, R.id.ly_right, "field 'lyRight'", LinearLayout.class);
        view2131755753 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lyTitle = Utils.findRequiredViewAsType(source, R.id.ly_title, "field 'lyTitle'", LinearLayout.class);
        target.rylHotSearch = Utils.findRequiredViewAsType(source, R.id.ryl_hot_search, "field 'rylHotSearch'", RecyclerView.class);
        target.rylHistorySearch = Utils.findRequiredViewAsType(source, R.id.ryl_history_search, "field 'rylHistorySearch'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
        target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
        view2131755363 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlSearchRecord = Utils.findRequiredViewAsType(source, R.id.ll_search_record, "field 'mLlSearchRecord'", LinearLayout.class);
        target.mRecyclerViewResult = Utils.findRequiredViewAsType(source, R.id.recyclerViewResult, "field 'mRecyclerViewResult'", RecyclerView.class);
        target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
        target.lyHistory = Utils.findRequiredViewAsType(source, R.id.ly_history, "field 'lyHistory'", LinearLayout.class);
        target.mTvArticle = Utils.findRequiredViewAsType(source, R.id.tv_article, "field 'mTvArticle'", TextView.class);
        target.mRlArticle = Utils.findRequiredViewAsType(source, R.id.rl_article, "field 'mRlArticle'", RelativeLayout.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.tvEmptyHint = Utils.findRequiredViewAsType(source, R.id.tv_empty_hint, "field 'tvEmptyHint'", TextView.class);
        target.lyEmpty = Utils.findRequiredViewAsType(source, R.id.ly_empty, "field 'lyEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgTitlrLocation = null;
        target.tvTitleCity = null;
        target.lyLeft = null;
        target.etTitleSearch = null;
        target.imgTitleRemove = null;
        target.lyTitleSearch = null;
        target.tvRight = null;
        target.lyRight = null;
        target.lyTitle = null;
        target.rylHotSearch = null;
        target.rylHistorySearch = null;
        target.tvClose = null;
        target.mLlSearchRecord = null;
        target.mRecyclerViewResult = null;
        target.mRlContent = null;
        target.lyHistory = null;
        target.mTvArticle = null;
        target.mRlArticle = null;
        target.img = null;
        target.tvEmptyHint = null;
        target.lyEmpty = null;

        // Listeners are removed through the binding's own view references because the activity
        // fields above are already null, and this leaves no listener on a view that still points
        // at the activity.
        view2131755766.setOnClickListener(null);
        view2131755766 = null;
        view2131755753.setOnClickListener(null);
        view2131755753 = null;
        view2131755363.setOnClickListener(null);
        view2131755363 = null;
    }
}

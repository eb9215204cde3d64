/*
 * Binds the views of Fragment2's layout to its fields and wires click handling, and unbind undoes
 * all of it. The constructor looks up each view by id in the given root view; a missing id or a
 * wrong type fails there with a message naming the field. The go-top image calls mImageViewGoTop.
 * The search box, the search bar and the message area all call onViewClicked with the clicked
 * view, so that method has to tell them apart by the view it receives. unbind may run only once,
 * and afterwards the fragment's view fields are null.
 */
package cn.belviria.mcb.ui.fragment2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belviria.mcb.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Fragment2_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks the binding as already released.
     */
    private Fragment2 target;

    /**
     * The four clickable views are kept only so unbind can remove their listeners.
     */
    private View imageViewGoTopView;
    private View etTitleSearchView;
    private View lyTitleSearchView;
    private View lyMsgView;

    @UiThread
    public Fragment2_ViewBinding(final Fragment2 target, View source) {
        this.target = target;

        target.mRecyclerViewNews = Utils.findRequiredViewAsType(source, R.id.recyclerViewNews, "field 'mRecyclerViewNews'", RecyclerView.class);
        // The description string goes into the failure message if the view is missing.
        View view = Utils.findRequiredView(source, R.id.imageViewGoTop, "field 'mImageViewGoTop' and method 'mImageViewGoTop'");

        target.mImageViewGoTop = Utils.castView(view, R.id.imageViewGoTop, "field 'mImageViewGoTop'", ImageView.class);
        imageViewGoTopView = view;
        // DebouncingOnClickListener ignores further clicks until the earlier one has been handled,
        // so a quick double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.mImageViewGoTop();
            }
        });

        view = Utils.findRequiredView(source, R.id.et_title_search, "field 'etTitleSearch' and method 'onViewClicked'");
        target.etTitleSearch = Utils.castView(view, R.id.et_title_search, "field 'etTitleSearch'", EditText.class);
        etTitleSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.imgTitleRemove = Utils.findRequiredViewAsType(source, R.id.img_title_remove, "field 'imgTitleRemove'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ly_title_search, "field 'lyTitleSearch' and method 'onViewClicked'");
        target.lyTitleSearch = Utils.castView(view, R.id.ly_title_search, "field 'lyTitleSearch'", LinearLayout.class);
        lyTitleSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.lyTitle = Utils.findRequiredViewAsType(source, R.id.ly_title, "field 'lyTitle'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ly_msg, "field 'lyMsg' and method 'onViewClicked'");
        target.lyMsg = Utils.castView(view, R.id.ly_msg, "field 'lyMsg'", LinearLayout.class);
        lyMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.imgMsg = Utils.findRequiredViewAsType(source, R.id.img_msg, "field 'imgMsg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Fragment2 target = this.target;
        // A second unbind fails here instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerViewNews = null;
        target.mImageViewGoTop = null;
        target.etTitleSearch = null;
        target.imgTitleRemove = null;
        target.lyTitleSearch = null;
        target.lyTitle = null;
        target.refreshLayout = null;
        target.lyMsg = null;
        target.imgMsg = null;

        // Removing the listeners drops the views' references to the anonymous handlers, which hold
        // the fragment.
        imageViewGoTopView.setOnClickListener(null);
        imageViewGoTopView = null;
        etTitleSearchView.setOnClickListener(null);
        etTitleSearchView = null;
        lyTitleSearchView.setOnClickListener(null);
        lyTitleSearchView = null;
        lyMsgView.setOnClickListener(null);
        lyMsgView = null;
    }
}

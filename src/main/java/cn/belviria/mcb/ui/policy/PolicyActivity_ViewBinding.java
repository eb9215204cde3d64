/*
 * Binds the views of PolicyActivity's layout into the activity's fields and wires the left header
 * area's click to its onViewClicked method. Each lookup is required: a missing id or wrong view
 * type makes binding fail with a message naming the field. unbind reverses this by clearing every
 * field and the click listener, and it may run only once.
 */
package cn.belviria.mcb.ui.policy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belviria.mcb.R;

public class PolicyActivity_ViewBinding implements Unbinder {
    private PolicyActivity target;

    /**
     * Kept only so unbind can remove the click listener from this exact view after the activity's
     * field has been cleared.
     */
    private View lyLeftView;

    @UiThread
    public PolicyActivity_ViewBinding(PolicyActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups will fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PolicyActivity_ViewBinding(final PolicyActivity target, View source) {
        this.target = target;

        View view;
        target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
        // This one view serves both a field and a click handler, so it is looked up once and then
        // cast, rather than fetched twice.
        view = Utils.findRequiredView(source, R.id.ly_left, "field 'lyLeft' and method 'onViewClicked'");
        target.lyLeft = Utils.castView(view, R.id.ly_left, "field 'lyLeft'", LinearLayout.class);
        lyLeftView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
        target.lyRightImg = Utils.findRequiredViewAsType(source, R.id.ly_right_img, "field 'lyRightImg'", LinearLayout.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.imgTextImg = Utils.findRequiredViewAsType(source, R.id.img_text_img, "field 'imgTextImg'", ImageView.class);
        target.lyRightText = Utils.findRequiredViewAsType(source, R.id.ly_right_text, "field 'lyRightText'", LinearLayout.class);
        target.lyRight = Utils.findRequiredViewAsType(source, R.id.ly_right, "field 'lyRight'", LinearLayout.class);
        target.lyTitle = Utils.findRequiredViewAsType(source, R.id.ly_title, "field 'lyTitle'", LinearLayout.class);
        target.tvGrayLine = Utils.findRequiredViewAsType(source, R.id.tv_gray_line, "field 'tvGrayLine'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PolicyActivity target = this.target;
        // A second unbind call throws here instead of silently clearing already-null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are cleared, so this binding holds no reference
        // to the activity afterwards.
        this.target = null;

        target.imgLeft = null;
        target.lyLeft = null;
        target.title = null;
        target.imgRight = null;
        target.lyRightImg = null;
        target.tvRight = null;
        target.imgTextImg = null;
        target.lyRightText = null;
        target.lyRight = null;
        target.lyTitle = null;
        target.tvGrayLine = null;
        target.webView = null;

        // Removing the listener stops the view from keeping the inner class, and through it the
        // activity, alive.
        lyLeftView.setOnClickListener(null);
        lyLeftView = null;
    }
}

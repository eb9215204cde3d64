/*
 * Finds every view SettingActivity needs under a root view and stores each one in the activity's
 * fields. It wires six click targets: lyLeft, lyClear, lyAbout and lyLoginOut call onViewClicked
 * with the clicked view, mLyModifyPasswd calls the activity method of the same name, and lyMask
 * calls hidePopView. The constructor binds everything in one pass. unbind nulls the fields and
 * removes the six listeners through references the binding keeps. A second unbind throws.
 */
package cn.belviria.mcb.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belviria.mcb.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the null check there turns a repeated unbind into an
     * IllegalStateException.
     */
    private SettingActivity target;

    /**
     * These six fields keep the clickable views so unbind can still detach their listeners after
     * the activity's own fields are nulled.
     */
    private View view2131755751;
    private View view2131755235;
    private View view2131755236;
    private View view2131755405;
    private View view2131755403;
    private View view2131755312;

    /**
     * Searches from the window's decor view, so the layout must be set before this runs.
     */
    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException when the id is absent or the view has
     * another class, and the string argument names the field. Fields bound before a failing lookup
     * stay set.
     */
    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
        View view;
        // lyLeft is both stored and given a listener, so it is fetched once as View and cast, and
        // one object serves both.
        view = Utils.findRequiredView(source, R.id.ly_left, "field 'lyLeft' and method 'onViewClicked'");
        target.lyLeft = Utils.castView(view, R.id.ly_left, "field 'lyLeft'", LinearLayout.class);
        view2131755751 = view;
        // DebouncingOnClickListener ignores clicks until it re-enables itself on the main thread,
        // so rapid repeated taps dispatch one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The plain lookups that follow get no listener, so they need no binding field of their
        // own for unbind.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
        target.lyRightImg = Utils.findRequiredViewAsType(source, R.id.ly_right_img, "field 'lyRightImg'", LinearLayout.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.imgTextImg = Utils.findRequiredViewAsType(source, R.id.img_text_img, "field 'imgTextImg'", ImageView.class);
        target.lyRightText = Utils.findRequiredViewAsType(source, R.id.ly_right_text, "field 'lyRightText'", LinearLayout.class);
        target.lyRight = Utils.findRequiredViewAsType(source, R.id.ly_right, "field 'lyRight'", LinearLayout.class);
        target.lyTitle = Utils.findRequiredViewAsType(source, R.id.ly_title, "field 'lyTitle'", LinearLayout.class);
        target.tvGrayLine = Utils.findRequiredViewAsType(source, R.id.tv_gray_line, "field 'tvGrayLine'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ly_clear, "field 'lyClear' and method 'onViewClicked'");
        target.lyClear = Utils.castView(view, R.id.ly_clear, "field 'lyClear'", LinearLayout.class);
        view2131755235 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_about, "field 'lyAbout' and method 'onViewClicked'");
        target.lyAbout = Utils.castView(view, R.id.ly_about, "field 'lyAbout'", LinearLayout.class);
        view2131755236 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_login_out, "field 'lyLoginOut' and method 'onViewClicked'");
        target.lyLoginOut = Utils.castView(view, R.id.ly_login_out, "field 'lyLoginOut'", LinearLayout.class);
        view2131755405 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Unlike the four onViewClicked targets, this view and lyMask call activity methods that
        // take no argument, so the clicked view is not passed on.
        view = Utils.findRequiredView(source, R.id.ly_modify_passwd, "field 'mLyModifyPasswd' and method 'mLyModifyPasswd'");
        target.mLyModifyPasswd = Utils.castView(view, R.id.ly_modify_passwd, "field 'mLyModifyPasswd'", LinearLayout.class);
        view2131755403 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mLyModifyPasswd();
            }
        });
        target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ly_mask, "field 'lyMask' and method 'hidePopView'");
        target.lyMask = Utils.castView(view, R.id.ly_mask, "field 'lyMask'", LinearLayout.class);
        view2131755312 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hidePopView();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
        target.lyClear = null;
        target.lyAbout = null;
        target.lyLoginOut = null;
        target.mLyModifyPasswd = null;
        target.mTv1 = null;
        target.lyMask = null;

        // Listeners are detached through the binding's own references because the activity fields
        // were already nulled above.
        view2131755751.setOnClickListener(null);
        view2131755751 = null;
        view2131755235.setOnClickListener(null);
        view2131755235 = null;
        view2131755236.setOnClickListener(null);
        view2131755236 = null;
        view2131755405.setOnClickListener(null);
        view2131755405 = null;
        view2131755403.setOnClickListener(null);
        view2131755403 = null;
        view2131755312.setOnClickListener(null);
        view2131755312 = null;
    }
}

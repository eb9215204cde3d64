/*
 * Looks up MainActivity's tab bar views by id and stores them into the activity's fields, then
 * clears those fields again on unbind. Each lookup throws if its id is absent from the source
 * view, so the layout must already be inflated when the binding is made. A binding can be unbound
 * only once.
 */
package cn.belviria.mcb.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belviria.mcb.R;

/**
 * Binds MainActivity's tab bar: the radio group and its five tab buttons.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mRgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'mRgMain'", RadioGroup.class);
    target.mRbTab1 = Utils.findRequiredViewAsType(source, R.id.rb_tab1, "field 'mRbTab1'", RadioButton.class);
    target.mRbTab2 = Utils.findRequiredViewAsType(source, R.id.rb_tab2, "field 'mRbTab2'", RadioButton.class);
    target.mRbTab3 = Utils.findRequiredViewAsType(source, R.id.rb_tab3, "field 'mRbTab3'", RadioButton.class);
    target.mRbTab4 = Utils.findRequiredViewAsType(source, R.id.rb_tab4, "field 'mRbTab4'", RadioButton.class);
    target.mRbTab5 = Utils.findRequiredViewAsType(source, R.id.rb_tab5, "field 'mRbTab5'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds the target already nulled and throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRgMain = null;
    target.mRbTab1 = null;
    target.mRbTab2 = null;
    target.mRbTab3 = null;
    target.mRbTab4 = null;
    target.mRbTab5 = null;
  }
}

/*
 * Looks up the personal-data activity's views by id inside a root view, stores them in the
 * activity's fields, and wires four clickable views to the activity's click methods. Construction
 * must happen after the activity's layout is in place, because every lookup is required. unbind
 * reverses the work: it clears the activity's view fields and removes the listeners. A second
 * unbind throws.
 */
package cn.belviria.mcb.ui.personaldata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belviria.mcb.R;

public class PersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is what makes a second unbind throw.
   */
  private PersonalDataActivity target;

  /**
   * The click-bound views are kept here rather than on the activity, so that unbind can detach
   * their listeners later.
   */
  private View rlSexView;
  private View rlBirthdayView;
  private View rlProfileView;
  private View btnTelephoneCounselingView;

  @UiThread
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole window. The
    // content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or its view is not of the given
    // class. The quoted string names the field in that error.
    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    target.mLyLeft = Utils.findRequiredViewAsType(source, R.id.ly_left, "field 'mLyLeft'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    target.mLyRightImg = Utils.findRequiredViewAsType(source, R.id.ly_right_img, "field 'mLyRightImg'", LinearLayout.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mImgTextImg = Utils.findRequiredViewAsType(source, R.id.img_text_img, "field 'mImgTextImg'", ImageView.class);
    target.mLyRightText = Utils.findRequiredViewAsType(source, R.id.ly_right_text, "field 'mLyRightText'", LinearLayout.class);
    target.mLyRight = Utils.findRequiredViewAsType(source, R.id.ly_right, "field 'mLyRight'", LinearLayout.class);
    target.mLyTitle = Utils.findRequiredViewAsType(source, R.id.ly_title, "field 'mLyTitle'", LinearLayout.class);
    target.mTvGrayLine = Utils.findRequiredViewAsType(source, R.id.tv_gray_line, "field 'mTvGrayLine'", TextView.class);
    target.mImgUserHeader = Utils.findRequiredViewAsType(source, R.id.img_user_header, "field 'mImgUserHeader'", ImageView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // Bound with class EditText, so the view under tv_realname in the layout must be an EditText
    // or a subclass of it.
    target.mTvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'mTvRealname'", EditText.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.mEtNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mEtNickname'", EditText.class);
    target.mEtHobby = Utils.findRequiredViewAsType(source, R.id.et_hobby, "field 'mEtHobby'", EditText.class);
    // One local is reused for each clickable lookup before the view is copied into its own field.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'mRlSex'");
    rlSexView = view;
    // Butterknife's debouncing listener ignores further clicks until the current one has been
    // handed back to the main thread. A fast double tap therefore calls mRlSex once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the final constructor parameter rather than the field, so the listener
        // keeps working until unbind removes it.
        target.mRlSex();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_birthday, "method 'mRlBirthday'");
    rlBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mRlBirthday();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_profile, "method 'mRlProfile'");
    rlProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mRlProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_telephone_counseling, "method 'mBtnTelephoneCounseling'");
    btnTelephoneCounselingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mBtnTelephoneCounseling();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and nulls the field before clearing anything. A repeated call then
    // sees null and fails at once instead of clearing twice.
    PersonalDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from holding views after unbinding.
    target.mImgLeft = null;
    target.mLyLeft = null;
    target.mTitle = null;
    target.mImgRight = null;
    target.mLyRightImg = null;
    target.mTvRight = null;
    target.mImgTextImg = null;
    target.mLyRightText = null;
    target.mLyRight = null;
    target.mLyTitle = null;
    target.mTvGrayLine = null;
    target.mImgUserHeader = null;
    target.mTvPhone = null;
    target.mTvRealname = null;
    target.mTvSex = null;
    target.mTvBirthday = null;
    target.mEtNickname = null;
    target.mEtHobby = null;

    // Each listener is an anonymous class holding the activity. Removing it breaks the link from
    // the view back to the activity.
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    rlBirthdayView.setOnClickListener(null);
    rlBirthdayView = null;
    rlProfileView.setOnClickListener(null);
    rlProfileView = null;
    btnTelephoneCounselingView.setOnClickListener(null);
    btnTelephoneCounselingView = null;
  }
}

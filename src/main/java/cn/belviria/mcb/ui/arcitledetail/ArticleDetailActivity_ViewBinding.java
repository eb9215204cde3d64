/*
 * Looks up the article screen's views under a root view, casts each to its field's class and
 * assigns it to ArticleDetailActivity, throwing if an id is missing or its view is of another
 * class. Views that also take clicks are looked up once, kept in one of the numbered view fields
 * and given a debouncing listener. unbind nulls every named field first, then removes those
 * listeners through the kept references.
 */
package cn.belviria.mcb.ui.arcitledetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belviria.mcb.R;

/**
 * Binds the article screen's views into its fields and routes the seven @OnClick ids (ly_left,
 * ly_write_comment, et_write_conment, ly_comment, fy_comment_count, ly_article_praise, ly_share) to
 * onViewClicked. unbind reverses both.
 */
public class ArticleDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private ArticleDetailActivity target;

  /**
   * The seven view fields below hold, in declaration order, the views with ids ly_left,
   * fy_comment_count, ly_article_praise, ly_comment, ly_share, et_write_conment and
   * ly_write_comment, so unbind can detach their listeners after the named fields are cleared.
   */
  private View view2131755751;

  private View view2131755258;

  private View view2131755260;

  private View view2131755257;

  private View view2131755262;

  private View view2131755256;

  private View view2131755249;

  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
    // Delegates to the two-argument constructor with the window's decor view as the search root,
    // so this form works only once the activity's layout is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when the id is absent under source; the quoted text
    // names the field so the error points at it.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The id nestedScrollView is cast to LinearLayout while scrollView is cast to
    // NestedScrollView; a layout that puts another class under either id makes this constructor
    // throw.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.tv_article_title, "field 'tvArticleTitle'", TextView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.tvAuthorReading = Utils.findRequiredViewAsType(source, R.id.tv_author_reading, "field 'tvAuthorReading'", TextView.class);
    target.tvAuthorTime = Utils.findRequiredViewAsType(source, R.id.tv_author_time, "field 'tvAuthorTime'", TextView.class);
    target.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tvPraiseCount'", TextView.class);
    target.tvArticleInfo = Utils.findRequiredViewAsType(source, R.id.tv_article_info, "field 'tvArticleInfo'", TextView.class);
    target.imgAuthorHeader = Utils.findRequiredViewAsType(source, R.id.img_author_header, "field 'imgAuthorHeader'", ImageView.class);
    target.imgAuthorPraise = Utils.findRequiredViewAsType(source, R.id.img_author_praise, "field 'imgAuthorPraise'", ImageView.class);
    target.imgArticlePraise = Utils.findRequiredViewAsType(source, R.id.img_article_praise, "field 'imgArticlePraise'", ImageView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    // Found as a plain View because the reference serves three uses: the lyLeft field, the kept
    // field for unbind, and the listener target.
    view = Utils.findRequiredView(source, R.id.ly_left, "field 'lyLeft' and method 'onViewClicked'");
    target.lyLeft = Utils.castView(view, R.id.ly_left, "field 'lyLeft'", LinearLayout.class);
    view2131755751 = view;
    // The listener passes the clicked view to onViewClicked, so the activity tells the seven
    // sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lyTitle = Utils.findRequiredViewAsType(source, R.id.ly_title, "field 'lyTitle'", LinearLayout.class);
    target.tvGrayLine = Utils.findRequiredViewAsType(source, R.id.tv_gray_line, "field 'tvGrayLine'", TextView.class);
    target.lyRightImg = Utils.findRequiredViewAsType(source, R.id.ly_right_img, "field 'lyRightImg'", LinearLayout.class);
    target.lyRightText = Utils.findRequiredViewAsType(source, R.id.ly_right_text, "field 'lyRightText'", LinearLayout.class);
    target.lyRight = Utils.findRequiredViewAsType(source, R.id.ly_right, "field 'lyRight'", LinearLayout.class);
    target.imgTextImg = Utils.findRequiredViewAsType(source, R.id.img_text_img, "field 'imgTextImg'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.ryComment = Utils.findRequiredViewAsType(source, R.id.ry_comment, "field 'ryComment'", RelativeLayout.class);
    // fy_comment_count follows the same pattern: find, cast to FrameLayout, keep, then attach the
    // listener; a view of another class makes castView throw.
    view = Utils.findRequiredView(source, R.id.fy_comment_count, "field 'fyCommentCount' and method 'onViewClicked'");
    target.fyCommentCount = Utils.castView(view, R.id.fy_comment_count, "field 'fyCommentCount'", FrameLayout.class);
    view2131755258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All debounced listeners share one enabled flag, so a click on ly_article_praise also blocks
    // a click on any other bound view until the main thread re-enables them.
    view = Utils.findRequiredView(source, R.id.ly_article_praise, "field 'lyArticlePraise' and method 'onViewClicked'");
    target.lyArticlePraise = Utils.castView(view, R.id.ly_article_praise, "field 'lyArticlePraise'", LinearLayout.class);
    view2131755260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_comment, "field 'lyComment' and method 'onViewClicked'");
    target.lyComment = Utils.castView(view, R.id.ly_comment, "field 'lyComment'", LinearLayout.class);
    view2131755257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ly_share is bound like the others; all seven listeners call the same onViewClicked, which
    // must branch on the view's id.
    view = Utils.findRequiredView(source, R.id.ly_share, "field 'lyShare' and method 'onViewClicked'");
    target.lyShare = Utils.castView(view, R.id.ly_share, "field 'lyShare'", LinearLayout.class);
    view2131755262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lyCommentEmpty = Utils.findRequiredViewAsType(source, R.id.ly_comment_empty, "field 'lyCommentEmpty'", LinearLayout.class);
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // et_write_conment is an EditText but takes a click listener like the layouts, so taps on the
    // input reach onViewClicked too.
    view = Utils.findRequiredView(source, R.id.et_write_conment, "field 'etWriteConment' and method 'onViewClicked'");
    target.etWriteConment = Utils.castView(view, R.id.et_write_conment, "field 'etWriteConment'", EditText.class);
    view2131755256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ly_write_comment is the last clickable view bound, and the last one unbind detaches.
    view = Utils.findRequiredView(source, R.id.ly_write_comment, "field 'lyWriteComment' and method 'onViewClicked'");
    target.lyWriteComment = Utils.castView(view, R.id.ly_write_comment, "field 'lyWriteComment'", LinearLayout.class);
    view2131755249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lyCommentTitle = Utils.findRequiredViewAsType(source, R.id.ly_comment_title, "field 'lyCommentTitle'", LinearLayout.class);
    // lyMain is the final lookup; if any earlier lookup throws, the fields already assigned stay
    // set and no Unbinder exists, because the constructor never returned.
    target.lyMain = Utils.findRequiredViewAsType(source, R.id.ly_main, "field 'lyMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailActivity target = this.target;
    // A second call finds target null and throws IllegalStateException, so each binding can be
    // undone only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared through the local copy before the field writes, so the check above catches any later
    // call.
    this.target = null;

    // Fields are nulled in the order they were bound, clickable ones included, so the activity
    // holds no bound views after unbind.
    target.title = null;
    target.tvTitle = null;
    target.mRefreshLayout = null;
    target.nestedScrollView = null;
    target.scrollView = null;
    target.recyclerView = null;
    target.tvArticleTitle = null;
    target.tvAuthorName = null;
    target.tvCommentCount = null;
    target.tvAuthorReading = null;
    target.tvAuthorTime = null;
    target.tvPraiseCount = null;
    target.tvArticleInfo = null;
    target.imgAuthorHeader = null;
    target.imgAuthorPraise = null;
    target.imgArticlePraise = null;
    target.imgRight = null;
    target.lyLeft = null;
    target.lyTitle = null;
    target.tvGrayLine = null;
    target.lyRightImg = null;
    target.lyRightText = null;
    target.lyRight = null;
    target.imgTextImg = null;
    target.tvRight = null;
    target.imgLeft = null;
    target.ryComment = null;
    target.fyCommentCount = null;
    target.lyArticlePraise = null;
    target.lyComment = null;
    target.lyShare = null;
    target.lyCommentEmpty = null;
    target.mCheckbox = null;
    target.mLlContent = null;
    target.webView = null;
    target.etWriteConment = null;
    target.lyWriteComment = null;
    target.lyCommentTitle = null;
    target.lyMain = null;

    // Listeners are removed through the kept views because the matching fields on target are
    // already null; each kept field is then cleared too.
    view2131755751.setOnClickListener(null);
    view2131755751 = null;
    view2131755258.setOnClickListener(null);
    view2131755258 = null;
    view2131755260.setOnClickListener(null);
    view2131755260 = null;
    view2131755257.setOnClickListener(null);
    view2131755257 = null;
    view2131755262.setOnClickListener(null);
    view2131755262 = null;
    view2131755256.setOnClickListener(null);
    view2131755256 = null;
    view2131755249.setOnClickListener(null);
    // After this the binding holds neither views nor the activity.
    view2131755249 = null;
  }
}

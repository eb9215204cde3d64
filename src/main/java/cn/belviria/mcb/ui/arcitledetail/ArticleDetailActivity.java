/*
 * Shows one article in a scrolling page: a header with author, counts and praise state, the
 * article body rendered in a WebView, and a list of comments below it. onResume and
 * pull-to-refresh ask the injected presenter for the detail and the comment list, and its success
 * callbacks fill the views, rebuild the comment adapter and store the share fields. A bottom popup
 * editor is used both for new comments and for replies; parentId, set when the popup opens,
 * decides which one submit sends. After the web page finishes loading, a delayed handler records
 * where the comment header sits, so the comment-count button can scroll there. Praise, comment and
 * share actions go through the presenter or the share library and come back through the view
 * callbacks.
 */
package cn.belviria.mcb.ui.arcitledetail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belviria.mcb.R;
import cn.belviria.mcb.bean.ArticleDetail;
import cn.belviria.mcb.bean.CommentBean;
import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.util.DimensUtils;
import cn.belviria.mcb.util.SPUtil;
import cn.belviria.mcb.util.SystemUtil;

import com.android.frameproj.library.adapter.CommonAdapter;
import com.android.frameproj.library.adapter.base.ViewHolder;
import com.android.frameproj.library.util.ToastUtil;
import com.android.frameproj.library.util.imageloader.ImageLoaderUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.example.zhouwei.library.CustomPopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as both the MVP view for ArticleDetailContract and the click listener for the popup's
 * cancel and submit buttons, which is why onClick and onViewClicked both exist.
 */
public class ArticleDetailActivity extends BaseActivity implements View.OnClickListener, ArticleDetailContract.View {

    @Inject
    ArticleDetailPresenter mPresenter;
    @Inject
    SPUtil mSputil;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.nestedScrollView)
    LinearLayout nestedScrollView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_article_title)
    TextView tvArticleTitle;
    @BindView(R.id.tv_author_name)
    TextView tvAuthorName;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.tv_author_reading)
    TextView tvAuthorReading;
    @BindView(R.id.tv_author_time)
    TextView tvAuthorTime;
    @BindView(R.id.tv_praise_count)
    TextView tvPraiseCount;
    @BindView(R.id.tv_article_info)
    TextView tvArticleInfo;
    @BindView(R.id.img_author_header)
    ImageView imgAuthorHeader;
    @BindView(R.id.img_author_praise)
    ImageView imgAuthorPraise;
    @BindView(R.id.img_article_praise)
    ImageView imgArticlePraise;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.ly_left)
    LinearLayout lyLeft;
    @BindView(R.id.ly_title)
    LinearLayout lyTitle;
    @BindView(R.id.tv_gray_line)
    TextView tvGrayLine;
    @BindView(R.id.ly_right_img)
    LinearLayout lyRightImg;
    @BindView(R.id.ly_right_text)
    LinearLayout lyRightText;
    @BindView(R.id.ly_right)
    LinearLayout lyRight;
    @BindView(R.id.img_text_img)
    ImageView imgTextImg;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.ry_comment)
    RelativeLayout ryComment;

    @BindView(R.id.fy_comment_count)
    FrameLayout fyCommentCount;
    @BindView(R.id.ly_article_praise)
    LinearLayout lyArticlePraise;
    @BindView(R.id.ly_comment)
    LinearLayout lyComment;
    @BindView(R.id.ly_share)
    LinearLayout lyShare;
    @BindView(R.id.ly_comment_empty)
    LinearLayout lyCommentEmpty;
    @BindView(R.id.checkbox)
    CheckBox mCheckbox;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.et_write_conment)
    EditText etWriteConment;
    @BindView(R.id.ly_write_comment)
    LinearLayout lyWriteComment;
    @BindView(R.id.ly_comment_title)
    LinearLayout lyCommentTitle;
    @BindView(R.id.ly_main)
    LinearLayout lyMain;
    private List<CommentBean> comments = new ArrayList<>();

    /**
     * Read from the "articleId" intent extra; stays -1 if the extra is absent, and that value is
     * still passed to every presenter request.
     */
    private int articleId = -1;

    /**
     * The popup editor and its child views are created once in initPopUpWindow and reused for
     * every new comment and reply.
     */
    private CustomPopWindow mCustomPopWindow;
    private View popView;
    private TextView tvCancel;
    private TextView tvSubmit;
    private EditText etTxt;
    private TextView tvStrCount;
    private CommonAdapter mAdapter;

    /**
     * Guards against sending a second article praise request; set from the loaded detail and
     * flipped to true on praise success.
     */
    private boolean isArticlePrised = false;
    /**
     * Parent comment id for the next submit: -1 means a top-level comment, any other value is the
     * id of the comment being replied to.
     */
    private int parentId = -1;
    /**
     * Stays null until popupHandler runs after the page loads, so the comment-count button does
     * nothing before then.
     */
    private int[] mLocation;

    /**
     * Copied from the last loaded detail and read later by onShare2; all four are null until the
     * first detail arrives.
     */
    private String mShare_url;
    private String mDesc;
    private String mTitle;
    private String mCover_img;

    @Override
    public int initContentView() {
        return R.layout.activity_article_detail;
    }

    @Override
    public void initInjector() {
        // Builds the Dagger component from the application and activity components and fills the
        // @Inject fields (presenter and SPUtil) of this activity.
        DaggerArticleDetailComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        // The view is attached before any load is started, so presenter results have a view to
        // report to.
        mPresenter.attachView(this);
        articleId = getIntent().getIntExtra("articleId", -1);
        // Resize mode shrinks the window when the keyboard opens, so the layout is laid out again
        // above the keyboard instead of being covered by it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initPopUpWindow();
        title.setText("");
        imgTextImg.setVisibility(View.GONE);
        initWebView();
        // Only pull-down refresh is used; the comment list loads in a single request, so paging up
        // is switched off.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh reloads both detail and comments; each success callback calls
                // finishRefresh, so the spinner stops at whichever reply arrives first.
                mPresenter.loadDetailInfo(articleId);
                mPresenter.loadCommentList(articleId);
            }
        });
        // The list sits inside the outer NestedScrollView, so its own nested scrolling is turned
        // off and the page scrolls as one piece.
        recyclerView.setNestedScrollingEnabled(false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in initUiAndListener means the data is also refetched each time
        // the user comes back to this screen.
        mPresenter.loadDetailInfo(articleId);
        mPresenter.loadCommentList(articleId);
    }


    private void initPopUpWindow() {

        // The popup is full width and wraps its content height, and dims the background to 0.7
        // alpha while it is shown.
        popView = LayoutInflater.from(this).inflate(R.layout.popup_slide_from_bottom, null);
        CustomPopWindow.PopupWindowBuilder popupWindowBuilder = new CustomPopWindow.PopupWindowBuilder(this);
        mCustomPopWindow = popupWindowBuilder.setView(popView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBgDarkAlpha(0.7f)
                .create();

        tvCancel = (TextView) popView.findViewById(R.id.tv_cancel);
        tvSubmit = (TextView) popView.findViewById(R.id.tv_submit);
        etTxt = (EditText) popView.findViewById(R.id.et_txt);
        tvStrCount = (TextView) popView.findViewById(R.id.tv_count);

        tvCancel.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        popView.findViewById(R.id.tv_submit).setOnClickListener(this);
        // Submit starts greyed and not clickable; the text watcher below turns it on only once the
        // field holds something other than whitespace.
        tvSubmit.setClickable(false);
        tvSubmit.setTextColor(getResources().getColor(R.color.md_grey_400));
        etTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Emptiness is checked on the trimmed text, so a body of only spaces keeps submit
                // disabled.
                if (!TextUtils.isEmpty(etTxt.getText().toString().trim())) {
                    tvSubmit.setClickable(true);
                    tvSubmit.setTextColor(getResources().getColor(R.color.blue));
                } else {
                    tvSubmit.setClickable(false);
                    tvSubmit.setTextColor(getResources().getColor(R.color.md_grey_400));
                }
                // The counter shows the untrimmed length against 500, for example "12/500" after
                // typing twelve characters including spaces.
                tvStrCount.setText(etTxt.getText().toString().length() + "/500");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Opens the keyboard when the popup's text field gains focus and closes it when focus
        // leaves.
        etTxt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (!hasFocus) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                } else {
                    imm.showSoftInput(v, 0);
                }
            }
        });

    }

    /**
     * Builds a new adapter around the given list every time comments load, replacing any earlier
     * adapter; each row binds one CommentBean and wires its praise and reply buttons.
     */
    private void initRecyleView(List<CommentBean> comments) {

        mAdapter = new CommonAdapter<CommentBean>(this, R.layout.layout_commeng_item, comments) {
            @Override
            protected void convert(ViewHolder holder, final CommentBean commentBean, final int position) {

                // Loads the commenter's avatar as a circle, with the tourist image as placeholder.
                ImageLoaderUtil.getInstance().loadCircleImage(commentBean.getAvatar(), R.mipmap.img_tourist, (ImageView) holder.getView(R.id.img_comment_header));
                holder.setText(R.id.tv_comment_name, commentBean.getNickname());
                holder.setText(R.id.tv_praise_count, commentBean.getZan_count() + "");
                holder.setText(R.id.tv_time, commentBean.getComment_time());
                holder.setText(R.id.tv_comment_content, commentBean.getContent());
                final ImageView imgPrise = holder.getView(R.id.img_praise);
                final ImageView imgComment = holder.getView(R.id.img_comment);
                final TextView tvComment = holder.getView(R.id.tv_comment);
                final TextView tvPraise = holder.getView(R.id.tv_praise);

                // The icon shows whether the current user has already praised this comment.
                if (commentBean.isIs_user_zan()) {
                    imgPrise.setImageDrawable(getResources().getDrawable(R.mipmap.icon_article_comment_praised));

                } else {
                    imgPrise.setImageDrawable(getResources().getDrawable(R.mipmap.icon_article_comment_praise));
                }

                // A non-null parent nickname marks the comment as a reply, so the quoted parent
                // block is shown; otherwise the block is hidden.
                if (commentBean.getFather().getNickname() != null) {
                    holder.getView(R.id.ly_father_comment).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_father_reviewer, commentBean.getFather().getNickname());
                    holder.setText(R.id.tv_father_comment, commentBean.getFather().getContent());

                    final TextView tvContent = holder.getView(R.id.tv_father_comment);
                    final TextView tvPackUp = holder.getView(R.id.tv_packup);
                    // Estimated width of the quoted text: screen width minus 15dp margins on both
                    // sides, a 38dp avatar and three 10dp gaps. On a 1080px screen at density 3:
                    // 1080 - 90 - 114 - 90 = 786px.
                    int tvWidth = DimensUtils.getScreenWidthPixels(ArticleDetailActivity.this) - (int) DimensUtils.dpToPixel(15) * 2 - (int) DimensUtils.dpToPixel(38) - (int) DimensUtils.dpToPixel(10) * 3;
                    // Estimates line count as characters times 13sp in pixels divided by the
                    // width. With 40 characters at 39px each, 1560 / 786 is under 2, so the toggle
                    // is hidden; longer text is cut to two lines and the toggle is shown.
                    if ((tvContent.getText().length() * DimensUtils.sp2px(ArticleDetailActivity.this, 13) / tvWidth) < 2) {
                        tvPackUp.setVisibility(View.GONE);
                    } else {
                        tvPackUp.setVisibility(View.VISIBLE);
                        tvContent.setMaxLines(2);
                    }
                    // Switches on the toggle's current label: if it reads "收起" the text folds back
                    // to two lines and the label becomes "展开"; otherwise the text opens to 100
                    // lines and the label becomes "收起".
                    tvPackUp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (tvPackUp.getText().toString().contains("收起")) {
                                tvPackUp.setText("展开");
                                tvContent.setMaxLines(2);
                            } else {
                                tvPackUp.setText("收起");
                                tvContent.setMaxLines(100);
                            }
                        }
                    });
                } else {
                    holder.getView(R.id.ly_father_comment).setVisibility(View.GONE);
                }
                // Praise is only sent when the user has not praised yet; the bean is passed along
                // so priseCommentSuccess can update that same object.
                imgPrise.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!commentBean.isIs_user_zan()) {
                            mPresenter.priseComment(commentBean.getId(), commentBean);
                        }
                    }
                });
                tvPraise.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!commentBean.isIs_user_zan()) {
                            mPresenter.priseComment(commentBean.getId(), commentBean);
                        }
                    }
                });

                // Starts a reply: stores this comment's id as parentId before opening the editor,
                // so the next submit is sent as a reply to it.
                imgComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        parentId = commentBean.getId();
                        // The popup is anchored below mCheckbox with no offset, and the status bar
                        // is recoloured white while it is open.
                        mCustomPopWindow.showAsDropDown(mCheckbox, 0, 0);
                        mImmersionBar.statusBarColor(R.color.md_white_1000, 0.5f).init();
                        // Posting with zero delay runs the focus request after this click has
                        // finished and the popup is attached, so the text field can take focus.
                        Handler handle = new Handler(Looper.getMainLooper());
                        handle.postDelayed(new Runnable() {
                            public void run() {
                                etTxt.setFocusable(true);
                                etTxt.setFocusableInTouchMode(true);

                                etTxt.requestFocus();
                                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                // toggleSoftInput flips the keyboard's state, which here opens it
                                // because it is closed when the editor appears.
                                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                        }, 0);

                    }
                });
                // Same reply flow as the comment icon, started from the text label.
                tvComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        parentId = commentBean.getId();
                        mImmersionBar.statusBarColor(R.color.md_white_1000, 0.5f).init();
                        mCustomPopWindow.showAsDropDown(mCheckbox, 0, 0);
                        Handler handle = new Handler(Looper.getMainLooper());
                        handle.postDelayed(new Runnable() {
                            public void run() {
                                etTxt.setFocusable(true);
                                etTxt.setFocusableInTouchMode(true);

                                etTxt.requestFocus();
                                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                        }, 0);
                    }
                });
            }
        };
        // Plain vertical list; a new layout manager is set along with each new adapter.
        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(this);
        linearLayoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager4);
        recyclerView.setAdapter(mAdapter);


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view so presenter callbacks that arrive later do not reach the destroyed
        // activity.
        mPresenter.detachView();
    }


    /**
     * Handles the page-level buttons: back, the write-comment bar, jump to comments, article
     * praise and share.
     */
    @OnClick({R.id.ly_left, R.id.ly_write_comment, R.id.et_write_conment, R.id.fy_comment_count, R.id.ly_article_praise, R.id.ly_comment, R.id.ly_share})
    public void onViewClicked(final View view) {
        switch (view.getId()) {

            case R.id.ly_write_comment:
            case R.id.et_write_conment:
                // The write bar always starts a top-level comment, clearing any reply target left
                // by an earlier reply tap.
                parentId = -1;
                mCustomPopWindow.showAsDropDown(mCheckbox, 0, 0);
                mImmersionBar.statusBarColor(R.color.md_white_1000, 0.5f).init();

                Handler handle = new Handler(Looper.getMainLooper());
                handle.postDelayed(new Runnable() {
                    public void run() {
                        etTxt.setFocusable(true);
                        etTxt.setFocusableInTouchMode(true);

                        etTxt.requestFocus();
                        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }, 0);
                break;

            case R.id.fy_comment_count:
                // Scrolls to the saved header position minus the title bar and the comment header
                // heights, and only when that is positive. Example: 2000 - 150 - 120 = 1730.
                if (mLocation != null && mLocation.length >= 2 && mLocation[1] - lyTitle.getHeight() - lyCommentTitle.getHeight() > 0) {
                    scrollView.scrollTo(0, mLocation[1] - lyTitle.getHeight() - lyCommentTitle.getHeight());
                }
                break;

            case R.id.ly_article_praise:
                // The praise flag keeps repeat taps from sending more requests once the article is
                // praised.
                if (!isArticlePrised) {
                    mPresenter.priseArticle(articleId);
                }
                break;

            case R.id.ly_share:
                showShareDialog();
                break;
            case R.id.ly_left:
                finish();
                break;

        }
    }


    /**
     * Builds a new bottom share sheet on every call, with four share targets and a cancel button.
     */
    private void showShareDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_share, null);
        final Dialog dialog = new Dialog(this, R.style.common_dialog);
        dialog.setContentView(view);
        dialog.show();
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (v.getId()) {
                    case R.id.view_share_wechat:
                        onShare2(SHARE_MEDIA.WEIXIN);
                        break;
                    case R.id.view_share_wechat_friend:
                        onShare2(SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case R.id.view_share_qq:
                        onShare2(SHARE_MEDIA.QQ);
                        break;
                    case R.id.view_share_qq_zone:
                        onShare2(SHARE_MEDIA.QZONE);
                        break;
                    case R.id.tv_cancel:
                        dialog.dismiss();
                        break;
                }
                // This dismiss runs after every branch, so the sheet closes right after a share is
                // started as well as on cancel.
                dialog.dismiss();
            }
        };
        ViewGroup viewGroup1 = (ViewGroup) view.findViewById(R.id.view_share_wechat);
        ViewGroup viewGroup2 = (ViewGroup) view.findViewById(R.id.view_share_wechat_friend);
        ViewGroup viewGroup3 = (ViewGroup) view.findViewById(R.id.view_share_qq);
        ViewGroup viewGroup4 = (ViewGroup) view.findViewById(R.id.view_share_qq_zone);
        TextView textView = (TextView) view.findViewById(R.id.tv_cancel);
        viewGroup1.setOnClickListener(listener);
        viewGroup2.setOnClickListener(listener);
        viewGroup3.setOnClickListener(listener);
        viewGroup4.setOnClickListener(listener);
        textView.setOnClickListener(listener);


        // Removing the decor padding and setting full width with bottom gravity makes the dialog
        // span the screen along its bottom edge.
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

    }

    /**
     * Only a completed share gives feedback (a toast); start, error and cancel do nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

            ToastUtil.showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Loads the cover image as a bitmap first, because the share thumbnail needs a bitmap; the
     * share is built in either the success or the failure callback, so it goes out either way.
     */
    public void onShare2(final SHARE_MEDIA share_media){
        Glide.with(getApplicationContext())
                .load(mCover_img)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        String url;
                        // A null or empty share URL is swapped for a fixed fallback address so the
                        // web share always has a link.
                        if (mShare_url != null && !mShare_url.equals("")) {
                            url = mShare_url;
                        }else {
                            url = "http://www.baidu.com";
                        }
                        UMWeb web = new UMWeb(url);
                        web.setTitle(mTitle);//标题
                        web.setThumb(new UMImage(ArticleDetailActivity.this,resource));  //缩略图
                        web.setDescription(mDesc);//描述
                        new ShareAction(ArticleDetailActivity.this)
                                .setPlatform(share_media)
                                .withMedia(web)
                                .setCallback(umShareListener)
                                .share();

                    }

                    // If the cover fails to load, the launcher icon is decoded and used as the
                    // thumbnail in its place; everything else matches the success path.
                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        String url;
                        if (mShare_url != null && !mShare_url.equals("")) {
                            url = mShare_url;
                        }else {
                            url = "http://www.baidu.com";
                        }
                        UMWeb web = new UMWeb(url);
                        web.setTitle(mTitle);//标题
                        web.setThumb(new UMImage(ArticleDetailActivity.this, BitmapFactory.decodeResource(getResources(),R.mipmap.ic_launcher_min)));  //缩略图
                        web.setDescription(mDesc);//描述
                        new ShareAction(ArticleDetailActivity.this)
                                .setPlatform(share_media)
                                .withMedia(web)
                                .setCallback(umShareListener)
                                .share();
                    }
                });
    }

    private void hideKeyboard(View v) {
        SystemUtil.hideSoftKeyboard(v);
    }

    public void showKeyboard(View view) {
        SystemUtil.showSoftKeyboard(view);
    }

    /**
     * Fills the header, web body and praise icons from one detail response and saves the share
     * fields and praise flag for later actions.
     */
    @Override
    public void loadDetailInfoSuccess(ArticleDetail articleDetail) {
        mShare_url = articleDetail.getShare_url();
        mDesc = articleDetail.getDesc();
        mTitle = articleDetail.getTitle();
        mCover_img = articleDetail.getCover_img();
        mRefreshLayout.finishRefresh();
        isArticlePrised = articleDetail.isIs_user_zan();
        tvArticleTitle.setText(articleDetail.getTitle());
        tvAuthorName.setText(articleDetail.getAuthor());
        tvAuthorTime.setText(articleDetail.getCreate_time());
        // Counts above 99 are capped in the label, for example 150 shows "99+" and 42 shows "42".
        if (articleDetail.getComment_count() > 99) {
            tvCommentCount.setText("99+");
        } else {
            tvCommentCount.setText(articleDetail.getComment_count() + "");
        }
        // With zero comments the badge is hidden entirely instead of showing 0.
        if (articleDetail.getComment_count() > 0) {
            tvCommentCount.setVisibility(View.VISIBLE);
        } else {
            tvCommentCount.setVisibility(View.GONE);
        }
        // Labels are built by appending the numbers to fixed Chinese text, for example 120 gives
        // "120人读过".
        tvAuthorReading.setText(articleDetail.getView_count() + "人读过");
        tvPraiseCount.setText(articleDetail.getZan_count() + "人");
        tvArticleInfo.setText("本文共计" + articleDetail.getWord_count() + "字，" + articleDetail.getPic_count()
                + "张图片，阅读约需" + articleDetail.getRead_finish_time() + "分钟");
        // The article HTML is wrapped in the pre and und fragments to make a full document; with a
        // null base URL, relative links in the content have no host to resolve against.
        webView.loadDataWithBaseURL(null, pre + articleDetail.getContent() + und, "text/html", "utf-8", null);

        ImageLoaderUtil.getInstance().loadCircleImage(articleDetail.getAuthor_avatar(), R.mipmap.img_tourist, imgAuthorHeader);

        // Both praise icons, the bottom bar one and the author one, follow the same flag.
        if (articleDetail.isIs_user_zan()) {
            imgArticlePraise.setImageDrawable(getResources().getDrawable(R.mipmap.icon_article_give_liked));
            imgAuthorPraise.setImageDrawable(getResources().getDrawable(R.mipmap.icon_praised));
        } else {
            imgArticlePraise.setImageDrawable(getResources().getDrawable(R.mipmap.icon_article_give_like));
            imgAuthorPraise.setImageDrawable(getResources().getDrawable(R.mipmap.icon_praise_default));
        }
    }

    /**
     * The adapter is only rebuilt for a non-empty list; an empty list only shows the empty-state
     * layout.
     */
    @Override
    public void loadCommentListSuccess(List<CommentBean> commentBeans) {
        mRefreshLayout.finishRefresh();
        if (commentBeans.size() > 0) {
            lyCommentEmpty.setVisibility(View.GONE);
            initRecyleView(commentBeans);
        } else {
            lyCommentEmpty.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Only this path sets the flag and adds one to the count; the bean is the same object the row
     * is bound to, so notifyDataSetChanged shows the new state.
     */
    @Override
    public void priseCommentSuccess(CommentBean commentBean) {
        if (!commentBean.isIs_user_zan()) {
            commentBean.setIs_user_zan(true);
            commentBean.setZan_count(commentBean.getZan_count() + 1);
            ToastUtil.showToast(getString(R.string.txt_prise_success));
        } else {
            commentBean.setIs_user_zan(true);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The icons are set on every success, but the flag and toast change only on the first, so
     * repeated successes show one toast.
     */
    @Override
    public void priseArticleSuccess() {
        imgArticlePraise.setImageDrawable(getResources().getDrawable(R.mipmap.icon_article_give_liked));
        imgAuthorPraise.setImageDrawable(getResources().getDrawable(R.mipmap.icon_praised));
        if (!isArticlePrised) {
            isArticlePrised = true;
            ToastUtil.showToast(getString(R.string.txt_prise_success));
        }

    }

    /**
     * After a posted comment the popup closes, the status bar goes back to dark text, the field is
     * cleared and the list is reloaded, which builds a fresh adapter.
     */
    @Override
    public void commentArticleSuccess() {

        ToastUtil.showToast("评论提交成功");
        mCustomPopWindow.dissmiss();
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
        // Clearing the text also runs the watcher, which greys out submit again and resets the
        // counter.
        etTxt.setText("");
        hideKeyboard(etTxt);
        mPresenter.loadCommentList(articleId);

    }

    /**
     * Click handler for the popup's own buttons, registered in initPopUpWindow.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                mImmersionBar.statusBarDarkFont(true, 0.2f).init();
                InputMethodManager imm1 = (InputMethodManager) v.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden only when the input method reports active, using the text
                // field's window token.
                boolean isOpen = imm1.isActive();
                if (isOpen) {
                    // 隐藏软键盘
                    imm1.hideSoftInputFromWindow(etTxt.getWindowToken(), 0);
                }
                mCustomPopWindow.dissmiss();

                break;
            case R.id.tv_submit:
                // Looks the field up again by id in popView and sends its raw text with the
                // current parentId; the popup stays open until commentArticleSuccess closes it.
                EditText etTxt = (EditText) popView.findViewById(R.id.et_txt);
                mPresenter.commentArticle(articleId, etTxt.getText().toString(), parentId);
                break;
        }
    }


    /**
     * Records where the comment header sits in window coordinates, with the current scroll added
     * back so the value is independent of scroll position. It is reused later as a scroll target.
     */
    private Handler popupHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mLocation = new int[2];
            lyCommentTitle.getLocationInWindow(mLocation);
            mLocation[1] += scrollView.getScrollY();
        }
    };

    /**
     * Posts a focus request for the given field and then sets the window's soft input mode so the
     * keyboard stays visible.
     */
    public static void showSoftInputFromWindow(final Activity activity, final EditText editText) {
        Handler handle = new Handler(Looper.getMainLooper());
        handle.postDelayed(new Runnable() {
            public void run() {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                // 软键盘始终显示
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        }, 0);


    }

    /**
     * HTML head with a device-width viewport, so the loaded content is scaled to the phone width
     * and not a desktop page width.
     */
    private String pre = "<!DOCTYPE html>\n" +
            "<html lang=\"en\">\n" +
            "<head>\n" +
            "    <meta charset=\"UTF-8\">\n" +
            "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
            "    <meta http-equiv=\"X-UA-Compatible\" content=\"ie=edge\">\n" +
            "    <title>Document</title>\n" +
            "</head>\n" +
            "<body>";
    /**
     * Closes the body and document opened by pre.
     */
    private String und = "</body>\n" +
            "</html>";

    /**
     * Configures the article WebView: JavaScript and DOM storage on, zoom off, no HTTP cache, wide
     * viewport with overview mode, and scrollbars hidden because the outer scroll view does the
     * scrolling.
     */
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        //设置可以弹出框
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置不能使用放大缩小功能
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setBlockNetworkImage(false);
        //设置缓存 LOAD_NO_CACHE----不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //开启JavaScript脚本支持
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        //开启本地DOM存储--我们需要
        webSettings.setDomStorageEnabled(true);
        //开启使用WideViewPort--我们需要
        webSettings.setUseWideViewPort(true);
        //设置加载进来的页面自适应手机屏幕
        webSettings.setLoadWithOverviewMode(true);
        //设定布局适应算法
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //开启AppCache本地存储--我们需要
        webSettings.setAppCacheEnabled(true);
        //设置文本编码
        webSettings.setDefaultTextEncodingName("utf-8");
        //设置允许自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        webView.setScrollContainer(false);
        //设置滚动条是否显示
        webView.setHorizontalScrollBarEnabled(false);//水平不显示
        webView.setVerticalScrollBarEnabled(false); //垂直不显示
        //设置WebViewClient加载页面回调
        webView.setWebViewClient(new WebViewClient() {

            // Returning true after loading the URL in the same view keeps link taps inside this
            // WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //返回值为true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.i("TAG", "onPageStarted");

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.i("TAG", "onPageFinished url = " + url);
                // The content container is made visible only once the page has rendered.
                mLlContent.setVisibility(View.VISIBLE);

                // The 500ms delay lets the page finish laying out before the comment header
                // position is measured.
                popupHandler.sendEmptyMessageDelayed(0, 500);

                // Runs after each page load so every image in the article is resized to the view
                // width.
                imgReset();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.i("TAG", "errorCode= " + errorCode + ",description = " + description);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel(); //证书无效时不加载
            }
        });

        webView.setWebChromeClient(new WebChromeClient());
    }

    /**
     * Injects a script that sets each img element to 100% width with auto height, keeping its
     * aspect ratio within the column.
     */
    private void imgReset() {
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                " {" +
                "var img = objs[i]; " +
                "      img.style.width = '100%'; " +
                "      img.style.height = 'auto';  " +
                " }" +
                "})()");
    }
}

/*
 * Lays out the settings screen and handles its actions. initInjector builds the component and
 * fills mPresenter and mSPUtil. initUiAndListener attaches the presenter, hides the tourist-only
 * rows and shows the cache size. Clearing the cache walks the internal and external cache
 * directories recursively, first deleting and then re-measuring. Logging out has two steps:
 * ly_login_out shows the mask, and its confirm button calls the presenter. The presenter answers
 * through loginOutSuccess, which sets the result and finishes. onDestroy detaches the presenter.
 */
package cn.belviria.mcb.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belviria.mcb.R;
import cn.belviria.mcb.bean.LoginOutEntry;
import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.ui.about.AboutActivity;
import cn.belviria.mcb.ui.modifypwd.ModifyPwdActivity;
import cn.belviria.mcb.util.SPUtil;

import com.android.frameproj.library.util.ToastUtil;

import java.io.File;
import java.util.Locale;

import javax.inject.Inject;

/**
 * 设置: clear the cache, about, change password and log out. Opened by the "mine" tab for result
 * CODE_LOGIN_OUT, which it returns after a log-out so that the tab reloads.
 */
public class SettingActivity extends BaseActivity implements SettingContract.View {

    /**
     * Fragment5.CODE_LOGIN_OUT: the request code the "mine" tab opens this screen with.
     */
    private static final int CODE_LOGIN_OUT = 222;

    /**
     * Set by DaggerSettingComponent, which builds a new presenter for each injection. It stays
     * null until initInjector has run.
     */
    @Inject
    SettingPresenter mPresenter;
    /**
     * Read only for the tourist flag in initUiAndListener.
     */
    @Inject
    SPUtil mSPUtil;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.ly_left)
    LinearLayout lyLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.ly_right_img)
    LinearLayout lyRightImg;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_text_img)
    ImageView imgTextImg;
    @BindView(R.id.ly_right_text)
    LinearLayout lyRightText;
    @BindView(R.id.ly_right)
    LinearLayout lyRight;
    @BindView(R.id.ly_title)
    LinearLayout lyTitle;
    @BindView(R.id.tv_gray_line)
    TextView tvGrayLine;
    @BindView(R.id.ly_clear)
    LinearLayout lyClear;
    @BindView(R.id.ly_about)
    LinearLayout lyAbout;
    @BindView(R.id.ly_login_out)
    LinearLayout lyLoginOut;
    @BindView(R.id.ly_modify_passwd)
    LinearLayout mLyModifyPasswd;
    @BindView(R.id.tv_1)
    TextView mTv1;
    @BindView(R.id.ly_mask)
    LinearLayout lyMask;

    @Override
    public int initContentView() {
        return R.layout.activity_setting;
    }

    @Override
    public void initInjector() {
        // build throws IllegalStateException if either input is missing. inject also fills the
        // BaseActivity fields.
        DaggerSettingComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
    }

    @Override
    public void initUiAndListener() {
        // Attached before any click handler can reach loginOut, and detached again in onDestroy.
        mPresenter.attachView(this);
        title.setText("设置");
        imgTextImg.setVisibility(View.GONE);
        // A tourist has no password to change and nothing to log out of.
        if (mSPUtil.getIS_TOURISTS() == 1) {
            mLyModifyPasswd.setVisibility(View.GONE);
            lyLoginOut.setVisibility(View.GONE);
        }
        // The size is summed on the calling thread over both cache directories. For example, 2048
        // bytes shows as "2.00KB".
        mTv1.setText(formatSize(cacheSize()));
        // The confirm box inside the mask logs out; a tap on the mask around it cancels.
        findViewById(R.id.tv_login_out_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mask is hidden before the request, so the confirm button cannot be tapped
                // again until ly_login_out reopens it.
                hidePopView();
                mPresenter.loginOut();
            }
        });
        findViewById(R.id.tv_login_out_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopView();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detached after super.onDestroy, so the presenter drops this view once the activity is
        // going away.
        mPresenter.detachView();
    }

    @OnClick({R.id.ly_left, R.id.ly_clear, R.id.ly_about, R.id.ly_login_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_left:
                finish();
                break;
            case R.id.ly_clear:
                // The label is re-measured after deleting, so any file that could not be deleted
                // still counts. The toast appears whatever the deletion achieved.
                clearCache();
                mTv1.setText(formatSize(cacheSize()));
                ToastUtil.showToast("清除缓存成功");
                break;
            case R.id.ly_about:
                openActivity(AboutActivity.class);
                break;
            case R.id.ly_login_out:
                // Only shows the confirm mask. Nothing is sent until tv_login_out_confirm is
                // tapped.
                lyMask.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick(R.id.ly_modify_passwd)
    public void mLyModifyPasswd() {
        openActivity(ModifyPwdActivity.class);
    }

    /**
     * Bound to taps on the mask itself, and also called directly by the confirm and cancel
     * handlers.
     */
    @OnClick(R.id.ly_mask)
    public void hidePopView() {
        lyMask.setVisibility(View.GONE);
    }

    /**
     * The presenter has stored the tourist user and token already.
     */
    @Override
    public void loginOutSuccess(LoginOutEntry loginOutEntry) {
        ToastUtil.showToast("已退出登录");
        // Only the result code is set, with no data intent.
        setResult(CODE_LOGIN_OUT);
        finish();
    }

    private long cacheSize() {
        // getExternalCacheDir can return null when external storage is not available. sizeOf
        // counts null as 0, so only the internal size shows then.
        return sizeOf(getCacheDir()) + sizeOf(getExternalCacheDir());
    }

    private void clearCache() {
        deleteContents(getCacheDir());
        deleteContents(getExternalCacheDir());
    }

    /**
     * Recursive. A directory holding files of 100 and 200 bytes plus a subdirectory with a 50-byte
     * file gives 350. A directory whose listFiles returns null adds 0.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * Depth first: each subdirectory is emptied before its own delete, because File.delete fails
     * on a non-empty directory. The top directory is kept, and a failed delete is ignored.
     */
    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    /**
     * e.g. 0 gives "0.00KB", 1572864 gives "1.50MB".
     */
    static String formatSize(long bytes) {
        // Anything below 1 MiB is shown in KB, so 1048575 bytes gives 1023.999… and rounds to
        // "1024.00KB". Locale.US keeps '.' as the decimal separator whatever the device language.
        if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", bytes / 1024.0);
        }
        return String.format(Locale.US, "%.2fMB", bytes / (1024.0 * 1024.0));
    }
}

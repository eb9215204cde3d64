/*
 * Shows the about screen: a title, the app's version name, and rows that open web pages.
 * AboutActivity_ViewBinding assigns the views to the annotated fields, and initUiAndListener reads
 * those fields, so binding has to happen first or the calls hit null. The left header row closes
 * the screen. The ly_clear and ly_about rows each start H5Activity, putting a page address in the
 * "url" extra and a heading in the "title" extra.
 */
package cn.belviria.mcb.ui.about;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belviria.mcb.R;
import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.ui.h5.H5Activity;

import com.android.frameproj.library.util.CommonUtils;

public class AboutActivity extends BaseActivity {


    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.ly_left)
    LinearLayout mLyLeft;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.ly_right_img)
    LinearLayout mLyRightImg;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.img_text_img)
    ImageView mImgTextImg;
    @BindView(R.id.ly_right_text)
    LinearLayout mLyRightText;
    @BindView(R.id.ly_right)
    LinearLayout mLyRight;
    @BindView(R.id.ly_title)
    LinearLayout mLyTitle;
    @BindView(R.id.tv_gray_line)
    TextView mTvGrayLine;
    @BindView(R.id.tv_version)
    TextView mTvVersion;


    @Override
    public int initContentView() {
        // Layout resource that holds every id bound here and in the binding class.
        return R.layout.activity_about;
    }

    @Override
    public void initUiAndListener() {
        mTitle.setText("关于");
        // Hides the image in the header's right text slot.
        mImgTextImg.setVisibility(View.GONE);
        // The version name is read at runtime; for example, a version name of 2.1 is shown as the
        // label followed by V2.1.
        String mVersion = CommonUtils.getVersionName(this);
        mTvVersion.setText("版本号V"+mVersion);

    }

    @OnClick({R.id.ly_left})
    public void mLyLeft() {
        finish();
    }

    @OnClick({R.id.ly_clear})
    public void mLyClear() {

        // Same H5Activity target as mLyAbout; only the url and title extras differ.
        Intent intent=new Intent(AboutActivity.this, H5Activity.class);
        intent.putExtra("url", "http://203.0.113.10:8085/h5/legal");
        intent.putExtra("title", "法律声明");
        startActivity(intent);
    }
    @OnClick({R.id.ly_about})
    public void mLyAbout() {

        Intent intent=new Intent(AboutActivity.this, H5Activity.class);
        intent.putExtra("url", "http://203.0.113.10:8085/h5/privacy");
        intent.putExtra("title", "隐私政策");
        startActivity(intent);
    }

    /**
     * Left empty, so this screen injects no dependencies of its own.
     */
    @Override
    public void initInjector() {

    }


}

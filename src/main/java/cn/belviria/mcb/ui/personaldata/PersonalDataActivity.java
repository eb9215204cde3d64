/*
 * Shows and edits a member's profile screen. The member's details are loaded when the UI is set up
 * and copied into the fields; sex and birthday are chosen through dialogs; a picked picture is
 * turned into a file path and uploaded, and the returned address is kept in mAvatar. The save
 * button sends every field together, and a successful save closes the screen. The presenter is
 * attached before any request and detached in onDestroy.
 */
package cn.belviria.mcb.ui.personaldata;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belviria.mcb.R;
import cn.belviria.mcb.bean.MemberDetailBean;
import cn.belviria.mcb.bean.UploadAvatarBean;
import cn.belviria.mcb.ui.BaseActivity;

import com.android.frameproj.library.util.ToastUtil;
import com.android.frameproj.library.util.imageloader.ImageLoaderUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

/**
 * 个人资料: shows the member's details, lets the user pick sex, birthday and a new avatar picture,
 * and saves nickname, sex, real name, avatar, birthday and hobby.
 */
public class PersonalDataActivity extends BaseActivity implements PersonalDataContract.View {

    /**
     * Matched in onActivityResult, so only results from the picture picker are handled.
     */
    private static final int REQUEST_PICK_AVATAR = 101;
    /**
     * The index plus one is the value of mSex, so "男" is 1 and "女" is 2.
     */
    private static final String[] SEXES = {"男", "女"};

    @Inject
    PersonalDataPresenter mPresenter;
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
    @BindView(R.id.img_user_header)
    ImageView mImgUserHeader;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_realname)
    EditText mTvRealname;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.et_nickname)
    EditText mEtNickname;
    @BindView(R.id.et_hobby)
    EditText mEtHobby;

    /**
     * 0 not chosen, 1 男, 2 女 (the values memberUpdateInfo takes).
     */
    private int mSex = 0;
    /**
     * The address of a newly uploaded avatar; empty until one is uploaded, and then left out of
     * the save so that the old avatar stays.
     */
    private String mAvatar = "";

    @Override
    public int initContentView() {
        return R.layout.activity_personal_data;
    }

    @Override
    public void initInjector() {
        DaggerPersonalDataComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
    }

    @Override
    public void initUiAndListener() {
        // The presenter is attached before memberDetail runs, because its callbacks go to this
        // view.
        mPresenter.attachView(this);
        mTitle.setText("个人资料");
        mImgTextImg.setVisibility(View.GONE);
        mLyLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPresenter.memberDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching in onDestroy keeps callbacks that arrive later from reaching the finished
        // activity.
        mPresenter.detachView();
    }

    @Override
    public void memberDetailSuccess(MemberDetailBean memberDetailBean) {
        // When the avatar address fails or is empty, the loader shows img_tourist in its place.
        ImageLoaderUtil.getInstance().loadCircleImage(memberDetailBean.getAvatar(), R.mipmap.img_tourist, mImgUserHeader);
        mTvPhone.setText(memberDetailBean.getTelphone());
        mTvRealname.setText(memberDetailBean.getRealname());
        mEtNickname.setText(memberDetailBean.getNickname());
        mEtHobby.setText(memberDetailBean.getHobby());
        mTvBirthday.setText(memberDetailBean.getBirthday());
        // A sex value other than these two strings leaves mSex as it was, 0 on first load, so the
        // label stays empty.
        if (SEXES[0].equals(memberDetailBean.getSex())) {
            mSex = 1;
        } else if (SEXES[1].equals(memberDetailBean.getSex())) {
            mSex = 2;
        }
        // For example, mSex 2 shows SEXES[1], "女".
        mTvSex.setText(mSex == 0 ? "" : SEXES[mSex - 1]);
    }

    @Override
    public void uploadAvatarSuccess(UploadAvatarBean uploadAvatarBean) {
        // Kept until the save button sends it; a later upload replaces it.
        mAvatar = uploadAvatarBean.getUrl();
        ImageLoaderUtil.getInstance().loadCircleImage(mAvatar, R.mipmap.img_tourist, mImgUserHeader);
        ToastUtil.showToast("头像上传成功");
    }

    @Override
    public void memberUpdateInfoSuccess() {
        ToastUtil.showToast("保存成功");
        // The screen closes only after a successful save; a failed save leaves it open.
        finish();
    }

    @OnClick(R.id.rl_sex)
    public void mRlSex() {
        new AlertDialog.Builder(this)
                .setTitle("选择性别")
                .setItems(SEXES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is 0 or 1, so mSex becomes 1 or 2.
                        mSex = which + 1;
                        mTvSex.setText(SEXES[which]);
                    }
                })
                .show();
    }

    /**
     * Opens on the shown birthday, or on 1990-01-01 when there is none.
     */
    @OnClick(R.id.rl_birthday)
    public void mRlBirthday() {
        int year = 1990;
        int month = 0;
        int day = 1;
        // For "1995-07-20" this gives year 1995, month 6 (0-based) and day 20. Text without
        // exactly three parts keeps the default values.
        String[] parts = mTvBirthday.getText().toString().trim().split("-");
        if (parts.length == 3) {
            try {
                year = Integer.parseInt(parts[0]);
                // If a later part fails to parse, the parts already read are kept; "1995-07-xx"
                // opens on 1995-07-01.
                month = Integer.parseInt(parts[1]) - 1;
                day = Integer.parseInt(parts[2]);
            } catch (NumberFormatException ignored) {
            }
        }
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month is 0-based, so 1995, 6, 20 is shown as "1995-07-20", the form
                // the parser above reads back.
                mTvBirthday.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, year, month, day);
        // The picker cannot go past today's date.
        dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        dialog.show();
    }

    /**
     * Lets the user choose a picture; onActivityResult uploads it.
     */
    @OnClick(R.id.rl_profile)
    public void mRlProfile() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        try {
            // With no app that can pick pictures, a toast is shown rather than a crash.
            startActivityForResult(intent, REQUEST_PICK_AVATAR);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast("没有可选择图片的应用");
        }
    }

    @OnClick(R.id.btn_telephone_counseling)
    public void mBtnTelephoneCounseling() {
        // Every field goes out in one call; each is trimmed, and sex is sent as 0 if it was never
        // set.
        mPresenter.memberUpdateInfo(mEtNickname.getText().toString().trim(), mSex,
                mTvRealname.getText().toString().trim(), mAvatar,
                mTvBirthday.getText().toString().trim(), mEtHobby.getText().toString().trim());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a uri, is ignored.
        if (requestCode == REQUEST_PICK_AVATAR && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String path = pathOf(data.getData());
            // pathOf returns null when the picture cannot be read, and that shows this toast.
            if (TextUtils.isEmpty(path)) {
                ToastUtil.showToast("无法读取该图片");
            } else {
                mPresenter.uploadAvatar(path);
            }
        }
    }

    /**
     * A file: uri is used in place; any other uri is copied into the cache folder first, because
     * the upload takes a file path.
     */
    private String pathOf(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The same file name is reused, so each pick overwrites the previous copy.
        File file = new File(getCacheDir(), "avatar_upload.jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream can return null, and that counts as an unreadable picture.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (Exception e) {
            // Any failure to open, read or write turns into null, which the caller reports with a
            // toast.
            return null;
        }
    }
}

/*
 * Pairs the personal-data screen's view callbacks with its presenter requests. The presenter loads
 * member details, uploads an avatar from a photo path, or saves profile fields. It reports back
 * through loading, error and success callbacks.
 */
package cn.belviria.mcb.ui.personaldata;

import cn.belviria.mcb.bean.MemberDetailBean;
import cn.belviria.mcb.bean.UploadAvatarBean;
import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

public interface PersonalDataContract {

    interface View extends BaseView {

        void showLoading();
        void hideLoading();
        void loadError(Throwable e);
        void memberDetailSuccess(MemberDetailBean memberDetailBean);
        //上传头像成功
        void uploadAvatarSuccess(UploadAvatarBean uploadAvatarBean);
        //修改个人资料成功
        void memberUpdateInfoSuccess();
    }

    interface Presenter extends BasePresenter<View>{
        //获取个人资料
        void memberDetail();

        //上传头像
        void uploadAvatar(String takePhotoPath);

        //修改个人资料
        void memberUpdateInfo(String nickname, int sex, String realname, String avatar, String birthday, String hobby);
    }
}

/*
 * Wraps the app's backend endpoints in RxJava 2 calls. The constructor builds one Retrofit service
 * from the shared OkHttp client, the Gson converter and the RxJava 2 call adapter. Most public
 * methods then ask RequestHelper for a base parameter map stamped with the current time, add their
 * own fields and pass the map to the matching CommonService method, returning an Observable of an
 * HttpResult subscribed on the IO scheduler. Callers can chain flatResponse to unwrap the
 * HttpResult into its data or an APIException. In many methods a number of -1 means "not set" and
 * is either left out of the map or sent as an empty string, and static helpers build the multipart
 * pieces used for uploads.
 */
package cn.belviria.mcb.api;

import android.content.Context;
import android.text.TextUtils;

import cn.belviria.mcb.bean.AdGetBean;
import cn.belviria.mcb.bean.AdvertisAndlbums;
import cn.belviria.mcb.bean.ArticleDetail;
import cn.belviria.mcb.bean.ArticleList;
import cn.belviria.mcb.bean.BaikeIndexBean;
import cn.belviria.mcb.bean.BaikeListsBean;
import cn.belviria.mcb.bean.BaikeReadBean;
import cn.belviria.mcb.bean.BannerCagetory;
import cn.belviria.mcb.bean.BrandList;
import cn.belviria.mcb.bean.CarConfig;
import cn.belviria.mcb.bean.CarDetail;
import cn.belviria.mcb.bean.CarGallery;
import cn.belviria.mcb.bean.CarGalleryStore;
import cn.belviria.mcb.bean.CarModelList;
import cn.belviria.mcb.bean.CheckThirdRegisterEntity;
import cn.belviria.mcb.bean.ChooseCarBean;
import cn.belviria.mcb.bean.CityList;
import cn.belviria.mcb.bean.CommentBean;
import cn.belviria.mcb.bean.FilterList;
import cn.belviria.mcb.bean.HotKey;
import cn.belviria.mcb.bean.HttpResult;
import cn.belviria.mcb.bean.KVBannerBean;
import cn.belviria.mcb.bean.LoginEntity;
import cn.belviria.mcb.bean.LoginOutEntry;
import cn.belviria.mcb.bean.MemberAlipayUserInfoBean;
import cn.belviria.mcb.bean.MemberCouponGetStatusBean;
import cn.belviria.mcb.bean.MemberCouponListsBean;
import cn.belviria.mcb.bean.MemberCouponSubGuideBean;
import cn.belviria.mcb.bean.MemberCouponSubStoresBean;
import cn.belviria.mcb.bean.MemberCouponUseGuideBean;
import cn.belviria.mcb.bean.MemberDetailBean;
import cn.belviria.mcb.bean.MemberFavListsBean;
import cn.belviria.mcb.bean.MemberHistoryListsBean;
import cn.belviria.mcb.bean.MemberInfoBean;
import cn.belviria.mcb.bean.MsgClassify;
import cn.belviria.mcb.bean.MsgDetail;
import cn.belviria.mcb.bean.MsgList;
import cn.belviria.mcb.bean.OpenScreenBean;
import cn.belviria.mcb.bean.PageSearchBean;
import cn.belviria.mcb.bean.SmsBean;
import cn.belviria.mcb.bean.StoreDetail;
import cn.belviria.mcb.bean.StoreList;
import cn.belviria.mcb.bean.ThirdLoginEntity;
import cn.belviria.mcb.bean.TouristLoginEntity;
import cn.belviria.mcb.bean.UploadAvatarBean;
import cn.belviria.mcb.components.retrofit.RequestHelper;
import cn.belviria.mcb.components.storage.UserStorage;
import cn.belviria.mcb.util.SPUtil;

import com.android.frameproj.library.util.log.Logger;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 公共接口
 */
public class CommonApi {
    /**
     * Media type given to every string body and file body the static helpers build, so text values
     * and uploaded files travel as multipart/form-data.
     */
    public static final String MULTIPART_FORM_DATA = "multipart/form-data";

    /**
     * Retrofit proxy for the endpoint interface, created once in the constructor and reused by
     * every request method, so all calls share one Retrofit configuration.
     */
    private CommonService mCommonService;
    /**
     * Source of the base parameter map: each request method calls it with
     * System.currentTimeMillis() and adds its own keys to the map it returns before handing that
     * map to the service.
     */
    private RequestHelper mRequestHelper;
    private UserStorage mUserStorage;
    /**
     * Supplies the stored city id and coordinates for methods that do not take them as arguments;
     * a stored city id of -1 is turned into an empty string before sending.
     */
    private SPUtil mSpUtil;
    private Context mContext;

    /**
     * Retrofit sends every request through the OkHttpClient passed in here, so that client's
     * settings apply to all calls this class makes.
     */
    public CommonApi(Context context, OkHttpClient mOkHttpClient, RequestHelper requestHelper, UserStorage userStorage, SPUtil spUtil) {
        mContext = context;
        mRequestHelper = requestHelper;
        mUserStorage = userStorage;
        mSpUtil = spUtil;

        // The Gson converter parses JSON responses into the bean types, and the RxJava 2 adapter
        // lets service methods return Observable; relative paths in CommonService resolve against
        // the fixed base URL.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .client(mOkHttpClient)
                .baseUrl("https://api.example/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        // Built once here so every method reuses the same service instance instead of creating a
        // proxy per request.
        mCommonService = retrofit.create(CommonService.class);
    }

    /**
     * 原始数据拍扁
     */
    public static <T> Observable<T> flatResponse(final HttpResult<T> response) {
        // Observable.create runs the subscribe body on each subscription, so the same response is
        // logged and emitted again every time the returned Observable is subscribed.
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<T> e) throws Exception {
                // Serialises the whole wrapper, data included, with a new Gson instance on each
                // subscription and writes it to the log.
                Logger.i(new Gson().toJson(response));
                // Emits nothing once the subscriber has disposed, so no item, completion or error
                // reaches a consumer that has already let go.
                if (!e.isDisposed()) {
                    // Whether the result counts as success is decided by HttpResult.isSuccess;
                    // this method only branches on its answer.
                    if (response.isSuccess()) {
                        // RxJava 2 does not accept null items, so a successful response without
                        // data only completes: a caller of an HttpResult<Void> call reports its
                        // success on completion.
                        if (response.getResultValue() != null) {
                            e.onNext(response.getResultValue());
                        }
                        e.onComplete();
                    } else {
                        // A failed result becomes an error carrying the server's code and message,
                        // so subscribers handle API failures in onError alongside network and
                        // parse errors.
                        e.onError(new APIException(response.getCode(), response.getMsg()));
                    }
                }
            }
        });
    }

    /**
     * Checked exception for failures the server reports inside an otherwise valid response; code
     * and message are public fields so callers can branch on the code directly.
     */
    public static class APIException extends Exception {
        public int code;
        public String message;

        /**
         * The message is stored in this class's own field and not handed to the Exception
         * constructor, which is why getMessage must be overridden.
         */
        public APIException(int code, String message) {
            this.code = code;
            this.message = message;
        }

        /**
         * Returns the stored field; without this override getMessage would return null, because no
         * message reaches the superclass.
         */
        @Override
        public String getMessage() {
            return message;
        }
    }

    /**
     * 上传错误日志
     */
    public Observable<ResponseBody> uploadErrorFiles(String appId,
                                                     String deviceType,
                                                     /*系统版本*/String osVersion,
                                                     /*硬件机型*/String deviceModel,
                                                     String log) {
        // Unlike most methods here, the arguments go straight to the service with no base
        // parameter map; the request runs on the IO scheduler once subscribed.
        return mCommonService
                .uploadErrorFiles(appId, deviceType, osVersion, deviceModel, log)
                .subscribeOn(Schedulers.io());

    }


    /**
     * Wraps a plain string as a request body tagged multipart/form-data, for sending a text value
     * as one part of a multipart request.
     */
    @android.support.annotation.NonNull
    public static RequestBody createPartFromString(String descriptionString) {
        return RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), descriptionString);
    }

    /**
     * Builds a file part whose form field is partName and whose filename is the file's own name;
     * OkHttp reads the file when the body is written, so a missing file shows up when the request
     * is sent, not here.
     */
    @android.support.annotation.NonNull
    public static MultipartBody.Part prepareFilePart(@android.support.annotation.NonNull String partName, File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);

    }

    /**
     * Creates a plain text form field with no filename, unlike prepareFilePart, which attaches
     * file content.
     */
    @android.support.annotation.NonNull
    public static MultipartBody.Part createPartString(@android.support.annotation.NonNull String name, String value) {
        return MultipartBody.Part.createFormData(name, value);
    }

    /**
     * 验证短信
     *
     * @param name 手机号
     * @param code 验证码
     * @return
     */
    public Observable<HttpResult> authCode(String name, String code) {
        // The map is built when this method is called, not when the Observable is subscribed, so a
        // long delay before subscribing sends the earlier timestamp.
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // The phone number goes under "telphone" and the code under "vcode", the same keys
        // register uses for the same values.
        params.put("telphone", name);
        params.put("vcode", code);
        return mCommonService.authCode(params).subscribeOn(Schedulers.io());
    }

    /**
     * 发送短信验证码
     *
     * @param mobile
     * @param type 0:忘记密码 1:绑定手机号 2:注册
     * @return
     */
    public Observable<HttpResult<SmsBean>> smsCodeSend(String mobile, int type) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        params.put("mobile", mobile);
        // The numeric type is added only for 1 and 2; for 0 the server gets the scene alone.
        if (type == 1 || type == 2) {
            params.put("type", type);
        }
        // Worked cases: type 1 sends type=1 and scene=bind; type 0 sends only
        // scene=forgetPassword; type 2 sends type=2 and scene=reg; any other value, such as 3,
        // sends the mobile with neither key.
        if (type == 1) {
            params.put("scene", "bind");
        } else if (type == 0) {
            params.put("scene", "forgetPassword");
        } else if (type == 2) {
            params.put("scene", "reg");
        }
        return mCommonService.smsCodeSend(params).subscribeOn(Schedulers.io());
    }

    /**
     * 上传头像
     *
     * @return
     */
    public Observable<HttpResult<UploadAvatarBean>> uploadAvatar(String takePhotoPath) {
        // A one-part list holding a single file part named "avatar"; the path is not checked for
        // existence here.
        List<MultipartBody.Part> part = new ArrayList<>();
        File file = new File(takePhotoPath);

        MultipartBody.Part photo = prepareFilePart("avatar", file);
        part.add(photo);
        return mCommonService.uploadAvatar(part).subscribeOn(Schedulers.io());
    }


    /**
     * 获取开屏页
     *
     * @return
     */
    public Observable<HttpResult<OpenScreenBean>> openScreen() {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // Sends only the base map from RequestHelper, with no fields of its own.
        return mCommonService.openScreen(params).subscribeOn(Schedulers.io());
    }

    /**
     * 第三方登录账号判定需要注册到项目中
     *
     * @param telphone 手机号码
     * @param thirdId  第三方openid
     * @param type     类型
     * @return
     */
    public Observable<HttpResult<CheckThirdRegisterEntity>> checkThirdRegister(String telphone, String thirdId, String type) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // All three values are put in as given, including null; the type string is passed through
        // unchanged.
        params.put("telphone", telphone);
        params.put("thirdId", thirdId);
        params.put("type", type);
        return mCommonService.checkThirdRegister(params).subscribeOn(Schedulers.io());
    }


    /**
     * 登录
     *
     * @return
     */
    public Observable<HttpResult<LoginEntity>> login(String username, String password) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // Uses the same "telphone" key as register and resetPwd; the password is put into the map
        // as it was passed in.
        params.put("telphone", username);
        params.put("password", password);
        return mCommonService.login(params).subscribeOn(Schedulers.io());
    }

    /**
     * 游客登录
     *
     * @return
     */
    public Observable<HttpResult<TouristLoginEntity>> touristLogin(String deviceId) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // The device id is the only field added on top of the base map.
        params.put("device_id", deviceId);
        return mCommonService.touristLogin(params).subscribeOn(Schedulers.io());
    }

    /**
     * 注册 (手机号，验证码，密码)
     * 参数说明：
     * telphone：手机号；
     * password：密码；
     *
     * @return
     */
    public Observable<HttpResult> register(String name, String code, String password) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // Phone, password and verification code are all added; the code goes under "vcode",
        // matching authCode.
        params.put("telphone", name);
        params.put("password", password);
        params.put("vcode", code);
        return mCommonService.register(params).subscribeOn(Schedulers.io());
    }

    /**
     * 第三方登录注册绑定注册
     *
     * @param openId
     * @param loginType
     * @param phone
     * @param pwd
     * @param name
     * @param avatar
     * @param is_exists
     * @return
     */
    public Observable<HttpResult<ThirdLoginEntity>> thirdRegister(String openId, String loginType, String phone, String pwd, String name, String avatar, boolean is_exists) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // The third-party id and type use the same keys as thirdLogin and checkThirdRegister.
        params.put("thirdId", openId);
        params.put("type", loginType);
        params.put("telphone", phone);
        // The password is sent only when is_exists is false; with is_exists true the map carries
        // no password key at all.
        if (!is_exists) {
            params.put("password", pwd);
        }
        // A nickname key is always present: a null or empty name becomes an empty string, so the
        // map has the same keys whatever the name.
        if (!TextUtils.isEmpty(name)) {
            params.put("nickname", name);
        }else{
            params.put("nickname", "");
        }

        params.put("avatar", avatar);
        // is_exists goes into the map as a Boolean, not a number or string.
        params.put("is_exists", is_exists);
        return mCommonService.thirdRegister(params).subscribeOn(Schedulers.io());
    }

    /**
     * 重置密码 (手机号，新密码)
     * 参数说明：
     * telphone：手机号；
     * password：密码；
     *
     * @return
     */
    public Observable<HttpResult> resetPwd(String phone,String pwd) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // Sends the phone number and new password under the same keys register uses, without a
        // verification code.
        params.put("telphone", phone);
        params.put("password", pwd);
        return mCommonService.resetPwd(params).subscribeOn(Schedulers.io());
    }

    /**
     * 修改密码 (旧密码，新密码)
     */

    public Observable<HttpResult> modifyPwd(String oldPassword,String password) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // Only the old and new passwords are added; unlike resetPwd, no phone number is put in the
        // map.
        params.put("oldPassword", oldPassword);
        params.put("password", password);
        return mCommonService.modifyPwd(params).subscribeOn(Schedulers.io());
    }


    /**
     * 第三方登录
     * thirdId openid
     * type alipay微信
     *
     * @param third
     * @param type
     * @return
     */
    public Observable<HttpResult<ThirdLoginEntity>> thirdLogin(String third, String type) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // The id goes under "thirdId"; the type string is passed through unchanged.
        params.put("thirdId", third);
        params.put("type", type);
        return mCommonService.thirdLogin(params).subscribeOn(Schedulers.io());
    }


    /**
     * 退出登录
     *
     * @return
     */
    public Observable<HttpResult<LoginOutEntry>> loginOut() {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // Sends only the base map; this method clears no stored login data itself.
        return mCommonService.loginOut(params).subscribeOn(Schedulers.io());
    }


    /**
     * 获取支付宝登陆信息
     *
     * @return
     */
    public Observable<HttpResult<Map>> thirdAlipayInfoStr() {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // The result is typed as a raw Map, so callers read its keys without type checking.
        return mCommonService.thirdAlipayInfoStr(params).subscribeOn(Schedulers.io());
    }


    /**
     * 支付宝用户统一用户信息
     * auth_code 	是 	支付宝授权码
     * alipay_open_id 	是 	支付宝openid * @return
     */
    public Observable<HttpResult<MemberAlipayUserInfoBean>> memberAlipayUserInfo(String auth_code, String alipay_open_id) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // Both the authorization code and the open id are sent under the key names of the method's
        // parameters.
        params.put("auth_code", auth_code);
        params.put("alipay_open_id", alipay_open_id);
        return mCommonService.memberAlipayUserInfo(params).subscribeOn(Schedulers.io());
    }


    /**
     * 用户详细信息
     *
     * @return
     */
    public Observable<HttpResult<MemberDetailBean>> memberDetail() {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // Sends only the base map from RequestHelper.
        return mCommonService.memberDetail(params).subscribeOn(Schedulers.io());
    }

    /**
     * 更新用户详情信息
     *
     * @param nickname 昵称
     * @param sex      性别
     * @param realname 真实姓名
     * @param avatar   头像地址
     * @return
     */
    public Observable<HttpResult<List>> memberUpdateInfo(String nickname, int sex, String realname, String avatar, String birthday, String hobby) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // Each text field is added only when it is neither null nor empty, so passing null or ""
        // leaves that key out of the map.
        if (!TextUtils.isEmpty(nickname)) {
            params.put("nickname", nickname);
        }
        if (!TextUtils.isEmpty(realname)) {
            params.put("realname", realname);
        }
        if (!TextUtils.isEmpty(avatar)) {
            params.put("avatar", avatar);
        }
        if (!TextUtils.isEmpty(birthday)) {
            params.put("birthday", birthday);
        }
        //性别	是	1：男 2：女
        if (sex == 1) {
            // Sex goes out as Chinese text rather than the number; 0 or any value other than 1 and
            // 2 leaves the key out.
            params.put("sex", "男");
        } else if (sex == 2) {
            params.put("sex", "女");
        }
        if (!TextUtils.isEmpty(hobby)) {
            params.put("hobby", hobby);
        }
        // The result is typed as a raw List, so the element type is not checked at compile time.
        return mCommonService.memberUpdateInfo(params).subscribeOn(Schedulers.io());
    }


    /**
     * 个人中心
     *
     * @return
     */
    public Observable<HttpResult<MemberInfoBean>> memberInfo(double latitude, double longitude) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // City id comes from SPUtil, not from an argument: a stored 12 is sent as 12, a stored -1
        // as an empty string.
        params.put("city_id", mSpUtil.getCITY_ID() == -1 ? "" : mSpUtil.getCITY_ID());
        params.put("lng", longitude);
        params.put("lat", latitude);
        // The coordinates are put in the map and also passed as separate arguments to the service
        // call.
        return mCommonService.memberInfo(params, latitude, longitude).subscribeOn(Schedulers.io());
    }

    /**
     * 我的足迹
     *
     * @return type 类型 1.车型 2.门店
     */
    public Observable<HttpResult<MemberHistoryListsBean>> memberHistoryLists(int type) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // The type is passed unchanged, including values outside the documented 1 and 2.
        params.put("type", type);
        return mCommonService.memberHistoryLists(params).subscribeOn(Schedulers.io());
    }

    /**
     * 我的收藏
     *
     * @return
     */
    public Observable<HttpResult<MemberFavListsBean>> memberFavLists() {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // Sends only the base map from RequestHelper.
        return mCommonService.memberFavLists(params).subscribeOn(Schedulers.io());
    }

    /**
     * 我的收藏──删除收藏
     *
     * @return
     */
    public Observable<HttpResult> memberFavDelete(int car_id) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // The car id is sent unchanged, even -1, unlike collectCar, which turns -1 into an empty
        // string.
        params.put("car_id", car_id);
        return mCommonService.memberFavDelete(params).subscribeOn(Schedulers.io());
    }


    /**
     * 我的优惠券列表
     * type 优惠券类型 1未使用 2已使用 3已过期
     * * @return
     */
    public Observable<HttpResult<List<MemberCouponListsBean>>> memberCouponLists(int type) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // The coupon type is passed unchanged; the result is a list of coupon beans.
        params.put("type", type);
        return mCommonService.memberCouponLists(params).subscribeOn(Schedulers.io());
    }

    /**
     * 我的优惠券详情
     * 优惠券指引页
     * id	是	优惠券ID
     * coupon_id	是	优惠券编号
     * * @return
     */
    public Observable<HttpResult<MemberCouponUseGuideBean>> memberCouponUseGuide(String id, String coupon_id) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        params.put("id", id);
        params.put("coupon_id", coupon_id);
        // Coordinates are read from SPUtil rather than taken as arguments, so they are the last
        // values stored there.
        params.put("lng", mSpUtil.getLONGITUDE());
        params.put("lat", mSpUtil.getLATITUDE());
        return mCommonService.memberCouponUseGuide(params).subscribeOn(Schedulers.io());
    }

    /**
     * 预约购车我的优惠券详情
     * 预约服务详情接口
     *
     * @param coupon_id
     * @param store_id
     * @return
     */
    public Observable<HttpResult<MemberCouponSubGuideBean>> memberCouponSubGuide(String coupon_id, String store_id) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // Coupon and store ids are strings and are put in as given.
        params.put("coupon_id", coupon_id);
        params.put("store_id", store_id);
        return mCommonService.memberCouponSubGuide(params).subscribeOn(Schedulers.io());
    }


    /**
     * 系统兑换券提交预约看车（下一步）
     * 可预约门店列表
     *
     * @param coupon_id
     * @param lat       纬度
     * @param lng       经度
     * @return
     */
    public Observable<HttpResult<MemberCouponSubStoresBean>> memberCouponSubStores(String coupon_id, String lat, String lng) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        params.put("coupon_id", coupon_id);
        // lat and lng arrive as strings and go out unchanged, while the city id comes from SPUtil
        // with -1 sent as an empty string.
        params.put("lng", lng);
        params.put("lat", lat);
        params.put("city_id", mSpUtil.getCITY_ID() == -1 ? "" : mSpUtil.getCITY_ID());
        return mCommonService.memberCouponSubStores(params).subscribeOn(Schedulers.io());
    }

    /*//优惠券领取状态
    id	是	门店ID
    coupon_id	是	优惠券ID*/
    public Observable<HttpResult<MemberCouponGetStatusBean>> memberCouponGetStatus(String id, String coupon_id) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // Here "id" holds the store id next to the coupon id, as the comment above the method
        // describes.
        params.put("id", id);
        params.put("coupon_id", coupon_id);
        return mCommonService.memberCouponGetStatus(params).subscribeOn(Schedulers.io());
    }

    /*//预约购车预约
    id	是	门店ID
    coupon_id	是	优惠券ID
    store_id	是	门店ID */
    public Observable<HttpResult> memberCouponSubscribe(String id, String coupon_id, String store_id) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // Three ids are sent as given, with no check for null or empty values.
        params.put("id", id);
        params.put("coupon_id", coupon_id);
        params.put("store_id", store_id);
        return mCommonService.memberCouponSubscribe(params).subscribeOn(Schedulers.io());
    }

    /*//工单反馈*/
    public Observable<HttpResult<Void>> memberFeedbackCreate(String name, String mobile, String content) {
        // The result type is HttpResult<Void>, so once unwrapped by flatResponse a successful call
        // completes without emitting an item.
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        params.put("name", name);
        params.put("mobile", mobile);
        params.put("content", content);
        return mCommonService.memberFeedbackCreate(params).subscribeOn(Schedulers.io());
    }


    /*//首页KV的轮播*/
    public Observable<HttpResult<KVBannerBean>> kVBanner(int show_page) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // The page code is passed unchanged.
        params.put("show_page", show_page);
        return mCommonService.kVBanner(params).subscribeOn(Schedulers.io());
    }

    /*//城市列表*/
    public Observable<HttpResult<CityList>> getCitys(String name) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // A null or empty name leaves the "name" key out, so the request carries no name filter.
        if (!TextUtils.isEmpty(name)) {
            params.put("name", name);
        }
        return mCommonService.getCity(params).subscribeOn(Schedulers.io());
    }


    /*//枚举品牌列表*/
    public Observable<HttpResult<BrandList>> getBrand() {
        // No parameter map is built; the service method takes no arguments.
        return mCommonService.getBrand().subscribeOn(Schedulers.io());
    }


    /*//收藏车型
参数说明：
＊car_id	是	车型ID	string*/
    public Observable<HttpResult<Void>> collectCar(int car_id) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // -1 becomes an empty string; any other id is sent as a number.
        params.put("car_id", car_id == -1 ? "" : car_id);
        return mCommonService.collectCar(params).subscribeOn(Schedulers.io());
    }

    /*//选车事列表*/
    public Observable<HttpResult<ChooseCarBean>> getChooseCartList() {
        // Calls the service with no parameters.
        return mCommonService.getChooseCarList().subscribeOn(Schedulers.io());
    }


    /*//品牌车系筛选列表*/
    public Observable<HttpResult<FilterList>> getFilters() {
        // Calls the service with no parameters.
        return mCommonService.getFilters().subscribeOn(Schedulers.io());
    }


    /*//车型列表
参数说明：
type	是	类型 1.品牌列表 2.车系列表	enum(1, 2)
＊brand_id	否			string
＊series_id	否			string
＊classes	否	车系级别			string
＊car_type	否	车身结构			string
＊price_min	否			string
＊bCate	否	排量			string
＊price_max	否			string
sort	否	排序	enum(0, 1, 2)*/
    public Observable<HttpResult<CarModelList>> getCarList(int brand_id, int series_id, String keyword, long price_min, double price_max,
                                                           String classes, String car_type, String bCate, int sort, int page, int limit) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // type is always 1, and page and limit are always sent, whatever the filters.
        params.put("type", 1);
        params.put("page", page);
        params.put("limit", limit);
        // Brand and series ids are left out entirely when they are -1, so the inner checks never
        // produce an empty string.
        if (brand_id != -1) {
            params.put("brand_id", brand_id == -1 ? "" : brand_id);
        }
        if (series_id != -1) {
            params.put("series_id", series_id == -1 ? "" : series_id);
        }
        // String filters are added only when non-empty, so null and "" both leave their keys out.
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword == null ? "" : keyword);
        }
        // Price bounds: exactly -1 leaves the key out, any other negative such as -5 sends an
        // empty string, and 0 or more sends the number; price_max follows the same rule with -1.0.
        if (price_min != -1L) {
            params.put("price_min", price_min < 0 ? "" : price_min);
        }
        if (price_max != -1d) {
            params.put("price_max", price_max < 0.0d ? "" : price_max);
        }
        if (!TextUtils.isEmpty(classes)) {
            params.put("classes", classes == null ? "" : classes);
        }
        if (!TextUtils.isEmpty(car_type)) {
            params.put("car_type", car_type == null ? "" : car_type);
        }
        if (!TextUtils.isEmpty(bCate)) {
            params.put("bCate", bCate == null ? "" : bCate);
        }
        // sort is omitted at -1 and sent unchanged otherwise.
        if (sort != -1) {
            params.put("sort", sort);
        }
        return mCommonService.getCarList(params).subscribeOn(Schedulers.io());
    }


    /*//车型详情*/
    public Observable<HttpResult<CarDetail>> getCarDetail(int car_id, float lng, float lat) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // A car id of -1 becomes an empty string and any other id is sent as a number.
        params.put("car_id", car_id == -1 ? "" : car_id);
        // The float coordinates are compared with -1 exactly, so only -1.0f becomes an empty
        // string; -0.5f is sent as a number.
        params.put("lng", lng == -1 ? "" : lng);
        params.put("lat", lat == -1 ? "" : lat);
        // The city id comes from SPUtil, with a stored -1 sent as an empty string.
        params.put("city_id", mSpUtil.getCITY_ID() == -1 ? "" : mSpUtil.getCITY_ID());
        return mCommonService.getCarDetail(params).subscribeOn(Schedulers.io());
    }


    /*//车型配置*/
    public Observable<HttpResult<List<CarConfig>>> getCarConfig(int car_id) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // A car id of -1 becomes an empty string and any other id is sent as a number.
        params.put("car_id", car_id == -1 ? "" : car_id);
        return mCommonService.getCarConfig(params).subscribeOn(Schedulers.io());
    }


    /*//车型图集*/
    public Observable<HttpResult<CarGallery>> getCarGallery(int car_id) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // A car id of -1 becomes an empty string and any other id is sent as a number.
        params.put("car_id", car_id == -1 ? "" : car_id);
        return mCommonService.getCarGallery(params).subscribeOn(Schedulers.io());
    }

    /*立即询价*/
    public Observable<HttpResult<Void>> queryPrice(String name, String telphone, int car_id, int city_id, String store_id) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // Null strings and -1 ids all become empty strings, so every one of the five keys is
        // always present in the map.
        params.put("name", name == null ? "" : name);
        params.put("telphone", telphone == null ? "" : telphone);
        params.put("car_id", car_id == -1 ? "" : car_id);
        params.put("city_id", city_id == -1 ? "" : city_id);
        params.put("store_id", store_id == null ? "" : store_id);
        return mCommonService.queryPrice(params).subscribeOn(Schedulers.io());
    }

    /*首页资讯模块的导航*/
    public Observable<HttpResult<BannerCagetory>> getBannerAndCagetory(int showPage) {
        long timeStamp = System.currentTimeMillis();
        mRequestHelper.getHttpRequestMap(timeStamp);
        return mCommonService.getBannerAndCagetory().subscribeOn(Schedulers.io());
    }

    public Observable<HttpResult<ArticleList>> getArticleList(int category_id, int page, int limit, int type) {
        long timeStamp = System.currentTimeMillis();
        // Builds the map for the article list request, filling in defaults for unset values.
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        params.put("category_id", category_id == -1 ? "" : category_id);
        // Defaults: page -1 becomes 1 and limit -1 becomes 20; other values, 0 included, pass
        // through, so page 3 and limit 10 are sent as they are.
        params.put("page", page == -1 ? 1 : page);
        params.put("limit", limit == -1 ? 20 : limit);
        // type is left out at -1, so the server gets no type filter.
        if (type != -1) {
            params.put("type", type);
        }
        return mCommonService.getArticleList(params).subscribeOn(Schedulers.io());
    }

    public Observable<HttpResult<ArticleDetail>> getArticleDetail(int article_id) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // An article id of -1 becomes an empty string.
        params.put("article_id", article_id == -1 ? "" : article_id);
        return mCommonService.getArticleDetail(params).subscribeOn(Schedulers.io());
    }

    /*//点赞文章
参数说明：
＊article_id	是	文章ID/string*/

    public Observable<HttpResult<Void>> praiseArticle(int articleId) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // An article id of -1 becomes an empty string and any other id is sent as a number.
        params.put("article_id", articleId == -1 ? "" : articleId);
        return mCommonService.praiseArticle(params).subscribeOn(Schedulers.io());
    }

    /*//评论列表文章ID
参数说明：
＊article_id	是	文章ID/string*/
    public Observable<HttpResult<List<CommentBean>>> getCommentList(int article_id) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // An article id of -1 becomes an empty string.
        params.put("article_id", article_id == -1 ? "" : article_id);
        return mCommonService.getCommentList(params).subscribeOn(Schedulers.io());
    }

    /*//评论文章
参数说明：
＊article_id	是	文章ID/string
content	是	评论内容
parent_id	否	父评论id（回复某人时使用）/string*/
    public Observable<HttpResult<Void>> commentArticle(int articleId, String content, int parentId) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        params.put("article_id", articleId == -1 ? "" : articleId);
        params.put("content", content == null ? "" : content);
        // A parent id of -1 is sent as an empty string, which is how a top-level comment is sent
        // rather than a reply.
        params.put("parent_id", parentId == -1 ? "" : parentId);
        return mCommonService.commentArticle(params).subscribeOn(Schedulers.io());
    }

    /*点赞评论*/
    public Observable<HttpResult<Void>> praiseComment(int comment_id) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // A comment id of -1 becomes an empty string.
        params.put("comment_id", comment_id == -1 ? "" : comment_id);
        return mCommonService.praiseComment(params).subscribeOn(Schedulers.io());
    }


    /*//首页广告位
参数说明：
＊show_page	是	页面识别码
(MAIN_PAGE=>[1=>'首页',2=>'会员中心']) int*/
    public Observable<HttpResult<AdvertisAndlbums>> getAdvertis(int show_page) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // The page code is passed unchanged.
        params.put("show_page", show_page);
        return mCommonService.getAdvertis(params).subscribeOn(Schedulers.io());
    }

    /*热门关键词*/
    public Observable<HttpResult<List<HotKey>>> getHotKey(int type) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // A type of -1 becomes an empty string.
        params.put("type", type == -1 ? "" : type);
        return mCommonService.getHotKey(params).subscribeOn(Schedulers.io());
    }


    /*搜索查询*/
    public Observable<HttpResult<PageSearchBean>> searchQuery(int type, String keyword, int page, int limit) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // type -1 becomes an empty string, while keyword, page and limit are sent unchanged, a
        // null keyword included.
        params.put("type", type == -1 ? "" : type);
        params.put("keyword", keyword);
        params.put("page", page);
        params.put("limit", limit);
        return mCommonService.searchQuery(params).subscribeOn(Schedulers.io());
    }


    /*门店在售车辆接口*/
    public Observable<HttpResult<List<StoreDetail.StoreCar>>> apiStoreGetCars(int id,int limit,int page) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // Store id, limit and page are sent unchanged, with no defaults or -1 handling.
        params.put("id", id );
        params.put("limit", limit );
        params.put("page", page );

        return mCommonService.apiStoreGetCars(params).subscribeOn(Schedulers.io());
    }

    /*//门店列表
参数说明：
＊city_id	否	城市ID	string
＊lng	否	经度	string
＊lat	否	纬度	string*/
    public Observable<HttpResult<StoreList>> getStoreList(int city_id, double lng, double lat) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // Each of city id, longitude and latitude equal to exactly -1 becomes an empty string, so
        // a caller without a location passes -1 for both coordinates.
        params.put("city_id", city_id == -1 ? "" : city_id);
        params.put("lng", lng == -1 ? "" : lng);
        params.put("lat", lat == -1 ? "" : lat);
        return mCommonService.getStoreList(params).subscribeOn(Schedulers.io());
    }


    /*//门店列表(按所选车型筛选)
参数说明：
＊city_id	否	城市ID	string
＊lng	否	经度	string
＊lat	否	纬度	string
＊car_id	否	车型ID*/
    public Observable<HttpResult<StoreList>> getStoreListWithCar(int city_id, double lng, double lat, int car_id) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        params.put("city_id", city_id == -1 ? "" : city_id);
        params.put("lng", lng == -1 ? "" : lng);
        params.put("lat", lat == -1 ? "" : lat);
        // Same handling as getStoreList, plus a car id where -1 becomes an empty string.
        params.put("car_id", car_id == -1 ? "" : car_id);
        return mCommonService.getStoreListWithCar(params).subscribeOn(Schedulers.io());
    }


    /* 门店详情
    参数说明：
＊id	是	门店ID	string
＊lng	否	经度	string
＊lat	否	纬度	string*/
    public Observable<HttpResult<StoreDetail>> getStoreDetail(int id, double lng, double lat) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // The store id and coordinates are each sent as an empty string when exactly -1.
        params.put("id", id == -1 ? "" : id);
        params.put("lng", lng == -1 ? "" : lng);
        params.put("lat", lat == -1 ? "" : lat);
        return mCommonService.getStoreDetail(params).subscribeOn(Schedulers.io());
    }


    /*    门店图集
参数说明：
＊store_id	是	门店ID*/
    public Observable<HttpResult<CarGalleryStore>> getStoreGallery(int store_id) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // A store id of -1 becomes an empty string.
        params.put("store_id", store_id == -1 ? "" : store_id);
        return mCommonService.getStoreGallery(params).subscribeOn(Schedulers.io());
    }

    /*  库存车轮播
    参数说明	备注
show_page	页面识别码/int
city_id	城市ID*/
    public Observable<HttpResult<KVBannerBean>> getKvLists(int city_id) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        params.put("show_page", 4);//4:库存车
        // The city id is sent unchanged, even -1, unlike the methods that read the city from
        // SPUtil.
        params.put("city_id",city_id);
        return mCommonService.getKvLists(params).subscribeOn(Schedulers.io());
    }

    /*车知识首页*/
    public Observable<HttpResult<BaikeIndexBean>> getBaikeIndex() {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);

        // Sends only the base map from RequestHelper.
        return mCommonService.getBaikeIndex(params).subscribeOn(Schedulers.io());
    }

    /*文章详情*/
    public Observable<HttpResult<BaikeReadBean>> getBaikeRead(int article_id) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // The article id is sent unchanged, with no -1 handling.
        params.put("article_id",article_id);

        return mCommonService.getBaikeRead(params).subscribeOn(Schedulers.io());
    }

    /*更多文章*/
    public Observable<HttpResult<BaikeListsBean>> getBaikeLists(int category_id) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // The category id is sent unchanged, with no -1 handling.
        params.put("category_id",category_id);

        return mCommonService.getBaikeLists(params).subscribeOn(Schedulers.io());
    }


    /*消息分类*/
    public Observable<HttpResult<MsgClassify>> getMsgClassify() {

        // No parameter map is built; the service method takes no arguments.
        return mCommonService.getMsgClassify().subscribeOn(Schedulers.io());
    }

    /*消息详情*/
    public Observable<HttpResult<MsgDetail>> getMsgDetail(int message_id) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // The message id is sent unchanged.
        params.put("message_id",message_id);
        return mCommonService.getMsgDetail(params).subscribeOn(Schedulers.io());
    }

    /*消息列表*/
    public Observable<HttpResult<MsgList>> getMsgList(int category_id,int page,int limit) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        params.put("category_id",category_id);
        // Any negative limit becomes 20 and any negative page becomes 1, so limit -5 and page -2
        // send 20 and 1, while 0 passes through; getArticleList replaces only -1.
        params.put("limit",limit<0?20:limit);
        params.put("page",page<0?1:page);
        return mCommonService.getMsgList(params).subscribeOn(Schedulers.io());
    }

    /*消息删除*/
    public Observable<HttpResult<List>> delMsg(int message_id) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // The message id is sent unchanged; the result is typed as a raw List.
        params.put("message_id",message_id);
        return mCommonService.delMsg(params).subscribeOn(Schedulers.io());
    }

    /*消息全部标记已读*/
    public Observable<HttpResult<List>> messageReadAll() {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = mRequestHelper.getHttpRequestMap(timeStamp);
        // Sends only the base map from RequestHelper.
        return mCommonService.messageReadAll(params).subscribeOn(Schedulers.io());
    }

    /*//启动广告接口*/
    public Observable<HttpResult<AdGetBean>> adGet(String url) {
        long timeStamp = System.currentTimeMillis();
        mRequestHelper.getHttpRequestMap(timeStamp);

        // The url argument is handed to the service unchanged.
        return mCommonService.adGet(url).subscribeOn(Schedulers.io());
    }
}

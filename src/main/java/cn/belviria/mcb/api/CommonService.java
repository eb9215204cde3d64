/*
 * Declares the app's HTTP endpoints as a Retrofit interface whose calls return RxJava Observables.
 * Most methods post a form-encoded body built from a caller-supplied map. The server's reply comes
 * back wrapped in HttpResult, whose type argument names the bean the data is parsed into. Relative
 * paths resolve against the base URL the Retrofit instance was built with. Each returned
 * Observable is cold: no request is sent until it is subscribed, and each subscription sends the
 * request again.
 */
package cn.belviria.mcb.api;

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

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * Each params key becomes a form field name and each value is written through its string form.
 * Retrofit throws IllegalArgumentException for a null map or for a null value inside one, so
 * callers must drop empty entries before calling.
 */
public interface CommonService {
    //打开app闪屏广告
    @POST("api/Third/openScreen")
    @FormUrlEncoded
    Observable<HttpResult<OpenScreenBean>> openScreen(@FieldMap Map<String, Object> params);

    /**
     * Shares its endpoint and result type with getKvLists, so given the same map the two send
     * identical requests and differ only in name.
     */
    @POST("api/Kv/lists")
    @FormUrlEncoded
    Observable<HttpResult<KVBannerBean>> kVBanner(@FieldMap Map<String, Object> params);

    @POST("api/Kv/lists")
    @FormUrlEncoded
    Observable<HttpResult<KVBannerBean>> getKvLists(@FieldMap Map<String, Object> params);

    // 热门关键字
    @POST("api/Search/hotKeywords")
    @FormUrlEncoded
    Observable<HttpResult<List<HotKey>>> getHotKey(@FieldMap Map<String, Object> params);


    //全站搜索
    @POST("api/Search/query")
    @FormUrlEncoded
    Observable<HttpResult<PageSearchBean>> searchQuery(@FieldMap Map<String, Object> params);

    /**
     * Posts to the same search endpoint as searchQuery, but the reply is parsed as CarModelList
     * instead of PageSearchBean. The same server data is therefore read through a different bean.
     */
    @POST("api/Search/query")
    @FormUrlEncoded
    Observable<HttpResult<CarModelList>> getCarList(@FieldMap Map<String, Object> params);

    /**
     * Takes its parameters only from the map, so the map must hold whatever keys the server needs
     * to pick the car.
     */
    @POST("api/Car/read")
    @FormUrlEncoded
    Observable<HttpResult<CarDetail>> getCarDetail(@FieldMap Map<String, Object> params);

    @POST("api/Car/getMedias")
    @FormUrlEncoded
    Observable<HttpResult<CarGallery>> getCarGallery(@FieldMap Map<String, Object> params);


    /**
     * Has no form annotation because Retrofit rejects a form-encoded method that has no field. The
     * POST therefore goes out with an empty body.
     */
    @POST("api/car.Brand/lists")
    Observable<HttpResult<BrandList>> getBrand();


    @POST("api/Region/lists")
    @FormUrlEncoded
    Observable<HttpResult<CityList>> getCity(@FieldMap Map<String, Object> params);

    /**
     * Takes no parameters and, like getBrand, is declared without form encoding.
     */
    @POST("api/Car/getFilters")
    Observable<HttpResult<FilterList>> getFilters();

    @POST("api/Article/kvAndCategory")
    Observable<HttpResult<BannerCagetory>> getBannerAndCagetory();

    @POST("api/Message/category")
    Observable<HttpResult<MsgClassify>> getMsgClassify();


    @POST("api/Advert/lists")
    @FormUrlEncoded
    Observable<HttpResult<AdvertisAndlbums>> getAdvertis(@FieldMap Map<String, Object> params);

    @POST("api/Message/lists")
    @FormUrlEncoded
    Observable<HttpResult<MsgList>> getMsgList(@FieldMap Map<String, Object> params);

    @POST("api/Message/read")
    @FormUrlEncoded
    Observable<HttpResult<MsgDetail>> getMsgDetail(@FieldMap Map<String, Object> params);

    @POST("api/Article/lists")
    @FormUrlEncoded
    Observable<HttpResult<ArticleList>> getArticleList(@FieldMap Map<String, Object> params);

    @POST("api/Article/read")
    @FormUrlEncoded
    Observable<HttpResult<ArticleDetail>> getArticleDetail(@FieldMap Map<String, Object> params);

    /**
     * Parses the data straight into a list whose elements use the StoreCar class nested in
     * StoreDetail, with no wrapper bean.
     */
    @POST("api/store/getCars")
    @FormUrlEncoded
    Observable<HttpResult<List<StoreDetail.StoreCar>>> apiStoreGetCars(@FieldMap Map<String, Object> params);

    ////////////////////////////////////门店///////////////////////////////////////////////////////////////////////

    //车商列表
    @POST("api/store/lists")
    @FormUrlEncoded
    Observable<HttpResult<StoreList>> getStoreList(@FieldMap Map<String, Object> params);

    @POST("api/store/read")
    @FormUrlEncoded
    Observable<HttpResult<StoreDetail>> getStoreDetail(@FieldMap Map<String, Object> params);

    /**
     * Parses into the same StoreList bean as getStoreList, though it posts to a different
     * endpoint.
     */
    @POST("api/store/listsWithCar")
    @FormUrlEncoded
    Observable<HttpResult<StoreList>> getStoreListWithCar(@FieldMap Map<String, Object> params);


    /**
     * Another parameterless POST, declared without form encoding for the same reason as getBrand.
     */
    @POST("api/MarketTools/lists")
    Observable<HttpResult<ChooseCarBean>> getChooseCarList();

    /**
     * Void as the data type means the call declares no payload for callers to read; only the
     * HttpResult envelope is used.
     */
    @POST("api/Enquiry/create")
    @FormUrlEncoded
    Observable<HttpResult<Void>> queryPrice(@FieldMap Map<String, Object> params);

    //会员
    @POST("api/Member/detail")
    @FormUrlEncoded
    Observable<HttpResult<MemberDetailBean>> memberDetail(@FieldMap Map<String, Object> params);

    /**
     * Sends the coordinates as lat and lng request headers rather than as form fields. Retrofit
     * writes each double in its string form, so 31.23 becomes the header value 31.23.
     */
    @POST("api/Member/info")
    @FormUrlEncoded
    Observable<HttpResult<MemberInfoBean>> memberInfo(@FieldMap Map<String, Object> params,@Header("lat") double lat, @Header("lng") double lng);

    /**
     * Data is typed as a raw List, so elements arrive untyped and callers must cast them.
     */
    @POST("api/Message/readAll")
    @FormUrlEncoded
    Observable<HttpResult<List>> messageReadAll(@FieldMap Map<String, Object> params);

    /**
     * Same raw List data type as messageReadAll, so any returned data is untyped.
     */
    @POST("api/Member/updateInfo")
    @FormUrlEncoded
    Observable<HttpResult<List>> memberUpdateInfo(@FieldMap Map<String, Object> params);

    /**
     * Also returns a raw List, leaving any data untyped.
     */
    @POST("api/Message/delete")
    @FormUrlEncoded
    Observable<HttpResult<List>> delMsg(@FieldMap Map<String, Object> params);

    @POST("api/member.Fav/lists")
    @FormUrlEncoded
    Observable<HttpResult<MemberFavListsBean>> memberFavLists(@FieldMap Map<String, Object> params);

    /**
     * Uses a raw HttpResult, so callers can read only the envelope, not typed data.
     */
    @FormUrlEncoded
    @POST("api/member.Fav/delete")
    Observable<HttpResult> memberFavDelete(@FieldMap Map<String, Object> params);

    @POST("api/member.History/lists")
    @FormUrlEncoded
    Observable<HttpResult<MemberHistoryListsBean>> memberHistoryLists(@FieldMap Map<String, Object> params);

    /**
     * Posts under the v2 prefix, and the reply data is a bare list of coupon beans rather than one
     * wrapper bean.
     */
    @FormUrlEncoded
    @POST("api/v2.member.Coupon/lists")
    Observable<HttpResult<List<MemberCouponListsBean>>> memberCouponLists(@FieldMap Map<String, Object> params);


    /**
     * Also under the v2 prefix, with a raw HttpResult, so only the envelope is typed.
     */
    @FormUrlEncoded
    @POST("api/v2.member.Coupon/subscribe")
    Observable<HttpResult> memberCouponSubscribe(@FieldMap Map<String, Object> params);

    /**
     * The subGuide and stores calls use the unversioned member.Coupon prefix, while the lists,
     * subscribe, getStatus and useGuide calls use v2.
     */
    @FormUrlEncoded
    @POST("api/member.Coupon/subGuide")
    Observable<HttpResult<MemberCouponSubGuideBean>> memberCouponSubGuide(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/member.Coupon/stores")
    Observable<HttpResult<MemberCouponSubStoresBean>> memberCouponSubStores(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/v2.member.Coupon/getStatus")
    Observable<HttpResult<MemberCouponGetStatusBean>> memberCouponGetStatus(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/v2.member.Coupon/useGuide")
    Observable<HttpResult<MemberCouponUseGuideBean>> memberCouponUseGuide(@FieldMap Map<String, Object> params);

    /**
     * Void data: callers use the envelope only.
     */
    @FormUrlEncoded
    @POST("api/member.Feedback/create")
    Observable<HttpResult<Void>> memberFeedbackCreate(@FieldMap Map<String, Object> params);

    //车型配置
    @POST("api/Car/getConfigs")
    @FormUrlEncoded
    Observable<HttpResult<List<CarConfig>>> getCarConfig(@FieldMap Map<String, Object> params);

    //门店图库
    @POST("api/Store/getMedias")
    @FormUrlEncoded
    Observable<HttpResult<CarGalleryStore>> getStoreGallery(@FieldMap Map<String, Object> params);

    //汽车百科
    @POST("api/Baike/index")
    @FormUrlEncoded
    Observable<HttpResult<BaikeIndexBean>> getBaikeIndex(@FieldMap Map<String, Object> params);

    /**
     * Paged or filtered listing is driven entirely by the keys the caller puts in the map.
     */
    @POST("api/Baike/lists")
    @FormUrlEncoded
    Observable<HttpResult<BaikeListsBean>> getBaikeLists(@FieldMap Map<String, Object> params);

    @POST("api/Baike/read")
    @FormUrlEncoded
    Observable<HttpResult<BaikeReadBean>> getBaikeRead(@FieldMap Map<String, Object> params);

    /**
     * authCode posts to the sibling validSms endpoint in the same Third group.
     */
    @POST("api/Third/sendSms")
    @FormUrlEncoded
    Observable<HttpResult<SmsBean>> smsCodeSend(@FieldMap Map<String, Object> params);

    //文章点赞
    @POST("api/Article/doZan")
    @FormUrlEncoded
    Observable<HttpResult<Void>> praiseArticle(@FieldMap Map<String, Object> params);

    //发表文章评论
    @POST("api/article.Comment/create")
    @FormUrlEncoded
    Observable<HttpResult<Void>> commentArticle(@FieldMap Map<String, Object> params);

    //文章评论列表
    @POST("api/article.Comment/lists")
    @FormUrlEncoded
    Observable<HttpResult<List<CommentBean>>> getCommentList(@FieldMap Map<String, Object> params);

    //文章评论点赞
    @POST("api/article.Comment/doZan")
    @FormUrlEncoded
    Observable<HttpResult<Void>> praiseComment(@FieldMap Map<String, Object> params);


    @GET
    Observable<HttpResult<AdGetBean>> adGet(@Url String url);

    //========注册相关===========/
    @FormUrlEncoded
    @POST("api/Member/vistorLogin")
    Observable<HttpResult<TouristLoginEntity>> touristLogin(@FieldMap Map<String, Object> params);

    /**
     * Parses the reply into LoginEntity; touristLogin uses its own entity type for the visitor
     * endpoint.
     */
    @FormUrlEncoded
    @POST("api/Member/login")
    Observable<HttpResult<LoginEntity>> login(@FieldMap Map<String, Object> params);

    /**
     * Raw HttpResult: callers read only the envelope.
     */
    @FormUrlEncoded
    @POST("api/Third/validSms")
    Observable<HttpResult> authCode(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/Member/checkThirdRegister")
    Observable<HttpResult<CheckThirdRegisterEntity>> checkThirdRegister(@FieldMap Map<String, Object> params);

    /**
     * thirdLogin and thirdRegister both parse into ThirdLoginEntity, while checkThirdRegister uses
     * its own entity.
     */
    @FormUrlEncoded
    @POST("api/Member/thirdLogin")
    Observable<HttpResult<ThirdLoginEntity>> thirdLogin(@FieldMap Map<String, Object> params);


    /**
     * Register, resetPwd and modifyPwd all return a raw HttpResult, so only the envelope is typed.
     */
    @FormUrlEncoded
    @POST("api/Member/register")
    Observable<HttpResult> register(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/Member/resetPassword")
    Observable<HttpResult> resetPwd(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/Member/upPassword")
    Observable<HttpResult> modifyPwd(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/Member/thirdRegister")
    Observable<HttpResult<ThirdLoginEntity>> thirdRegister(@FieldMap Map<String, Object> params);

    /**
     * The leading slash makes Retrofit resolve this path from the host root. Any path segment in
     * the base URL is dropped for this call, unlike the relative paths elsewhere.
     */
    @FormUrlEncoded
    @POST("/api/Member/logout")
    Observable<HttpResult<LoginOutEntry>> loginOut(@FieldMap Map<String, Object> params);

    /**
     * Multipart body: each Part in the list is written as its own section, in list order, so the
     * caller builds every part before calling.
     */
    @Multipart
    @POST("api/Third/uploadAvatar")
    Observable<HttpResult<UploadAvatarBean>> uploadAvatar(@Part List<MultipartBody.Part> partList);


    /**
     * Posts to a fixed absolute URL, ignoring the base URL, and sends each argument as its own
     * form field; Retrofit omits a field whose value is null. The reply is an unparsed
     * ResponseBody rather than an HttpResult, so the caller must read and close it.
     */
    @FormUrlEncoded
    @POST("http://errors.example/UploadErrorFiles.aspx")
    Observable<ResponseBody> uploadErrorFiles(
            @Field("appId") String appId,
            @Field("deviceType") String deviceType,
            @Field("osVersion") String osVersion,
            @Field("deviceModel") String deviceModel,
            @Field("log") String log
    );


    /**
     * Void data: success or failure is read from the envelope alone.
     */
    @FormUrlEncoded
    @POST("api/car/fav")
    Observable<HttpResult<Void>> collectCar(@FieldMap Map<String, Object> params);

    //支付宝授权
    @FormUrlEncoded
    @POST("api//Third/alipayInfoStr")
    Observable<HttpResult<Map>> thirdAlipayInfoStr(@FieldMap Map<String, Object> params);
    /**
     * Parses into MemberAlipayUserInfoBean, whereas thirdAlipayInfoStr types its data as a raw Map
     * with untyped keys and values.
     */
    @FormUrlEncoded
    @POST("api//Member/alipayUserInfo")
    Observable<HttpResult<MemberAlipayUserInfoBean>> memberAlipayUserInfo(@FieldMap Map<String, Object> params);
}

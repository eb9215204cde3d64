/*
 * Runs the car list screen's four request types through CommonApi and reports each outcome to the
 * attached view. Every request unwraps the server envelope with CommonApi.flatResponse, moves to
 * the main thread, and joins one CompositeDisposable that detachView clears before dropping the
 * view. The list and ad requests show loading first and hide it when the stream ends; saving a car
 * and loading the banner never touch the indicator. getCarList and adGet call the view at once, so
 * attachView must come first.
 */
package cn.belviria.mcb.ui.cartlist;

import android.support.annotation.NonNull;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.bean.AdGetBean;
import cn.belviria.mcb.bean.CarModelList;
import cn.belviria.mcb.bean.HttpResult;
import cn.belviria.mcb.bean.KVBannerBean;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 车系列表
 */

public class CarListPresenter implements CarListContract.Presenter {
  /**
   * Shared by all four requests, so one clear cancels whatever is still running.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();

  private CommonApi mCommonApi;

  /**
   * Null before attachView and after detachView; every callback below assumes it is set.
   */
  private CarListContract.View mView;

  @Inject
  public CarListPresenter(CommonApi commonApi) {
    mCommonApi = commonApi;
  }

  @Override
  public void attachView(@NonNull CarListContract.View view) {
    mView = view;
  }

  @Override
  public void detachView() {
    disposables.clear();
    mView = null;
  }

  @Override
  public void getCarList(int brand_id, int series_id, String keyword, long price_min,
                         double price_max, String classes, String car_type, String bCate,
                         int sort, int page, int limit) {
    // The matching hideLoading comes from doFinally below.
    mView.showLoading();

    // The 1000 ms debounce passes only the last of responses arriving close together. flatMap then
    // keeps every inner result it is given.
    disposables.add(mCommonApi
            .getCarList(brand_id, series_id, keyword, price_min, price_max, classes, car_type, bCate, sort, page, limit)
            .debounce(1000, TimeUnit.MILLISECONDS)
            .flatMap(new Function<HttpResult<CarModelList>, ObservableSource<CarModelList>>() {
              @Override
              public ObservableSource<CarModelList> apply(HttpResult<CarModelList> listHttpResult) throws Exception {
                return CommonApi.flatResponse(listHttpResult);
              }
            }).observeOn(AndroidSchedulers.mainThread())
            .doFinally(new Action() {
              @Override
              public void run() throws Exception {
                mView.hideLoading();
              }
            }).subscribe(new Consumer<CarModelList>() {
              @Override
              public void accept(CarModelList carModelList) throws Exception {
                // A null payload is skipped, and the view then gets only hideLoading.
                if (carModelList != null) {
                  mView.loadCarListSuccess(carModelList);
                }
              }
            }
            , new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                mView.loadError(throwable);
              }
            }
    ));
  }

  @Override
  public void collectCar(final CarModelList.CarModel carModel) {
    // carModel is final so the completion action can hand the same object back to the view.
    disposables.add(mCommonApi
            .collectCar(carModel.getCar_id())
            .debounce(1000, TimeUnit.MILLISECONDS)
            .flatMap(new Function<HttpResult<Void>, ObservableSource<Void>>() {
              @Override
              public ObservableSource<Void> apply(HttpResult<Void> voidHttpResult) throws Exception {
                // An error envelope becomes an error here and goes to loadError instead of the
                // completion action.
                return CommonApi.flatResponse(voidHttpResult);
              }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Void>() {
              @Override
              public void accept(Void aVoid) throws Exception {
                // Success is reported on completion.
              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                mView.loadError(throwable);
              }
            }, new Action() {
              @Override
              public void run() throws Exception {
                // Runs only if the stream completes without error; the view learns which car was
                // saved from the object captured above.
                mView.collectCarSuccess(carModel);
              }
            }));
  }

  @Override
  public void getBanner(int showPage) {
    // Uses a shorter 500 ms debounce, and switchMap abandons an unfinished inner stream when a
    // newer response arrives.
    disposables.add(mCommonApi
            .kVBanner(showPage)
            .debounce(500, TimeUnit.MILLISECONDS)
            .switchMap(new Function<HttpResult<KVBannerBean>, ObservableSource<KVBannerBean>>() {
              @Override
              public ObservableSource<KVBannerBean> apply(HttpResult<KVBannerBean> kvBannerBean) throws Exception {
                return CommonApi.flatResponse(kvBannerBean);
              }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<KVBannerBean>() {
              @Override
              public void accept(KVBannerBean kvBannerBean) throws Exception {
                // Delivered without a null check and with no loading indicator around this
                // request.
                mView.loadBannerSuccess(kvBannerBean);
              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                mView.loadError(throwable);
              }
            }));
  }

  @Override
  public void adGet(String url, final String title) {
    // Paired with the hideLoading in doFinally below.
    mView.showLoading();

    // Same 500 ms debounce and switchMap as the banner request.
    disposables.add(mCommonApi.adGet(url)
            .debounce(500, TimeUnit.MILLISECONDS)
            .switchMap(new Function<HttpResult<AdGetBean>, ObservableSource<AdGetBean>>() {
              @Override
              public ObservableSource<AdGetBean> apply(HttpResult<AdGetBean> articleList) throws Exception {
                return CommonApi.flatResponse(articleList);
              }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(new Action() {
              @Override
              public void run() throws Exception {
                mView.hideLoading();
              }
            })
            .subscribe(new Consumer<AdGetBean>() {
                         @Override
                         public void accept(AdGetBean adGetBean) throws Exception {
                           // The caller's title is stored on the bean before delivery, so the view
                           // gets it together with the ad data.
                           adGetBean.setTitle(title);
                           mView.adGetSuccess(adGetBean);
                         }
                       }, new Consumer<Throwable>() {
                         @Override
                         public void accept(Throwable throwable) throws Exception {
                           // loadError is shared with the other requests, so this callback alone
                           // does not tell the view which request failed.
                           mView.loadError(throwable);
                         }
                       }
            ));
  }
}

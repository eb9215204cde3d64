/*
 * Presenter contract: attachView takes a non-null view, and detachView ends that pairing.
 */
package cn.belviria.mcb.ui;

import android.support.annotation.NonNull;

public interface BasePresenter<T extends BaseView> {

  void attachView(@NonNull T view);
  void detachView();
}

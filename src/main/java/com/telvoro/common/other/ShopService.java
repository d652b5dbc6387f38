package com.telvoro.common.other;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.telvoro.common.app.AppActivity;

import unnamed.AppRouter;

/** The shop module's service, found through ARouter: opens a product. */
public interface ShopService extends IProvider {
    void openGoods(AppActivity activity, String productId, AppRouter.Callback2 notify);
}

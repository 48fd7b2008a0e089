/*
 * Pairs a Presenter that takes paging, sort and device-type parameters with a View that receives a
 * DollMachineBean list inside a Response, plus loading and error callbacks.
 */
package com.cyverel.mixiong.contracts;

import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.livlobby.DollMachineBean;

import java.util.ArrayList;

public interface JackPotListContract {

    interface Presenter {

        void jackpotMachine(int page, int pageSize, int sortType, int reversed, int deviceType);

        void onDestory();
    }

    interface View {

        void onResponseJackpotMachine(Response<ArrayList<DollMachineBean>> response);

        void onShowLoading();

        void onHideLoading();

        void onError(Throwable e);
    }
}

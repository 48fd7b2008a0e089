/*
 * Contract for the doll machine list. dollMachine asks for one page of pageSize entries filtered
 * by type and need_total_union_spec, and the view receives an ArrayList of DollMachineBean or an
 * error.
 */
package com.cyverel.mixiong.contracts;

import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.livlobby.DollMachineBean;

import java.util.ArrayList;

public interface HVDollMachineContract {

    interface Presenter {
        void dollMachine(int need_total_union_spec, int page, int pageSize, int type);

        void onDestory();
    }

    interface View {
        void onResponseDollMachine(Response<ArrayList<DollMachineBean>> list);

        void onShowLoading();
        void onHideLoading();
        void onError(Throwable e);
    }
}

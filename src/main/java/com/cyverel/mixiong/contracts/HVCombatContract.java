/*
 * Contract for the combat list. combat() takes no arguments, and its result arrives as
 * Response<CombatBean> in onResponseCombat, or as a Throwable in onError.
 */
package com.cyverel.mixiong.contracts;

import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.livlobby.CombatBean;

public interface HVCombatContract {

    interface Presenter {
        void combat();

        void onDestory();
    }

    interface View {
        void onResponseCombat(Response<CombatBean> response);

        void onShowLoading();
        void onHideLoading();
        void onError(Throwable e);
    }
}

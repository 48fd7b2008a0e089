/*
 * Holds one shared ActorInfoBean in a static field: getActorInfoBean returns whatever the last
 * setActorInfoBean call stored, or null before any call.
 */
package com.cyverel.mixiong.sdk.utils;

import com.cyverel.mixiong.sdk.base.bean.livlobby.ActorInfoBean;

public class ActorInfoManager {

    private ActorInfoManager ActorInfoBeanManager = new ActorInfoManager();

    private static ActorInfoBean mActorInfoBean;


    private ActorInfoManager() {

    }

    public static ActorInfoBean getActorInfoBean() {
        return mActorInfoBean;
    }

    public static void setActorInfoBean(ActorInfoBean actorInfoBean) {
        mActorInfoBean = actorInfoBean;
    }
}

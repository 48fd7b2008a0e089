package com.cyverel.mixiong.sdk.base.bean.livlobby;

/**
 * An entry of IndexBean.actors_list; it carries the same keys as actor_info.
 */
public class ActorsListBean extends ActorInfoBean {
}

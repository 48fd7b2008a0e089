package com.cyverel.mixiong.sdk.base.bean.livlobby;

import java.io.Serializable;

/**
 * Answer of livlobby/getpromotion. CampaignActivity ignores its content.
 */
public class PromoteBean implements Serializable {
}

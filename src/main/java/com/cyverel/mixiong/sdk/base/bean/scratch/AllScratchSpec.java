package com.cyverel.mixiong.sdk.base.bean.scratch;

import com.cyverel.mixiong.sdk.base.bean.ucenter.ProductSpecBean;

/**
 * A prize spec of a scratch room (scratch/allScratchSpecList), the same entry as ProductSpecBean.
 */
public class AllScratchSpec extends ProductSpecBean {
}

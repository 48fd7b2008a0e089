package com.cyverel.mixiong.sdk.base.bean.scratch;

import java.io.Serializable;

/**
 * Answer of scratch/scratchRoomInfo. No field of it is read by the app; the endpoint that returns it has no caller.
 */
public class ScratchRoomInfo implements Serializable {
}

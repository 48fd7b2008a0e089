package com.cyverel.mixiong.sdk.circlebean;

import java.io.Serializable;

/**
 * The user a comment replies to (CommentConfig.replyUser).
 */
public class User implements Serializable {
}

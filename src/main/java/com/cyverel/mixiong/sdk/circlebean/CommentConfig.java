/*
 * Carries the positions a comment refers to, whether it is public or a reply, and the user replied
 * to, with a readable dump from toString.
 */
package com.cyverel.mixiong.sdk.circlebean;

//评论内容

public class CommentConfig {

    public enum Type {
        PUBLIC("public"), REPLY("reply");


        /**
         * Lowercase label for each constant; toString does not use it and prints the constant name
         * instead.
         */
        private String value;

        Type(String value) {
            this.value = value;
        }
    }


    public int circlePosition;
    public int commentPosition;
    public Type commentType;
    public User replyUser;


    @Override
    public String toString() {
        String replyUserStr = "";
        if (replyUser != null) {
            replyUserStr = replyUser.toString();
        }
        return "circlePosition = " + circlePosition
                + "; commentPosition = " + commentPosition
                + "; commentType ＝ " + commentType
                + "; replyUser = " + replyUserStr;
    }
}

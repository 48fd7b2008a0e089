/*
 * Collects string key constants in one place, so the code that stores a value and the code that
 * reads it back share the exact same spelling. Changing a constant here changes every reference to
 * it at once. The class has no state and no behavior, only public static final Strings in
 * lowercase snake_case.
 */
package com.cyverel.mixiong.sdk.config;

public class Parameter {

    /**
     * 娃娃机信息
     */
    public static final String DOLLMACHINE_INFO = "dollMachine_info";

    /**
     * 玉米机信息
     */
    public static final String POPCORN_INFO = "popcorn_info";
    /**
     * 推币机信息
     */
    public static final String PUSHCOIN_INFO = "pushcoin_info";
    /**
     * 刮刮乐信息
     */
    public static final String SCRATCH_INFO = "scratch_info";
    /**
     * 明星产品信息
     */
    public static final String STAR_PRODUCT_INFO = "star_product_info";
    /**
     * 明星产品详情信息
     */
    public static final String STAR_PRODUCT_DETAIL_INFO = "star_product_detail_info";
    /**
     * 所有房间信息
     */
    public static final String ROOM_INFO = "room_info";
    /**
     * 扫的 user_id
     */
    public static final String OPEN_USER_ID = "open_user_id";
    /**
     * Keys for user identity and session values; ID and USER_ID are two distinct keys with
     * different strings and must not be swapped.
     */
    public static final String AVATAR = "avatar";
    public static final String NICK_NAME = "nick_name";
    public static final String ID = "id";
    public static final String USER_ID = "user_id";
    public static final String ACCESS_TOKEN = "access_token";
    public static final String DEVICE_TOKEN = "device_token";
    public static final String USER_TYPE = "user_type";
    /**
     * 各种场上的玩家信息
     */
    public static final String ACTOR_INFO = "actor_info";
    /**
     * JACKPOT_ID and JACKPOT_NAME are separate keys, so each value is written and read on its own.
     */
    public static final String JACKPOT_ID = "jackpot_id";
    public static final String JACKPOT_NAME = "jackpot_name";
    public static final String TYPE = "type";
    //关闭当前Activity
    public static final String EXIT = "exit";
    /**
     * 跳转到应用商店
     */
    public static final String TO_APP_STORE = "to_app_store";

    public static final String PAYCHANNEL = "pay_channel";
    public static final String USER = "user";
    public static final String CHANNEL_SIGN = "channel_sign";
    /**
     * 防掉线保护机制
     */
    public static final String PROTECTION_STATE = "protection_state";
    /**
     * Pairs with PROTECTION_STATE above and PROTECTION_COUNT below; its value is the time stamp
     * kept for the same protection mechanism.
     */
    public static final String PROTECTION_TIME_STAMP = "protection_time_stamp";
    /**
     * 防掉线保护机制
     */
    public static final String PROTECTION_COUNT = "protection_count";
    /**
     * The remaining keys follow the same lowercase snake_case form; a reader must use the
     * constant, not a retyped string, to get a matching value.
     */
    public static final String MATCH_RESULT_SHOW = "match_result_show";
    public static final String SPECLISTBEAN = "spec_list_bean";
    public static final String PASSWORD = "password";
    public static final String QUANTITY = "quantity";

}

/*
 * Holds the string names the app stores and sends values under, plus one mutable startup flag.
 * Most constants equal their own name; the others are assigned from another constant and so name
 * the same key, which means a change to the target's value moves every alias with it. Every String
 * field is a compile-time constant, so callers get its text inlined and must be rebuilt when a
 * value changes. The four static methods return fixed strings, and the private constructor keeps
 * the class from being instantiated.
 */
package app.config3;

/**
 * The app's string constants (keys of prefs, request parameters, extras). Their values were hidden; each key's
 * value is its own name, or, where the app stores a value under one name and reads it under another, that name.
 */
public final class StringTable {

    /** Set while the app's startup data is loaded. */
    public static boolean loaded;

    /** The signed-in account: NayoApplication stores it as KEY_ACCOUNT_ID. */
    public static final String ACCOUNT_ID = StringTable.KEY_ACCOUNT_ID;
    /**
     * A key of its own, not the KEY_ADVERTISING_ID that ADVERTISING_ID_KEY and gaidStoreKey alias:
     * a value stored under one is not found under the other.
     */
    public static final String ADVERTISING_ID = "ADVERTISING_ID";
    /** The same pref as KEY_ADVERTISING_ID (NayoApplication stores the id there, the presenters read it). */
    public static final String ADVERTISING_ID_KEY = StringTable.KEY_ADVERTISING_ID;
    /**
     * Distinct from KEY_AMOUNT, amountKey, payAmountKey, payKeyAmount and coinAmountKey; each of
     * these is its own key, so a store and a read must use the same constant.
     */
    public static final String AMOUNT_KEY = "AMOUNT_KEY";
    /**
     * Separate from KEY_AVATAR_GIF and its aliases, and from PREF_AVATAR, PARAM_AVATAR,
     * avatarUrlKey and USER_ICON_KEY, all of which hold different text.
     */
    public static final String AVATAR_KEY = "AVATAR_KEY";
    public static final String AVATAR_STATUS = "AVATAR_STATUS";
    public static final String AVATAR_UPLOADED_KEY = "AVATAR_UPLOADED_KEY";
    public static final String BOX_GUIDE_STATE = "BOX_GUIDE_STATE";
    /**
     * CHANNEL_KEY, CHANNEL_PARAM and channelParam are three different strings.
     */
    public static final String CHANNEL_KEY = "CHANNEL_KEY";
    public static final String CHANNEL_PARAM = "CHANNEL_PARAM";
    public static final String CONTACT_PREFIX_KEY = "CONTACT_PREFIX_KEY";
    public static final String EVENT_TOKEN = "EVENT_TOKEN";
    public static final String EXPOSURE_TOKEN_KEY = "EXPOSURE_TOKEN_KEY";
    public static final String EXPOSURE_TOKEN_PARAM = "EXPOSURE_TOKEN_PARAM";
    public static final String FIRST_PUSH_VALUE = "FIRST_PUSH_VALUE";
    public static final String GIFT_GUIDE_SHOWN = "GIFT_GUIDE_SHOWN";
    /**
     * Differs from gift_id only in case ("GIFT_ID" against "gift_id"); string keys compare by
     * exact text, so these are two keys.
     */
    public static final String GIFT_ID = "GIFT_ID";
    public static final String GIFT_RETURNED = "GIFT_RETURNED";
    /** The own avatar, stored from the user info as KEY_AVATAR_GIF. */
    public static final String ICON_KEY = StringTable.KEY_AVATAR_GIF;
    /** The IM app key handed to loginIm, stored from the config as KEY_IM_APP_KEY. */
    public static final String IM_LOGIN_KEY = StringTable.KEY_IM_APP_KEY;
    /** The IM app key handed to loginIm, stored from the config as KEY_IM_APP_KEY. */
    public static final String IM_TOKEN_KEY = StringTable.KEY_IM_APP_KEY;
    public static final String IS_VIP = "IS_VIP";
    /**
     * Aliased by ACCOUNT_ID, KEY_USER_ACCOUNT, PREF_ACCOUNT_ID, USER_ID_KEY, USER_TOKEN and
     * accountIdKey, so all of them read and write this one key. ACCOUNT_ID sits above this line
     * and reaches it through the qualified name StringTable.KEY_ACCOUNT_ID: a qualified forward
     * reference to a constant is legal and sees its value, while a bare forward reference in an
     * initializer would not compile.
     */
    public static final String KEY_ACCOUNT_ID = "KEY_ACCOUNT_ID";
    /**
     * Aliased by ADVERTISING_ID_KEY and gaidStoreKey; ADVERTISING_ID and gaidParamKey are other
     * keys.
     */
    public static final String KEY_ADVERTISING_ID = "KEY_ADVERTISING_ID";
    public static final String KEY_AD_FROM = "KEY_AD_FROM";
    /**
     * Aliased by revenueRateKey and text91.
     */
    public static final String KEY_AF_PERCENT = "KEY_AF_PERCENT";
    public static final String KEY_AGE = "KEY_AGE";
    public static final String KEY_AMOUNT = "KEY_AMOUNT";
    public static final String KEY_ANR_ALLOWED = "KEY_ANR_ALLOWED";
    public static final String KEY_AREA = "KEY_AREA";
    public static final String KEY_AUDIO_PATH = "KEY_AUDIO_PATH";
    /** The own avatar, stored from the user info as KEY_AVATAR_GIF. */
    public static final String KEY_AVATAR = StringTable.KEY_AVATAR_GIF;
    public static final String KEY_AVATAR_AUDIT_STATUS = "KEY_AVATAR_AUDIT_STATUS";
    /**
     * Aliased by ICON_KEY, KEY_AVATAR, KEY_USER_AVATAR, SP_USER_AVATAR, selfAvatar, text69 and
     * userAvatar; renaming this value renames all of them at once.
     */
    public static final String KEY_AVATAR_GIF = "KEY_AVATAR_GIF";
    /**
     * KEY_AVATAR_VERIFY_STATUS, KEY_AVATAR_AUDIT_STATUS and AVATAR_STATUS are three different
     * keys.
     */
    public static final String KEY_AVATAR_VERIFY_STATUS = "KEY_AVATAR_VERIFY_STATUS";
    public static final String KEY_BID = "KEY_BID";
    /** The box tab count, stored from the user info as KEY_NEW_BOX_TRENDS_NUM. */
    public static final String KEY_BOX_COUNT = StringTable.KEY_NEW_BOX_TRENDS_NUM;
    public static final String KEY_CHAT_MSG_ID = "KEY_CHAT_MSG_ID";
    public static final String KEY_CHAT_PAGE_CONFIG = "KEY_CHAT_PAGE_CONFIG";
    public static final String KEY_CHECK_CLUB_POP = "KEY_CHECK_CLUB_POP";
    public static final String KEY_CHECK_VIP = "KEY_CHECK_VIP";
    public static final String KEY_CHECK_VIP_POP = "KEY_CHECK_VIP_POP";
    public static final String KEY_CHECK_VISITED = "KEY_CHECK_VISITED";
    public static final String KEY_CHECK_VISITED_HISTORY = "KEY_CHECK_VISITED_HISTORY";
    public static final String KEY_CHECK_VPN = "KEY_CHECK_VPN";
    public static final String KEY_CLUB_POP_DTO = "KEY_CLUB_POP_DTO";
    public static final String KEY_CONFIG_ID = "KEY_CONFIG_ID";
    public static final String KEY_CONFIG_KEY = "KEY_CONFIG_KEY";
    public static final String KEY_CONVERSATION_ID = "KEY_CONVERSATION_ID";
    public static final String KEY_COUNTRY_CODE = "KEY_COUNTRY_CODE";
    public static final String KEY_CURRENCY = "KEY_CURRENCY";
    public static final String KEY_DEVICE_ID = "KEY_DEVICE_ID";
    public static final String KEY_DOMAIN = "KEY_DOMAIN";
    public static final String KEY_FIRST_HOME_REC_POP_CHAT = "KEY_FIRST_HOME_REC_POP_CHAT";
    public static final String KEY_FULL_SCREEN_REPLY_CLOSE_ACTION = "KEY_FULL_SCREEN_REPLY_CLOSE_ACTION";
    public static final String KEY_GIVE_GIFT = "KEY_GIVE_GIFT";
    public static final String KEY_HAS_ANIM = "KEY_HAS_ANIM";
    public static final String KEY_HAS_PROMO = "KEY_HAS_PROMO";
    public static final String KEY_HOT_INFO = "KEY_HOT_INFO";
    public static final String KEY_HOT_INFO_HIDDEN = "KEY_HOT_INFO_HIDDEN";
    public static final String KEY_IMG_PATH = "KEY_IMG_PATH";
    /**
     * Aliased by IM_LOGIN_KEY, IM_TOKEN_KEY and text05.
     */
    public static final String KEY_IM_APP_KEY = "KEY_IM_APP_KEY";
    public static final String KEY_IS_VIP = "KEY_IS_VIP";
    public static final String KEY_LANGUAGE = "KEY_LANGUAGE";
    public static final String KEY_LATITUDE = "KEY_LATITUDE";
    /**
     * Aliased by KEY_LIKE_URL.
     */
    public static final String KEY_LIKED_GOTO_URL = "KEY_LIKED_GOTO_URL";
    /**
     * Aliased by KEY_LIKE_COUNT and LIKED_COUNT.
     */
    public static final String KEY_LIKED_NEW_NUM = "KEY_LIKED_NEW_NUM";
    /** The new likes count, stored from the user info as KEY_LIKED_NEW_NUM. */
    public static final String KEY_LIKE_COUNT = StringTable.KEY_LIKED_NEW_NUM;
    /** The likes page link, stored from the user info as KEY_LIKED_GOTO_URL. */
    public static final String KEY_LIKE_URL = StringTable.KEY_LIKED_GOTO_URL;
    /**
     * Aliased by KEY_LIKE_VISIT_URL.
     */
    public static final String KEY_LIKE_VISITED_GOTO_URL = "KEY_LIKE_VISITED_GOTO_URL";
    /** The likes-and-visits link, stored from the user info as KEY_LIKE_VISITED_GOTO_URL. */
    public static final String KEY_LIKE_VISIT_URL = StringTable.KEY_LIKE_VISITED_GOTO_URL;
    public static final String KEY_LONGITUDE = "KEY_LONGITUDE";
    public static final String KEY_MAIN_DIALOG_SHOWN = "KEY_MAIN_DIALOG_SHOWN";
    public static final String KEY_MID = "KEY_MID";
    public static final String KEY_NEARBY_FOCUS = "KEY_NEARBY_FOCUS";
    /**
     * Aliased by KEY_BOX_COUNT.
     */
    public static final String KEY_NEW_BOX_TRENDS_NUM = "KEY_NEW_BOX_TRENDS_NUM";
    public static final String KEY_NEW_USER_ENTER = "KEY_NEW_USER_ENTER";
    /** The own nickname, stored from the user info as KEY_NICK_NAME. */
    public static final String KEY_NICKNAME = StringTable.KEY_NICK_NAME;
    /**
     * Aliased by KEY_NICKNAME, KEY_USER_NICK, selfNick and text71. KEY_NICKNAME is declared just
     * above and reaches it through the qualified name.
     */
    public static final String KEY_NICK_NAME = "KEY_NICK_NAME";
    /**
     * Aliased by LOGGED_IN_KEY, loggedIn, text48 and textM.
     */
    public static final String KEY_NOTIFY_REGISTERED = "KEY_NOTIFY_REGISTERED";
    public static final String KEY_OPENID = "KEY_OPENID";
    public static final String KEY_ORDER_TYPE = "KEY_ORDER_TYPE";
    public static final String KEY_PAGE_TYPE_FLAG = "KEY_PAGE_TYPE_FLAG";
    public static final String KEY_PAY_TYPE = "KEY_PAY_TYPE";
    public static final String KEY_PHONE = "KEY_PHONE";
    public static final String KEY_POP_DATA = "KEY_POP_DATA";
    public static final String KEY_POSITION_REPORT_POSITION = "KEY_POSITION_REPORT_POSITION";
    public static final String KEY_PRELOAD_URL = "KEY_PRELOAD_URL";
    public static final String KEY_PRODUCT_ID = "KEY_PRODUCT_ID";
    public static final String KEY_PROFILE_FINISHED = "KEY_PROFILE_FINISHED";
    /** The promo dialog text, stored by TaskGuideDialog as text50 (PromoDialog clears it). */
    public static final String KEY_PROMO_CONTENT = StringTable.text50;
    public static final String KEY_PROVINCE = "KEY_PROVINCE";
    /**
     * Aliased by KEY_QUICK_COMMENT_EMOJIS, quickCommentEmojis and textG; quickEmojiKey is a
     * different key.
     */
    public static final String KEY_QUICK_COMMENTS = "KEY_QUICK_COMMENTS";
    /** The quick comments, stored from the user info as KEY_QUICK_COMMENTS. */
    public static final String KEY_QUICK_COMMENT_EMOJIS = StringTable.KEY_QUICK_COMMENTS;
    /**
     * Aliased by loginConfig and text46.
     */
    public static final String KEY_REGISTER_CONFIG = "KEY_REGISTER_CONFIG";
    public static final String KEY_REG_TYPE = "KEY_REG_TYPE";
    public static final String KEY_REPORT_ACTIONS = "KEY_REPORT_ACTIONS";
    public static final String KEY_RESOURCE_CONFIG = "KEY_RESOURCE_CONFIG";
    public static final String KEY_SAVED_CITY = "KEY_SAVED_CITY";
    public static final String KEY_SAVED_PROVINCE = "KEY_SAVED_PROVINCE";
    public static final String KEY_SCREENSHOT_SWITCH = "KEY_SCREENSHOT_SWITCH";
    /**
     * Aliased by USER_ID, which is declared later and can therefore use the bare name. SESSION_ID,
     * SESSION_INFO and PARAM_SESSION_ID are other keys.
     */
    public static final String KEY_SESSION_ID = "KEY_SESSION_ID";
    /**
     * Aliased by text66 and userSexKey; genderKey, genderParam and PARAM_SEX hold other text.
     */
    public static final String KEY_SEX = "KEY_SEX";
    public static final String KEY_SHOW_MINE_RED_BADGE = "KEY_SHOW_MINE_RED_BADGE";
    public static final String KEY_SHOW_MSG_RED_BADGE = "KEY_SHOW_MSG_RED_BADGE";
    public static final String KEY_SHOW_NEARBY = "KEY_SHOW_NEARBY";
    public static final String KEY_SHOW_NO_GPS_TYPE = "KEY_SHOW_NO_GPS_TYPE";
    /**
     * Aliased by agreementClause.
     */
    public static final String KEY_SHOW_PRIVACY = "KEY_SHOW_PRIVACY";
    public static final String KEY_SHOW_TOPIC = "KEY_SHOW_TOPIC";
    public static final String KEY_TOKEN = "KEY_TOKEN";
    public static final String KEY_TREND_GUIDE = "KEY_TREND_GUIDE";
    public static final String KEY_TRIAL_TIMES = "KEY_TRIAL_TIMES";
    public static final String KEY_TUIGUANG = "KEY_TUIGUANG";
    /** The signed-in account of the box notifications, stored as KEY_ACCOUNT_ID. */
    public static final String KEY_USER_ACCOUNT = StringTable.KEY_ACCOUNT_ID;
    /** The own avatar, stored from the user info as KEY_AVATAR_GIF. */
    public static final String KEY_USER_AVATAR = StringTable.KEY_AVATAR_GIF;
    public static final String KEY_USER_BINDING = "KEY_USER_BINDING";
    public static final String KEY_USER_CACHE = "KEY_USER_CACHE";
    public static final String KEY_USER_EXTRA = "KEY_USER_EXTRA";
    public static final String KEY_USER_HISTORY = "KEY_USER_HISTORY";
    public static final String KEY_USER_LAST_STATE = "KEY_USER_LAST_STATE";
    public static final String KEY_USER_MARK = "KEY_USER_MARK";
    /** The own nickname, stored from the user info as KEY_NICK_NAME. */
    public static final String KEY_USER_NICK = StringTable.KEY_NICK_NAME;
    public static final String KEY_USER_PREFERENCE = "KEY_USER_PREFERENCE";
    public static final String KEY_USER_SETTING = "KEY_USER_SETTING";
    public static final String KEY_USER_STATUS = "KEY_USER_STATUS";
    /**
     * Separate from KEY_VIDEO_VERIFY_STATUS (which aliases videoVerifyStatusKey) and from
     * VIDEO_VERIFY_STATUS: three different keys.
     */
    public static final String KEY_VIDEO_AUTH_STATUS = "KEY_VIDEO_AUTH_STATUS";
    /** The video verify status, stored by VideoVerifyActivity2 as videoVerifyStatusKey. */
    public static final String KEY_VIDEO_VERIFY_STATUS = StringTable.videoVerifyStatusKey;
    public static final String KEY_VIP_POP_DTO = "KEY_VIP_POP_DTO";
    /**
     * Aliased by KEY_VISIT_URL.
     */
    public static final String KEY_VISITED_GOTO_URL = "KEY_VISITED_GOTO_URL";
    public static final String KEY_VISITED_TRIAL_LEFT_TIMES = "KEY_VISITED_TRIAL_LEFT_TIMES";
    /** The visits link, stored from the user info as KEY_VISITED_GOTO_URL. */
    public static final String KEY_VISIT_URL = StringTable.KEY_VISITED_GOTO_URL;
    /**
     * The latitude names (LAST_LAT, LAT, LATITUDE, LATITUDE_KEY, LATITUDE_PARAM,
     * LATITUDE_STORE_KEY, LAT_KEY, LAT_PARAM, SAVED_LAT, KEY_LATITUDE, PARAM_LAT, PARAM_LATITUDE
     * and the four camel-case ones) are all different strings, so a value stored under one is read
     * back only through that same one.
     */
    public static final String LAST_LAT = "LAST_LAT";
    public static final String LAST_LNG = "LAST_LNG";
    public static final String LAT = "LAT";
    public static final String LATITUDE = "LATITUDE";
    public static final String LATITUDE_KEY = "LATITUDE_KEY";
    public static final String LATITUDE_PARAM = "LATITUDE_PARAM";
    public static final String LATITUDE_STORE_KEY = "LATITUDE_STORE_KEY";
    public static final String LAT_KEY = "LAT_KEY";
    public static final String LAT_PARAM = "LAT_PARAM";
    /** The new likes count, stored from the user info as KEY_LIKED_NEW_NUM. */
    public static final String LIKED_COUNT = StringTable.KEY_LIKED_NEW_NUM;
    public static final String LINK_CODE = "LINK_CODE";
    public static final String LINK_SOURCE = "LINK_SOURCE";
    /** The popup's time, stored by CustomNotificationObserver as POPUP_TIME. */
    public static final String LIVE_TIMESTAMP_KEY = StringTable.POPUP_TIME;
    public static final String LL_KEY = "LL_KEY";
    public static final String LL_PARAM = "LL_PARAM";
    /**
     * The longitude names follow the same pattern: each holds its own text and none aliases
     * another.
     */
    public static final String LNG = "LNG";
    public static final String LNG_KEY = "LNG_KEY";
    public static final String LNG_PARAM = "LNG_PARAM";
    /** The location permissions that the manifest declares (asked together, as Android 12 wants). */
    public static final String[] LOCATION_PERMISSIONS = {android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION};
    /** Set on each log-in or sign-up; MainActivity reads it as KEY_NOTIFY_REGISTERED. */
    public static final String LOGGED_IN_KEY = StringTable.KEY_NOTIFY_REGISTERED;
    public static final String LONGITUDE = "LONGITUDE";
    public static final String LONGITUDE_KEY = "LONGITUDE_KEY";
    public static final String LONGITUDE_PARAM = "LONGITUDE_PARAM";
    public static final String LONGITUDE_STORE_KEY = "LONGITUDE_STORE_KEY";
    public static final String ORDER_TYPE_KEY = "ORDER_TYPE_KEY";
    public static final String PARAM_ACCESS_TOKEN = "PARAM_ACCESS_TOKEN";
    public static final String PARAM_ACCOUNT_ID = "PARAM_ACCOUNT_ID";
    public static final String PARAM_AGE = "PARAM_AGE";
    public static final String PARAM_AREA = "PARAM_AREA";
    public static final String PARAM_AVATAR = "PARAM_AVATAR";
    public static final String PARAM_BID = "PARAM_BID";
    public static final String PARAM_CHAT_MSG_ID = "PARAM_CHAT_MSG_ID";
    public static final String PARAM_CITY = "PARAM_CITY";
    public static final String PARAM_CONVERSATION_ID = "PARAM_CONVERSATION_ID";
    public static final String PARAM_COUNTRY_CODE = "PARAM_COUNTRY_CODE";
    public static final String PARAM_CURRENCY = "PARAM_CURRENCY";
    public static final String PARAM_DEVICE_ID = "PARAM_DEVICE_ID";
    public static final String PARAM_DOMAIN = "PARAM_DOMAIN";
    public static final String PARAM_GIFT_ID = "PARAM_GIFT_ID";
    public static final String PARAM_HTTP_TOKEN = "PARAM_HTTP_TOKEN";
    public static final String PARAM_ID = "PARAM_ID";
    public static final String PARAM_LANGUAGE = "PARAM_LANGUAGE";
    public static final String PARAM_LAT = "PARAM_LAT";
    public static final String PARAM_LATITUDE = "PARAM_LATITUDE";
    public static final String PARAM_LNG = "PARAM_LNG";
    public static final String PARAM_LONGITUDE = "PARAM_LONGITUDE";
    public static final String PARAM_MEMBER_ID = "PARAM_MEMBER_ID";
    public static final String PARAM_MID = "PARAM_MID";
    public static final String PARAM_MIGU_OFFSET = "PARAM_MIGU_OFFSET";
    public static final String PARAM_MIGU_PAY_PARAM = "PARAM_MIGU_PAY_PARAM";
    public static final String PARAM_MSG_TOKEN = "PARAM_MSG_TOKEN";
    public static final String PARAM_NAME = "PARAM_NAME";
    public static final String PARAM_OPENID = "PARAM_OPENID";
    public static final String PARAM_PART_ID = "PARAM_PART_ID";
    public static final String PARAM_PRIMARY = "PARAM_PRIMARY";
    public static final String PARAM_PRIMARY_KEY = "PARAM_PRIMARY_KEY";
    public static final String PARAM_PROVINCE = "PARAM_PROVINCE";
    public static final String PARAM_SECONDARY = "PARAM_SECONDARY";
    public static final String PARAM_SECONDARY_KEY = "PARAM_SECONDARY_KEY";
    public static final String PARAM_SESSION_ID = "PARAM_SESSION_ID";
    public static final String PARAM_SESSION_TOKEN = "PARAM_SESSION_TOKEN";
    public static final String PARAM_SEX = "PARAM_SEX";
    public static final String PARAM_SPECIAL_USER_ID = "PARAM_SPECIAL_USER_ID";
    public static final String PARAM_TAB = "PARAM_TAB";
    /**
     * Holds the same text as Constant.PARAM_TOKEN, so the two classes name the same parameter;
     * token keys such as KEY_TOKEN, PREF_TOKEN, SP_TOKEN, STORE_TOKEN, TOKEN_KEY and TOKEN_PARAM
     * are all different.
     */
    public static final String PARAM_TOKEN = "PARAM_TOKEN";
    /**
     * Holds the same text as Constant.PARAM_USER_ID.
     */
    public static final String PARAM_USER_ID = "PARAM_USER_ID";
    public static final String PARAM_USER_IDENTITY = "PARAM_USER_IDENTITY";
    public static final String PARAM_USER_TOKEN = "PARAM_USER_TOKEN";
    public static final String PAY_PARAM_KEY = "PAY_PARAM_KEY";
    public static final String PAY_PARAM_VALUE = "PAY_PARAM_VALUE";
    public static final String PAY_TYPE_KEY = "PAY_TYPE_KEY";
    public static final String PAY_TYPE_SVIP = "PAY_TYPE_SVIP";
    public static final String PAY_TYPE_VIP = "PAY_TYPE_VIP";
    /**
     * Aliased by SERVICE_ACCOUNT_KEY.
     */
    public static final String POPUP_CHAT_ACCOUNT = "POPUP_CHAT_ACCOUNT";
    public static final String POPUP_SOURCE = "POPUP_SOURCE";
    /**
     * Aliased by LIVE_TIMESTAMP_KEY.
     */
    public static final String POPUP_TIME = "POPUP_TIME";
    public static final String PREF_ACCESS_TOKEN = "PREF_ACCESS_TOKEN";
    /** The account sent as PARAM_ACCOUNT_ID, as GoogleBillingManager sends KEY_ACCOUNT_ID. */
    public static final String PREF_ACCOUNT_ID = StringTable.KEY_ACCOUNT_ID;
    public static final String PREF_AVATAR = "PREF_AVATAR";
    public static final String PREF_DEVICE_ID = "PREF_DEVICE_ID";
    public static final String PREF_GIFT_SENT = "PREF_GIFT_SENT";
    public static final String PREF_HAS_USER = "PREF_HAS_USER";
    public static final String PREF_MEMBER_ID = "PREF_MEMBER_ID";
    public static final String PREF_MIGU_OFFSET = "PREF_MIGU_OFFSET";
    public static final String PREF_MIGU_PAY_PARAM = "PREF_MIGU_PAY_PARAM";
    public static final String PREF_NAME = "PREF_NAME";
    public static final String PREF_PRIMARY = "PREF_PRIMARY";
    public static final String PREF_PRIMARY_KEY = "PREF_PRIMARY_KEY";
    public static final String PREF_SECONDARY = "PREF_SECONDARY";
    public static final String PREF_SECONDARY_KEY = "PREF_SECONDARY_KEY";
    public static final String PREF_SESSION_TOKEN = "PREF_SESSION_TOKEN";
    public static final String PREF_TOKEN = "PREF_TOKEN";
    /**
     * Not the same key as PREF_ACCOUNT_ID, which aliases KEY_ACCOUNT_ID; STORED_USER_ID and
     * SP_SPECIAL_USER_ID are different again.
     */
    public static final String PREF_USER_ID = "PREF_USER_ID";
    /**
     * PRODUCT_ID, PRODUCT_ID_KEY, KEY_PRODUCT_ID, productIdKey and payKeyProductId are five
     * different strings.
     */
    public static final String PRODUCT_ID = "PRODUCT_ID";
    public static final String PRODUCT_ID_KEY = "PRODUCT_ID_KEY";
    public static final String REWARD_TIMES = "REWARD_TIMES";
    public static final String SAVED_LAT = "SAVED_LAT";
    public static final String SAVED_LNG = "SAVED_LNG";
    public static final String SCENE_KEY = "SCENE_KEY";
    public static final String SECOND_PUSH_VALUE = "SECOND_PUSH_VALUE";
    /** The popup's chat account, stored by CustomNotificationObserver as POPUP_CHAT_ACCOUNT. */
    public static final String SERVICE_ACCOUNT_KEY = StringTable.POPUP_CHAT_ACCOUNT;
    /**
     * Separate from KEY_SESSION_ID, which the splash reads through USER_ID.
     */
    public static final String SESSION_ID = "SESSION_ID";
    public static final String SESSION_INFO = "SESSION_INFO";
    public static final String SOURCE_KEY = "SOURCE_KEY";
    public static final String SOURCE_PARAM = "SOURCE_PARAM";
    public static final String SPICY_TYPE_KEY = "SPICY_TYPE_KEY";
    public static final String SPICY_TYPE_PARAM = "SPICY_TYPE_PARAM";
    public static final String SP_SPECIAL_USER_ID = "SP_SPECIAL_USER_ID";
    public static final String SP_TOKEN = "SP_TOKEN";
    /** The own avatar, stored from the user info as KEY_AVATAR_GIF. */
    public static final String SP_USER_AVATAR = StringTable.KEY_AVATAR_GIF;
    public static final String STORED_HTTP_TOKEN = "STORED_HTTP_TOKEN";
    public static final String STORED_MSG_TOKEN = "STORED_MSG_TOKEN";
    public static final String STORED_PART_ID = "STORED_PART_ID";
    public static final String STORED_USER_ID = "STORED_USER_ID";
    public static final String STORE_ID = "STORE_ID";
    public static final String STORE_NAME = "STORE_NAME";
    public static final String STORE_TOKEN = "STORE_TOKEN";
    public static final String SVIP_PURCHASED_KEY = "SVIP_PURCHASED_KEY";
    public static final String THIRD_PUSH_VALUE = "THIRD_PUSH_VALUE";
    public static final String TOKEN_KEY = "TOKEN_KEY";
    public static final String TOKEN_PARAM = "TOKEN_PARAM";
    public static final String TYPE_BOX = "TYPE_BOX";
    public static final String UPLOAD_FILE_FIELD = "UPLOAD_FILE_FIELD";
    public static final String UPLOAD_FILE_KEY = "UPLOAD_FILE_KEY";
    public static final String UPLOAD_PARAM_KEY = "UPLOAD_PARAM_KEY";
    public static final String UPLOAD_PARAM_VALUE = "UPLOAD_PARAM_VALUE";
    /**
     * Separate from ICON_KEY, which aliases KEY_AVATAR_GIF despite its name.
     */
    public static final String USER_ICON_KEY = "USER_ICON_KEY";
    /** The splash reads the saved session under this name; NayoApplication.saveUserInfo stores it as KEY_SESSION_ID. */
    public static final String USER_ID = KEY_SESSION_ID;
    public static final String USER_IDENTITY_KEY = "USER_IDENTITY_KEY";
    /** The own account of the box task rows, stored as KEY_ACCOUNT_ID. */
    public static final String USER_ID_KEY = StringTable.KEY_ACCOUNT_ID;
    /** The splash reads the saved account under this name; NayoApplication.saveUserInfo stores it as KEY_ACCOUNT_ID. */
    public static final String USER_TOKEN = KEY_ACCOUNT_ID;
    /**
     * Its own key, unlike USER_TOKEN, which aliases KEY_ACCOUNT_ID and so holds an account, not a
     * token.
     */
    public static final String USER_TOKEN_KEY = "USER_TOKEN_KEY";
    public static final String VALUE_DEFAULT_TYPE = "VALUE_DEFAULT_TYPE";
    public static final String VERIFIED_IMAGE_URL = "VERIFIED_IMAGE_URL";
    /**
     * Separate from videoVerifyStatusKey and its two aliases.
     */
    public static final String VIDEO_VERIFY_STATUS = "VIDEO_VERIFY_STATUS";
    public static final String VIP_MARKETING_TIPS_KEY = "VIP_MARKETING_TIPS_KEY";
    public static final String VISITED_OPEN_KEY = "VISITED_OPEN_KEY";
    public static final String aaidParamKey = "aaidParamKey";
    public static final String aaidStoreKey = "aaidStoreKey";
    /** The signed-in account (TaskDialog), stored as KEY_ACCOUNT_ID. */
    public static final String accountIdKey = StringTable.KEY_ACCOUNT_ID;
    /** The config's showPrivacy, stored by NayoApplication as KEY_SHOW_PRIVACY. */
    public static final String agreementClause = StringTable.KEY_SHOW_PRIVACY;
    public static final String alternateUploadType = "alternateUploadType";
    public static final String amountKey = "amountKey";
    public static final String avatarUrlKey = "avatarUrlKey";
    public static final String boostPercentKey = "boostPercentKey";
    public static final String channelParam = "channelParam";
    public static final String clientIdKey = "clientIdKey";
    public static final String clientIdParam = "clientIdParam";
    public static final String coinAmountKey = "coinAmountKey";
    public static final String configParamKey = "configParamKey";
    public static final String defaultUploadType = "defaultUploadType";
    public static final String deviceBoxParam = "deviceBoxParam";
    public static final String deviceBoxStoreKey = "deviceBoxStoreKey";
    public static final String deviceCodeParam = "deviceCodeParam";
    public static final String deviceCodeStoreKey = "deviceCodeStoreKey";
    public static final String deviceIdKey = "deviceIdKey";
    public static final String deviceIdParam = "deviceIdParam";
    public static final String fileField = "fileField";
    /**
     * PhotoChallengePresenter uses it as the form-data name of the uploaded file's part.
     * fileField, UPLOAD_FILE_FIELD, uploadFileField and UPLOAD_FILE_KEY are other strings.
     */
    public static final String filePartName = "filePartName";
    public static final String fileUploadType = "fileUploadType";
    public static final String firstParamKey = "firstParamKey";
    public static final String firstPrefKey = "firstPrefKey";
    public static final String footerScriptKey = "footerScriptKey";
    /**
     * Separate from gaidStoreKey, which aliases KEY_ADVERTISING_ID.
     */
    public static final String gaidParamKey = "gaidParamKey";
    /** The advertising id (gaid), stored by NayoApplication as KEY_ADVERTISING_ID. */
    public static final String gaidStoreKey = StringTable.KEY_ADVERTISING_ID;
    public static final String genderKey = "genderKey";
    public static final String genderParam = "genderParam";
    public static final String giftIdParam = "giftIdParam";
    /**
     * Differs from GIFT_ID only in case, which makes it a different key; giftIdParam and
     * PARAM_GIFT_ID are different again.
     */
    public static final String gift_id = "gift_id";
    public static final String headerScriptKey = "headerScriptKey";
    /**
     * The upload type names (imageUploadType, videoUploadType, defaultUploadType,
     * alternateUploadType, fileUploadType) each hold their own name.
     */
    public static final String imageUploadType = "imageUploadType";
    public static final String latitudeCacheKey = "latitudeCacheKey";
    public static final String latitudeParam = "latitudeParam";
    public static final String latitudeParamKey = "latitudeParamKey";
    public static final String latitudeStoreKey = "latitudeStoreKey";
    /** Set on each log-in or sign-up; MainActivity reads it as KEY_NOTIFY_REGISTERED. */
    public static final String loggedIn = StringTable.KEY_NOTIFY_REGISTERED;
    /** The config's LoginConfig, stored by NayoApplication as KEY_REGISTER_CONFIG. */
    public static final String loginConfig = StringTable.KEY_REGISTER_CONFIG;
    public static final String longitudeCacheKey = "longitudeCacheKey";
    public static final String longitudeParam = "longitudeParam";
    public static final String longitudeParamKey = "longitudeParamKey";
    public static final String longitudeStoreKey = "longitudeStoreKey";
    public static final String mainAgeKey = "mainAgeKey";
    public static final String mainAgeParam = "mainAgeParam";
    public static final String markerKey = "markerKey";
    public static final String markerValue = "markerValue";
    public static final String mediaUnblurKey = "mediaUnblurKey";
    public static final String memberIdKey = "memberIdKey";
    public static final String mine_header_status_key = "mine_header_status_key";
    public static final String pageKey = "pageKey";
    public static final String paramKey = "paramKey";
    public static final String paramKeyPrimary = "paramKeyPrimary";
    public static final String paramKeySecondary = "paramKeySecondary";
    public static final String paramSecret = "paramSecret";
    public static final String payAmountKey = "payAmountKey";
    public static final String payKeyAmount = "payKeyAmount";
    public static final String payKeyOrigin = "payKeyOrigin";
    public static final String payKeyProductId = "payKeyProductId";
    public static final String payKeyScene = "payKeyScene";
    public static final String payProductTypeKey = "payProductTypeKey";
    /**
     * Separate from PAY_TYPE_SVIP; the two are different strings.
     */
    public static final String paySvipValue = "paySvipValue";
    public static final String permission = "permission";
    public static final String photoUrlKey = "photoUrlKey";
    public static final String photo_audit_tips = "photo_audit_tips";
    public static final String pkgNameParam = "pkgNameParam";
    public static final String prefKey = "prefKey";
    public static final String prefKeyPrimary = "prefKeyPrimary";
    public static final String prefKeySecondary = "prefKeySecondary";
    public static final String prefSecret = "prefSecret";
    public static final String productIdKey = "productIdKey";
    /** The quick comments, stored from the user info as KEY_QUICK_COMMENTS. */
    public static final String quickCommentEmojis = StringTable.KEY_QUICK_COMMENTS;
    public static final String quickEmojiKey = "quickEmojiKey";
    public static final String reportIdParam = "reportIdParam";
    public static final String reportIdStoreKey = "reportIdStoreKey";
    public static final String reportTagParam = "reportTagParam";
    public static final String reportTagStoreKey = "reportTagStoreKey";
    /** The revenue ratio, stored from the config as KEY_AF_PERCENT. */
    public static final String revenueRateKey = StringTable.KEY_AF_PERCENT;
    public static final String rewardTipKey = "rewardTipKey";
    public static final String secondMarkerKey = "secondMarkerKey";
    public static final String secondParamKey = "secondParamKey";
    public static final String secondPrefKey = "secondPrefKey";
    /** The own avatar, stored from the user info as KEY_AVATAR_GIF. */
    public static final String selfAvatar = StringTable.KEY_AVATAR_GIF;
    /** The own nickname, stored from the user info as KEY_NICK_NAME. */
    public static final String selfNick = StringTable.KEY_NICK_NAME;
    public static final String serviceUrlKey = "serviceUrlKey";
    public static final String serviceUrlPartName = "serviceUrlPartName";
    public static final String sourceKey = "sourceKey";
    public static final String sourceValue = "sourceValue";
    public static final String storedState = "storedState";
    /**
     * The numbered text names each hold their own name, except text05, text46, text48, text66,
     * text69, text71 and text91, which alias other keys.
     */
    public static final String text03 = "text03";
    /** The IM app key handed to loginIm, stored from the config as KEY_IM_APP_KEY. */
    public static final String text05 = StringTable.KEY_IM_APP_KEY;
    public static final String text06 = "text06";
    public static final String text07 = "text07";
    public static final String text09 = "text09";
    public static final String text10 = "text10";
    public static final String text11 = "text11";
    public static final String text14 = "text14";
    public static final String text16 = "text16";
    public static final String text17 = "text17";
    public static final String text24 = "text24";
    public static final String text32 = "text32";
    public static final String text33 = "text33";
    public static final String text34 = "text34";
    public static final String text35 = "text35";
    public static final String text36 = "text36";
    /** The config's LoginConfig, stored by NayoApplication as KEY_REGISTER_CONFIG. */
    public static final String text46 = StringTable.KEY_REGISTER_CONFIG;
    /** Set on each log-in or sign-up; MainActivity reads it as KEY_NOTIFY_REGISTERED. */
    public static final String text48 = StringTable.KEY_NOTIFY_REGISTERED;
    public static final String text49 = "text49";
    /**
     * Aliased by KEY_PROMO_CONTENT.
     */
    public static final String text50 = "text50";
    public static final String text52 = "text52";
    public static final String text54 = "text54";
    public static final String text55 = "text55";
    public static final String text63 = "text63";
    public static final String text64 = "text64";
    /** The own sex (MALE/FEMALE), stored from the user info as KEY_SEX. */
    public static final String text66 = StringTable.KEY_SEX;
    public static final String text67 = "text67";
    public static final String text68 = "text68";
    /** The own avatar, stored from the user info as KEY_AVATAR_GIF. */
    public static final String text69 = StringTable.KEY_AVATAR_GIF;
    public static final String text70 = "text70";
    /** The own nickname, stored from the user info as KEY_NICK_NAME. */
    public static final String text71 = StringTable.KEY_NICK_NAME;
    public static final String text75 = "text75";
    /** The revenue ratio, stored from the config as KEY_AF_PERCENT. */
    public static final String text91 = StringTable.KEY_AF_PERCENT;
    public static final String text96 = "text96";
    /**
     * Likewise the letter-suffixed text names hold their own names, except textG and textM, which
     * alias other keys.
     */
    public static final String textB = "textB";
    public static final String textD = "textD";
    public static final String textE = "textE";
    /** The quick comments, stored from the user info as KEY_QUICK_COMMENTS. */
    public static final String textG = StringTable.KEY_QUICK_COMMENTS;
    public static final String textI = "textI";
    /** Set on each log-in or sign-up; MainActivity reads it as KEY_NOTIFY_REGISTERED. */
    public static final String textM = StringTable.KEY_NOTIFY_REGISTERED;
    public static final String textO = "textO";
    public static final String textP = "textP";
    public static final String textQ = "textQ";
    public static final String textS = "textS";
    public static final String textT = "textT";
    public static final String uploadEnabledKey = "uploadEnabledKey";
    public static final String uploadFileField = "uploadFileField";
    public static final String uploadParamKey = "uploadParamKey";
    public static final String uploadParamValue = "uploadParamValue";
    public static final String uploadTypeKey = "uploadTypeKey";
    public static final String uploadTypeParam = "uploadTypeParam";
    /** The own avatar, stored from the user info as KEY_AVATAR_GIF. */
    public static final String userAvatar = StringTable.KEY_AVATAR_GIF;
    /** The own sex (MALE/FEMALE), stored from the user info as KEY_SEX. */
    public static final String userSexKey = StringTable.KEY_SEX;
    public static final String versionParamKey = "versionParamKey";
    public static final String videoUploadType = "videoUploadType";
    /**
     * Aliased by KEY_VIDEO_VERIFY_STATUS and video_verify_status_key.
     */
    public static final String videoVerifyStatusKey = "videoVerifyStatusKey";
    /** The video verify status, stored by VideoVerifyActivity2 as videoVerifyStatusKey. */
    public static final String video_verify_status_key = StringTable.videoVerifyStatusKey;

    /**
     * These four return their strings from a method call rather than a constant field, so callers
     * don't inline the text; for the same reason, a result can't serve as a switch case label or
     * an annotation value.
     */
    public static String buildMediumText() {
        return "buildMediumText";
    }

    public static String clubMemberKey() {
        return "clubMemberKey";
    }

    public static String firstLaunchKey() {
        return "firstLaunchKey";
    }

    public static String openMainTabKey() {
        return "openMainTabKey";
    }

    /**
     * Only static members are used, so the constructor is private.
     */
    private StringTable() {
    }
}

/*
 * Assembles the SDKOptions used to start the NIM SDK, with buildSdkOptions as the entry point. It
 * sets the app key and flags, then calls configureStatusBarNotification (built on
 * createStatusBarConfig, plus a SnapNotificationFilter), getStorageRootPath, createMixPushConfig
 * and buildServerAddresses. The installed filter sends each message back to resolveFilterPolicy,
 * which reads NayoApplication's activity count when a notification is about to show. It gives DENY
 * while at least one activity is counted and DEFAULT otherwise. Server addresses, the notification
 * color, revoke tips and the push certificate name all come from DecoderHolder.decoder at the
 * moment each builder runs.
 */
package com.calvodor.nayo.im;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NotificationFoldStyle;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.ServerAddresses;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.StatusBarNotificationFilter;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.common.utils.ScreenUtils;
import com.calvodor.nayo.R;

import app.main2.NayoApplication;

import app.facecheck.SplashActivity;

import app.push.ContextUserInfoProvider;

import decoding.DecoderHolder;

import java.io.IOException;

/**
 * 网易云IM SDK配置类
 *
 * 负责网易云信SDK的初始化配置，包括注册信息、消息处理、通知设置、服务器地址配置等。
 */
public class NimSDKOptionConfig {
    /**
     * LED on time copied into the status bar config; together with ledOffMs one blink cycle lasts
     * 1000 + 1500 = 2500 ms.
     */
    public static final int ledOnMs = 1000;

    public static final int ledOffMs = 1500;

    /**
     * 获取应用存储根路径
     * 
     * 优先使用外部缓存目录，如果不可用则使用外部存储目录下的应用专用目录。
     * 
     * @param context 应用上下文
     * @return 应用存储根路径字符串
     */
    public static String getStorageRootPath(Context context) {
        // Remains null if there is no external cache dir or canonicalization throws, which
        // triggers the fallback below.
        String rootPath = null;
        // 尝试获取外部缓存目录路径
        try {
            if (context.getExternalCacheDir() != null) {
                // getCanonicalPath resolves relative parts and links and may throw IOException;
                // that is caught so the method still falls through to the fallback path.
                rootPath = context.getExternalCacheDir().getCanonicalPath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 如果外部缓存目录不可用，使用外部存储目录下的应用专用目录
        if (TextUtils.isEmpty(rootPath)){
            // Builds the path from the external storage directory, a decoded string and the
            // package name. String concatenation never produces null, so this method never returns
            // null.
            rootPath = Environment.getExternalStorageDirectory() + DecoderHolder.decoder.decode(new byte[]{-40}, new byte[]{}) + context.getPackageName();
        }
        return rootPath;
    }

    /**
     * 配置状态栏通知
     * 
     * 创建状态栏通知配置，并设置自定义的通知栏消息过滤器。
     * 
     * @param options SDK配置选项对象
     */
    public static void configureStatusBarNotification(SDKOptions options) {
        // A new config object on each call, so filter and field settings never carry over between
        // SDKOptions instances.
        StatusBarNotificationConfig customNotificationConfig = createStatusBarConfig();
        // The int argument is ignored by the constructor; the filter forwards every message to
        // resolveFilterPolicy.
        customNotificationConfig.notificationFilter = new SnapNotificationFilter(0);//自定义通知栏消息过滤器
        options.statusBarNotificationConfig = customNotificationConfig;
    }

    /**
     * 创建自定义SDK服务器地址配置
     * 
     * 设置默认连接地址、LBS地址以及NOS上传、下载相关地址。
     * 
     * @param context 应用上下文
     * @return 配置好的ServerAddresses对象
     */
    public static ServerAddresses buildServerAddresses(Context context) {
        // Each address field is filled from the decoder when this method runs, so a new object is
        // returned on each call.
        ServerAddresses severAddresses = new ServerAddresses();
        severAddresses.defaultLink = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
        severAddresses.lbs = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
        severAddresses.nosUploadLbs = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
        severAddresses.nosUploadDefaultLink = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
        severAddresses.nosDownloadUrlFormat = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});// 指定下载节点格式化串
        severAddresses.nosUpload = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
        // Set to true whatever the decoded address values are.
        severAddresses.nosSupportHttps = true;
        // 以下解码结果未被使用
        DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
        DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
        return severAddresses;
    }

    /**
     * 构建SDK配置选项
     * 
     * 配置网易云IM SDK的完整参数，包括应用密钥、存储路径、缩略图大小、
     * 通知配置、消息配置、推送配置和服务器地址等。
     * 
     * @param context 应用上下文
     * @param appKey 应用密钥
     * @return 配置完成的SDKOptions对象
     */
    public static SDKOptions buildSdkOptions(Context context, String appKey) {
        // All fields go onto one new object. For example, on a 1080 px wide display the thumbnail
        // size is (int)(1080 * 0.592) = (int)639.36 = 639, because the cast truncates rather than
        // rounds.
        SDKOptions options = new SDKOptions();
        // 之前注册的app_key
        options.appKey = appKey;
        // 配置状态栏通知
        configureStatusBarNotification(options);
        // 设置SDK内部所有文件的根目录,sdk的数据库，图片缓存，日志会存在该路径下.
        options.sdkStorageRootPath = getStorageRootPath(context);
        // 配置是否需要预下载附件缩略图，默认为true
        options.preloadAttach = true;
        // 设置缩略图大小，单位像素，为屏幕宽度的0.592倍
        options.thumbnailSize = (int) (ScreenUtils.getDisplayWidth() * 0.592);
        // 用户信息提供者
        options.userInfoProvider = new ContextUserInfoProvider(context);
        // 是否处理收到消息已读回执
        options.sessionReadAck = true;
        options.animatedImageThumbnailEnabled = true;
        // 消息通知自定义处理，通知栏显示信息可根据原消息信息自定义格式化
        options.messageNotifierCustomization = new MessageNotifierCustomization() {
            @Override
            public String makeNotifyContent(String s, IMMessage imMessage) {
                // Returns null here and in makeTicker and makeCategory, so no custom text is
                // supplied for those parts.
                return null;
            }

            @Override
            public String makeTicker(String s, IMMessage imMessage) {
                return null;
            }

            @Override
            public String makeRevokeMsgTip(String account, IMMessage item) {
                // TextUtils.equals is null-safe. When the revoking account differs from the
                // logged-in one the first decoded tip is returned, and when the current user
                // revoked it the second is returned.
                if (!TextUtils.equals(account, NIMClient.getCurrentAccount())) {
                    return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
                } else {
                    return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
                }
            }

            @Override
            public String makeCategory(IMMessage imMessage) {
                return null;
            }
        };
        // 是否启动SDK初始化异步执行
        options.asyncInitSDK = true;
        // 是否启用简洁模式，默认为false
        options.reducedIM = false;
        // 配置是否由SDK做AndroidManifest中配置的校验
        options.checkManifestConfig = false;
        // 配置是否启用团队消息的已读回执功能
        options.enableTeamMsgAck = true;
        options.enableFcs = true;
        // 撤回消息不算未读数
        options.shouldConsiderRevokedMessageUnreadCount = true;
        // 开启置顶会话相关通知
        options.notifyStickTopSession = true;
        // 初始化推送配置
        options.mixPushConfig = createMixPushConfig();
        // 根据项目需求,采用自定义服务器地址配置
        options.serverConfig = buildServerAddresses(context);
        // 再次设置撤回消息未读数选项
        options.shouldConsiderRevokedMessageUnreadCount = true;
        // 关闭拉消息唤醒应用
        options.disableAwake = true;
        // Both shouldConsiderRevokedMessageUnreadCount assignments write true, so the final value
        // equals a single assignment.
        return options;
    }

    /**
     * 创建状态栏通知配置
     * 
     * 设置通知入口、图标、颜色、折叠风格、闪灯参数及角标显示。
     * 
     * @return 配置好的StatusBarNotificationConfig对象
     */
    public static StatusBarNotificationConfig createStatusBarConfig() {
        // Color.parseColor throws IllegalArgumentException if the decoded string is not a
        // recognized color, and nothing here catches it, so the failure propagates to the caller
        // of buildSdkOptions.
        StatusBarNotificationConfig statusBarNotificationConfig = new StatusBarNotificationConfig();
        // 点击通知栏进入应用的入口类，用于处理点击事件
        statusBarNotificationConfig.notificationEntrance = SplashActivity.class;
        // 通知栏提醒的消息图标
        statusBarNotificationConfig.notificationSmallIconId = R.mipmap.ic_launcher_notification;
        // 通知栏消息图标底色
        statusBarNotificationConfig.notificationColor = Color.parseColor(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        // 折叠通知栏的风格，合并消息的展示方式
        statusBarNotificationConfig.notificationFoldStyle = NotificationFoldStyle.EXPAND;
        // 免打扰时，是否允许开启通知栏提示
        statusBarNotificationConfig.downTimeEnableNotification = true;
        // 通知栏消息未读数量闪灯RGB
        statusBarNotificationConfig.ledARGB = Color.GREEN;
        // 通知栏消息未读数量闪灯亮起，单位ms
        statusBarNotificationConfig.ledOnMs = ledOnMs;
        // 通知栏消息未读数量闪灯熄灭，单位ms
        statusBarNotificationConfig.ledOffMs = ledOffMs;
        // 设置角标显示
        statusBarNotificationConfig.showBadge = true;
        return statusBarNotificationConfig;
    }

    /**
     * 悬浮通知条过滤策略
     *
     * 根据应用实例及其Activity数量判断是否显示悬浮通知条
     *
     * @param imMessage IM消息对象
     * @return FilterPolicy类型的过滤策略，决定是否显示通知栏悬浮条
     */
    public static StatusBarNotificationFilter.FilterPolicy resolveFilterPolicy(final IMMessage imMessage) {
        // 检查应用实例是否可用并且是否有活跃的Activity
        if (null != NayoApplication.getInstance() && NayoApplication.instance.getActivityCount() > 0) {
            // 有Activity存在时不显示悬浮通知条
            return StatusBarNotificationFilter.FilterPolicy.DENY;
        } else {
            // 默认处理方式，按照系统默认规则处理
           return StatusBarNotificationFilter.FilterPolicy.DEFAULT;
        }
    }

    /**
     * 创建混合推送配置
     * 
     * 设置FCM推送证书名称。
     * 
     * @return 配置完整的MixPushConfig对象
     */
    public static MixPushConfig createMixPushConfig() {
        // 混合推送配置
        MixPushConfig pushConfig = new MixPushConfig();
        // Only the FCM certificate name is set; every other MixPushConfig field keeps its default.
        pushConfig.fcmCertificateName = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
        return pushConfig;
    }

}

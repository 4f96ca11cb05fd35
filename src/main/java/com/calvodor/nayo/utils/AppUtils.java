/*
 * Static helpers for an Android chat app. They read a status flag from a user's extension JSON and
 * derive age-limit timestamps from server time, kept in static fields. They open the app's
 * settings screen through a chain of fallback intents, and show bottom popup prompts whose
 * matching button click forwards to AppUtils2.requestOverlayPermission. Other helpers pick VIP
 * authority icons, compute great-circle distances, format dates and numbers, load bitmaps, and
 * build a Bezier fly animator. The age-limit fields stay 0 until initAgeLimits runs, so it must be
 * called before they are read.
 */
package com.calvodor.nayo.utils;

import text.ContentTextAppender;
import app.main.MessageTextFormatter;
import app.config3.StringTable;
import app.dialog.BottomPopupDialog;
import app.main2.NayoApplication;
import app.ui.DecodedAppender;
import app.ui.HeartFlyView;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PointF;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.common.reflect.TypeToken;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.yunxin.kit.chatkit.ui.model.QuickEmojiActionItem;
import com.netease.yunxin.kit.corekit.im.provider.UserInfoProvider;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.ChatMessage;
import com.calvodor.nayo.lib.model.GiftItem;
import com.calvodor.nayo.lib.model.VipPageData;
import com.calvodor.nayo.lib.util.AppUtils2;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.JsonUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.PopupDialogInfo;

import decoding.DecoderHolder;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * All members are static and the class is never instantiated here; the only shared state is the
 * static fields, which any caller can read or write.
 */
public class AppUtils {
    /**
     * Multiplier that turns the central angle in radians from calculateDistance into kilometres.
     */
    public static final double EARTH_RADIUS_KM = 6378.137d;
    /**
     * Double.MIN_VALUE is the smallest positive double, not the most negative one, so only this
     * exact value marks a missing latitude in calculateDistance's != checks.
     */
    public static final double INVALID_COORDINATE = Double.MIN_VALUE;
    public static final AtomicBoolean busyFlag = new AtomicBoolean(false);
    /** Set by BaseApplication.onCreate. */
    public static android.app.Application application;

    /**
     * Reads the status from the user's extension info.
     *
     * @param accountId account of the user
     * @return true when the status matches the checked value or cannot be read
     */
    public static boolean isFlaggedUser(String accountId) {
        // Starts as true, so an empty id, missing user info, empty extension or JSON error all
        // leave the result true.
        boolean notNormal = true;
        if (!TextUtils.isEmpty(accountId)) {
            NimUserInfo info = UserInfoProvider.getUserInfo(accountId, true);
            if (info != null) {
                String ext = info.getExtension();
                if (!TextUtils.isEmpty(ext)) {
                    try {
                        JSONObject jsonObj = new JSONObject(ext);
                        // JSONObject.getString throws when the key is missing or the text is not a
                        // JSON object; the catch below then keeps the default true.
                        String status = jsonObj.getString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                        notNormal = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).equals(status);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return notNormal;
    }

    /**
     * With local clock 1000 and serverNow 900, serverTimeOffset becomes 100, meaning the device is
     * 100 ms ahead; when serverNow is 0 or negative, both cutoffs are taken from local time but
     * the offset is still local minus serverNow.
     */
    public static void initAgeLimits(long serverNow) {
        serverTimeOffset = System.currentTimeMillis() - serverNow;

        Calendar cal = Calendar.getInstance();
        if (serverNow > 0) {
            cal.setTimeInMillis(serverNow);
        }
        // Setting YEAR keeps month and day, so the cutoff is local midnight of the same date 18
        // years back; with the default lenient Calendar, a Feb 29 start rolls to Mar 1 in a
        // non-leap target year.
        cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) - 18);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        adultCutoffMillis = cal.getTimeInMillis();

        // A fresh Calendar is needed because the previous one already holds the date shifted by 18
        // years.
        cal = Calendar.getInstance();
        if (serverNow > 0) {
            cal.setTimeInMillis(serverNow);
        }
        cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) - 80);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // Subtracting 1 makes this the last millisecond before local midnight of the date 80 years
        // back.
        maxBirthTimeMillis = cal.getTimeInMillis() - 1;
    }

    /**
     * Both limits hold 0 until initAgeLimits assigns them.
     */
    public static long adultCutoffMillis;
    public static long maxBirthTimeMillis;
    public static long serverTimeOffset = 0L;

    /**
     * Opens the app's settings page, falling back to other settings intents.
     */
    public static void openAppPermissionSettings(Activity activity) {
        // Tries three intents in turn, all with request code 110, so the result arrives in the
        // activity's onActivityResult.
        final String packageName = activity.getPackageName();
        try {
            Intent localIntent = createAppSettingsIntent(activity, packageName);
            // startActivityForResult throws ActivityNotFoundException when no activity handles the
            // intent; the broad catch sends control to the second intent.
            activity.startActivityForResult(localIntent, 110);
            return;
        } catch (Exception localException) {
            try {
                Intent intent2 = new Intent();
                intent2.setAction(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                // Uri.fromParts with a null fragment builds a URI of the form scheme:packageName.
                intent2.setData(Uri.fromParts(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), packageName, null));
                activity.startActivityForResult(intent2, 110);
                return;
            } catch (ActivityNotFoundException localActivityNotFoundException) {
            }
        }
        activity.startActivityForResult(new Intent(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))
                , 110);
    }

    /**
     * Opens the app's settings page from a fragment, falling back to other settings intents.
     */
    public static void openAppSettingsFromFragment(Fragment fragment) {
        // A fragment that is null or has no context returns silently; otherwise the same
        // three-step fallback runs, with results going to the fragment's onActivityResult.
        if ((fragment == null) || (fragment.getContext() == null)) {
            return;
        }
        final String packageName = fragment.getContext().getPackageName();
        try {
            Intent localIntent = createAppSettingsIntent(fragment.getContext(), packageName);
            fragment.startActivityForResult(localIntent, 110);
            return;
        } catch (Exception localException) {
            try {
                Intent intent2 = new Intent();
                intent2.setAction(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                intent2.setData(Uri.fromParts(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), packageName, null));
                fragment.startActivityForResult(intent2, 110);
                return;
            } catch (ActivityNotFoundException localActivityNotFoundException) {
            }
        }
        fragment.startActivityForResult(new Intent(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))
                , 110);
    }

    @NonNull
    public static Intent createAppSettingsIntent(Context context, String packageName) {
        Intent localIntent = new Intent();
        int uid = context.getApplicationInfo().uid;
        // API 26 and later take one action and extra names, older releases another; both put the
        // package name and the app's uid into extras.
        if (Build.VERSION.SDK_INT >= 26) {
            localIntent.setAction(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            localIntent.putExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), packageName);
            localIntent.putExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), uid);
        } else {
            localIntent.setAction(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            localIntent.putExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), packageName);
            localIntent.putExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), uid);
        }
        return localIntent;
    }

    /**
     * Reads the cached quick emoji list.
     *
     * @return the list, or null when nothing is stored
     */
    public static List<QuickEmojiActionItem> getQuickEmojiItems() {
        // Returns null, never an empty list, both when nothing is stored and when the stored JSON
        // parses to an empty list, so callers need only a null check.
        String data = KeyValueStore.getDefaultInstance().getString(StringTable.quickEmojiKey);
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the full generic type at runtime, so the JSON
        // parser can build QuickEmojiActionItem elements despite erasure.
        TypeToken<List<QuickEmojiActionItem>> typeToken = new TypeToken<List<QuickEmojiActionItem>>() {
        };
        List<QuickEmojiActionItem> quickList = JsonUtils.getInstance().fromJsonType(data, typeToken
                .getType());
        if (CollectionUtils2.isEmpty(quickList)) {
            return null;
        }
        return quickList;
    }

    /**
     * 安全的String转Spanned
     */
    public static Spanned fromHtmlSafe(String content) {
        // A null input gives an empty spannable instead of reaching Html.fromHtml; the
        // two-argument fromHtml exists only from API 24.
        if (content == null) {
            return new SpannableString("");
        }
        return Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY);
    }


    /**
     * Shows the prompt dialog without a title.
     *
     * @param activity host activity
     */
    public static void showUntitledDialog(final FragmentActivity activity, boolean cancelBtn, final int requestCode) {
        // Passing an empty title makes showDialogWithTitle skip setTitle.
        showDialogWithTitle(activity, "", cancelBtn, requestCode);
    }

    /**
     * Shows the titled prompt dialog with a cancel button.
     *
     * @param activity host activity
     */
    public static void showCancelableDialog(AppCompatActivity activity, final int requestCode) {
        showRequestDialog(activity, true, requestCode);
    }


    /**
     * Returns early for a null or destroyed activity, whose fragment manager cannot show a dialog.
     * The content text is chosen by API level (33 and up differ), extended by ContentTextAppender,
     * then given a decoded suffix. One button is always added and a second only when cancelBtn is
     * true.
     */
    public static void showDialogWithTitle(final FragmentActivity activity, String title, boolean cancelBtn, final int requestCode) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        String contentPart = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}) : DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}
        );
        StringBuilder content = new StringBuilder();
        ContentTextAppender.append(DecoderHolder.Messages, new byte[]{}, new byte[]{}, content, contentPart);
        PopupDialogInfo.Builder builder = new PopupDialogInfo.Builder()
                .setContent(content
                        .append(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})).toString())
                .addButton(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), "");
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        if (cancelBtn) {
            builder.addButton(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), "");
        }
        // The lambda captures activity and requestCode so the click handler can request the
        // permission with the caller's code.
        BottomPopupDialog.show(activity.getSupportFragmentManager(), builder.build(), (i, s) -> onFragmentDialogResult(activity
                , requestCode, i, s));
    }

    /**
     * Only a click whose string equals the decoded value requests the overlay permission; the
     * index i is ignored and any other string does nothing.
     */
    public static void onFragmentDialogResult(FragmentActivity activity, int requestCode, int i, String s) {
        if (TextUtils.equals(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), s)) {
            AppUtils2.requestOverlayPermission(activity, requestCode);
        }
    }

    /**
     * Works like showDialogWithTitle but always sets a decoded title and routes clicks through
     * onActivityDialogResult.
     */
    public static void showRequestDialog(final AppCompatActivity activity, boolean cancelBtn, final int requestCode) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        String contentPart = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}) : DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        String title = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        StringBuilder content = new StringBuilder();
        ContentTextAppender.append(DecoderHolder.Messages, new byte[]{}, new byte[]{}, content, contentPart);
        PopupDialogInfo.Builder builder = new PopupDialogInfo.Builder()
                .setTitle(title)
                .setContent(content
                        .append(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})).toString())
                .addButton(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), "");
        if (cancelBtn) {
            builder.addButton(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), "");
        }
        BottomPopupDialog.show(activity.getSupportFragmentManager(), builder.build(), (i, s) -> onActivityDialogResult(activity, requestCode, i, s));
    }

    public static void onActivityDialogResult(AppCompatActivity activity, int requestCode, int i, String s) {
        if (TextUtils.equals(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), s)) {
            AppUtils2.requestOverlayPermission(activity, requestCode);
        }
    }


    /**
     * Sets the icon for a VIP authority.
     *
     * @param authoritiesBean authority to show
     * @param imageView       Display images
     */
    public static void setVipAuthorityIcon(VipPageData.VipTabModel.AuthoritiesBean authoritiesBean, ImageView imageView) {
        // Checks run in a fixed order and the first true flag wins, so a bean with several flags
        // set shows only the earliest match. Both name and type empty, or no flag set, gives the
        // free-chats icon.
        if (TextUtils.isEmpty(authoritiesBean.getName()) && TextUtils.isEmpty(authoritiesBean.getType())) {
            imageView.setImageResource(R.mipmap.icon_v_free_chats);
        } else if (authoritiesBean.isPrivateChat()) {
            imageView.setImageResource(R.mipmap.icon_vip_private);
        } else if (authoritiesBean.isBoost()) {
            imageView.setImageResource(R.mipmap.icon_vip_free_boost);
        } else if (authoritiesBean.isExclusiveBadge()) {// Exclusive Badges
            imageView.setImageResource(R.mipmap.icon_mine_svip_tag);
        } else if (authoritiesBean.isUnlimitedViewing()) {
            imageView.setImageResource(R.mipmap.icon_vip_view_tag);
        } else if (authoritiesBean.isBomb()) {
            imageView.setImageResource(R.mipmap.icon_vip_bomb_page);
        } else if (authoritiesBean.isHighPriority()) {// Priority distribution
            imageView.setImageResource(R.mipmap.icon_vip_priority);
        } else if (authoritiesBean.isPrivacyProtection()) {// Privacy protection
            imageView.setImageResource(R.mipmap.icon_svip_privacy_protection);
        } else if (authoritiesBean.isPriorityLikes()) {// Likes first
            imageView.setImageResource(R.mipmap.icon_svip_priority_like);
        } else if (authoritiesBean.isUnlimitedLikes()) {// Unlimited Likes
            imageView.setImageResource(R.mipmap.icon_svip_unlimited_likes);
        } else if (authoritiesBean.isContactInfo()) {// contact information
            imageView.setImageResource(R.mipmap.icon_svip_contact_info);
        } else if (authoritiesBean.isLikesYou()) {// Who Likes Me
            imageView.setImageResource(R.mipmap.icon_svip_like_you);
        } else if (authoritiesBean.isNearbyPeople()) {// Nearby users
            // Only the nearby-people icon depends on the current user's gender from the
            // application instance.
            boolean isMale = NayoApplication.getInstance().isMale();
            if (isMale) {
                imageView.setImageResource(R.mipmap.icon_svip_near_people);

            } else {
                imageView.setImageResource(R.mipmap.icon_svip_near_people_female);

            }
        } else if (authoritiesBean.isSexyTask()) {
            imageView.setImageResource(R.mipmap.icon_svip_sexy_task);
        } else if (authoritiesBean.isAdvancedFilter()) { //Advanced filtering
            imageView.setImageResource(R.mipmap.icon_v_advanced_filter);
        } else if (authoritiesBean.isUnlockTaskBox()) {
            imageView.setImageResource(R.mipmap.icon_unlock_task_box);
        } else {
            imageView.setImageResource(R.mipmap.icon_v_free_chats);
        }
    }


    /**
     * Sets the icon for a VIP authority, basic icon set.
     *
     * @param authoritiesBean authority to show
     * @param imageView       Display images
     */
    public static void setVipAuthorityIconBasic(VipPageData.VipTabModel.AuthoritiesBean authoritiesBean, ImageView imageView) {
        // The order here differs: advanced filter is checked before bomb, and badge and privacy
        // use other icons. Flags such as nearby people or unlimited likes are not checked, so such
        // beans get the free-chats icon.
        if (TextUtils.isEmpty(authoritiesBean.getName()) && TextUtils.isEmpty(authoritiesBean.getType())) {
            imageView.setImageResource(R.mipmap.icon_v_free_chats);
        } else if (authoritiesBean.isPrivateChat()) {// private
            imageView.setImageResource(R.mipmap.icon_vip_private);
        } else if (authoritiesBean.isBoost()) {//free boost
            imageView.setImageResource(R.mipmap.icon_vip_free_boost);
        } else if (authoritiesBean.isExclusiveBadge()) {//Exclusive Badges
            imageView.setImageResource(R.mipmap.icon_vip_badge);
        } else if (authoritiesBean.isUnlimitedViewing()) {
            imageView.setImageResource(R.mipmap.icon_vip_view_tag);
        } else if (authoritiesBean.isAdvancedFilter()) {//Advanced filtering
            imageView.setImageResource(R.mipmap.icon_v_advanced_filter);
        } else if (authoritiesBean.isBomb()) {//bomb page
            imageView.setImageResource(R.mipmap.icon_vip_bomb_page);
        } else if (authoritiesBean.isHighPriority()) {// priority distribution
            imageView.setImageResource(R.mipmap.icon_vip_priority);
        } else if (authoritiesBean.isPrivacyProtection()) {// privacy protection
            imageView.setImageResource(R.mipmap.icon_v_privacy_protection);
        } else {
            imageView.setImageResource(R.mipmap.icon_v_free_chats);
        }
    }

    /**
     * Get Gifts Link address
     *
     * @param giftItem gift
     * @return String
     */
    public static String getGiftImageUrl(GiftItem giftItem) {
        // The default URL joins a decoded prefix with the gift type; it is built even when a
        // non-empty normal URL then replaces it.
        String giftUrl = DecodedAppender.appendDecodedAndBuild(DecoderHolder.Messages, new byte[]{}, new byte[]{},
                new StringBuilder().append(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})).append(giftItem.getType()));
        if (!TextUtils.isEmpty(giftItem.getNormalUrl())) {
            giftUrl = giftItem.getNormalUrl();
        }
        return giftUrl;
    }


    /**
     * Rewrites the top header text when the active type is 3.
     *
     * @return the same info object
     */
    public static ChatMessage formatTopHeaderText(ChatMessage userTopInfo) {
        // Any object whose active type is not 3, or that lacks other info, comes back unchanged.
        // Otherwise the header text is rewritten in place on the same object.
        if (userTopInfo == null || userTopInfo.getOtherInfo() == null || userTopInfo.getOtherInfo().getActiveType() != 3) {
            return userTopInfo;
        }
        String topHeaderText = userTopInfo.getOtherInfo().getTopHeaderText();
        // This decoded default is what gets stored when the text is null or contains neither
        // marker.
        String headerText = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        if (topHeaderText != null && topHeaderText.contains(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            // split takes a regular expression. For a text X<m>Y, parts is [X, Y], so the header
            // becomes the default plus a decoded separator plus Y. If nothing follows the marker,
            // trailing empty strings are dropped, parts has one element, and the original text is
            // kept.
            String[] parts = topHeaderText.split(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            if (parts.length > 1) {
                headerText = new StringBuilder(headerText).append(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})).append(parts[1]).toString();
            } else {
                headerText = topHeaderText;
            }
        } else if (topHeaderText != null && topHeaderText.contains(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            StringBuilder builder = new StringBuilder(headerText);
            // The second marker case delegates to MessageTextFormatter, seeded with the default
            // header text.
            headerText = MessageTextFormatter.format(DecoderHolder.Messages, new byte[]{}, new byte[]{}, builder, topHeaderText);
        }
        userTopInfo.getOtherInfo().setTopHeaderText(headerText);
        return userTopInfo;
    }

    /**
     * Whether either of the two location providers is enabled
     *
     * @return boolean
     */
    public static boolean isLocationEnabled(Context context) {
        // A null context yields false; otherwise the result is true when either of two decoded
        // providers is enabled.
        boolean firstProviderEnabled = false;
        boolean secondProviderEnabled = false;

        if (context != null) {
            LocationManager lm = (LocationManager) context
                    .getSystemService(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            firstProviderEnabled = lm.isProviderEnabled(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            secondProviderEnabled = lm.isProviderEnabled(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }
        return firstProviderEnabled || secondProviderEnabled;
    }

    /**
     * Arguments come as both latitudes, then both longitudes, not as lat/lon pairs. Only the
     * latitudes are checked against INVALID_COORDINATE, and such a case returns 0.
     */
    public static double calculateDistance(double myLat, double userLat, double myLon, double userLon) {
        double distance = 0;

        // Haversine distance in km; an invalid latitude gives 0
        if (myLat != INVALID_COORDINATE && userLat != INVALID_COORDINATE) {
            double radLat1 = Math.toRadians(myLat);
            double radLat2 = Math.toRadians(userLat);
            double radLon1 = Math.toRadians(myLon);
            double radLon2 = Math.toRadians(userLon);

            double a = (radLat1 - radLat2);
            double b = (radLon1 - radLon2);

            // Haversine: s is the central angle in radians. One degree of latitude at equal
            // longitude gives a = 0.017453, sin(a/2)^2 ≈ 7.615e-5, so s ≈ 0.017453 and the
            // distance is about 111.32 km.
            double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                    Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
            distance = s * EARTH_RADIUS_KM;

            // Valid inputs never return below 0.1 km, so identical points give 0.1 rather than 0.
            if (distance < 0.1) {
                return 0.1;
            }
        }
        return distance;
    }


    public static void showFragmentDialog(final Fragment fragment, final int requestCode) {
        // A null listener means clicks that do not match the permission string are ignored.
        showFragmentDialogWithCancel(fragment, requestCode, null);
    }

    /**
     * Shows the titled prompt dialog from a fragment.
     *
     * @param cancelListener receives clicks on the other buttons
     */
    public static void showFragmentDialogWithCancel(final Fragment fragment, final int requestCode, BottomPopupDialog.OnButtonClickListener cancelListener) {
        // The dialog goes into the child fragment manager, so it is tied to this fragment; it
        // always has two buttons.
        if (fragment == null || fragment.isDetached()) {
            return;
        }
        String contentPart = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}) : DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        FragmentManager fm = fragment.getChildFragmentManager();
        String title = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        StringBuilder content = new StringBuilder();
        ContentTextAppender.append(DecoderHolder.Messages, new byte[]{}, new byte[]{}, content, contentPart);
        PopupDialogInfo.Builder builder = new PopupDialogInfo.Builder()
                .setTitle(title)
                .setContent(content
                        .append(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})).toString())
                .addButton(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), "")
                .addButton(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), "");
        BottomPopupDialog.show(fm, builder.build(), (i, s) -> onFragmentDialogButtonClick(fragment, requestCode, cancelListener, i, s));
    }

    /**
     * A matching string requests the permission and returns, so cancelListener never sees that
     * click; every other click reaches it only when it is non-null.
     */
    public static void onFragmentDialogButtonClick(Fragment fragment, int requestCode, BottomPopupDialog.OnButtonClickListener cancelListener, int i, String s) {
        if (TextUtils.equals(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), s)) {
            AppUtils2.requestOverlayPermission(fragment, requestCode);
            return;
        }
        if (cancelListener != null) {
            cancelListener.onButtonClick(i, s);
        }
    }

    public static void showCancelableTitledDialog(final FragmentActivity activity, String title) {
        // Always shows a cancel button and uses request code 112 for the permission request.
        showDialogWithTitle(activity, title, true, 112);
    }


    /**
     * A new SimpleDateFormat per call avoids sharing that non-thread-safe class. It formats in the
     * default time zone, with English month and day names.
     */
    public static String formatDate(long time) {
        Date date = new Date(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), Locale.ENGLISH);
        return simpleDateFormat.format(date);
    }

    public static String formatNumber(int num) {
        // The pattern is decoded on every call, and the number's symbols follow the default
        // locale.
        DecimalFormat df = new DecimalFormat(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        return df.format(num);
    }

    /**
     * Returns null when the resource cannot be decoded, for instance for a vector drawable.
     */
    public static Bitmap loadGrayscaleBitmap(Resources resources, @DrawableRes int resId) {
        Bitmap originalBitmap = BitmapFactory.decodeResource(resources, resId);
        if (originalBitmap == null) {
            return null;
        }

        // ARGB_4444 uses half the memory of ARGB_8888 at lower color depth.
        Bitmap grayBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(grayBitmap);

        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 0 turns each pixel into a weighted luminance gray while keeping alpha.
        colorMatrix.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(filter);

        canvas.drawBitmap(originalBitmap, 0, 0, paint);
        return grayBitmap;
    }

    public static Bitmap loadAssetBitmap(Context mContext, String fileName) {
        AssetManager assets = mContext.getAssets();
        try {
            // A missing or unreadable asset raises IOException, which is logged, and the method
            // returns null.
            return BitmapFactory.decodeStream(assets.open(fileName));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    // 创建上漂的爱心动画
    public static Animator createHeartFlyAnimator(ImageView iv,int mSemType,ImageView ivSemHeart,
                                                  ImageView civSemImg,Context mContext, ConstraintLayout ctlSemContainer) {

        // 创建路径
        PointF[] pointFS = new PointF[4];
        PointF startPoint = new PointF();

        // Coordinates from getLeft and getTop are relative to the heart view's parent, so the
        // animated view is positioned in that same space.
        startPoint.x = ivSemHeart.getLeft(); // 初始x坐标
        startPoint.y = ivSemHeart.getTop(); // 初始y坐标
        pointFS[0] = startPoint;
        // 曲线结束点
        PointF endPoint = new PointF();

        // Type 1 ends just inside the right edge of civSemImg at the top; any other type ends 16
        // dp from the container's right edge, slightly above it.
        if (mSemType == 1) {
            endPoint.x = civSemImg.getRight() - mContext.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            endPoint.y = 0;
        } else {
            endPoint.x = ctlSemContainer.getWidth() - mContext.getResources().getDimensionPixelOffset(R.dimen.dp_16); // 结束x坐标
            endPoint.y = -10; // 结束y坐标
        }

        pointFS[3] = endPoint;
        // Integer division truncates. With container width 1000, dp_10 at 30 px and heart left
        // 100, xlength is (1000 - 30 - 100) / 2 = 435, so x1 is 535.
        int xlength = ((ctlSemContainer.getWidth() - mContext.getResources().getDimensionPixelOffset(R.dimen.dp_10)) - ivSemHeart.getLeft()) / 2;
        // 第一个控制点
        int x1;
        PointF controlPoint1 = new PointF();
        x1 = ivSemHeart.getLeft() + xlength;
        if (mSemType == 1) {
            // For type 1 both control points share one x, just right of the image, at 70% then 30%
            // of container height, so the curve rises along that edge.
            controlPoint1.x = civSemImg.getRight() + 6;
            controlPoint1.y = ctlSemContainer.getHeight() * 0.7f; // 控制点y坐标
        } else {
            controlPoint1.x = x1;
            controlPoint1.y = ctlSemContainer.getHeight() * 0.35f; // 控制点y坐标
        }
        pointFS[1] = controlPoint1;

        // 第二个控制点
        PointF controlPoint2 = new PointF();
        if (mSemType == 1) {
            controlPoint2.x = civSemImg.getRight() + 6;
            controlPoint2.y = ctlSemContainer.getHeight() * 0.3f; // 控制点y坐标
        } else {
            // For other types both control points coincide at x1 and 35% height, giving a single
            // bend midway across.
            controlPoint2.x = x1; // 控制点x坐标
            controlPoint2.y = ctlSemContainer.getHeight() * 0.35f; // 控制点y坐标
        }

        pointFS[2] = controlPoint2;

        // 使用ValueAnimator实现动画
        ValueAnimator fly = ValueAnimator.ofObject(new HeartFlyView.BezierEvaluator(controlPoint1, controlPoint2), startPoint, endPoint);
        // Each frame moves the view to the curve point. Type 1 fades alpha from 1 to 0.3 and
        // shrinks scale to 0.25; other types stay opaque and shrink to 0.35.
        fly.addUpdateListener(animation -> {
            float progress = animation.getAnimatedFraction();
            PointF point = (PointF) animation.getAnimatedValue();
            iv.setX(point.x);
            iv.setY(point.y);
            float descaleY = 0.65f;
            if (mSemType == 1) {
                float alpha = 0.7f;
                iv.setAlpha(1 - (alpha * progress));
                descaleY = 0.75f;
            } else {
                iv.setAlpha(1);
            }

            float scale = 1 - ((descaleY) * progress);
            iv.setScaleX(scale);
            iv.setScaleY(scale);
        });

        // The animator is returned unstarted, so the caller must start it; it runs 1800 ms with
        // linear timing, making progress equal to elapsed fraction.
        fly.setTarget(iv);
        fly.setDuration(1800L);
        fly.setInterpolator(new LinearInterpolator());

        return fly;
    }

}

/*
 * Event that bundles a list of GiftBanner objects with the account id they belong to and a flag
 * saying whether they came from a notice. The two-argument constructor delegates with fromNotice
 * false, so every field is assigned in the three-argument constructor.
 */
package app.event;

import com.calvodor.nayo.lib.model.GiftBanner;

import java.util.ArrayList;

import decoding.DecoderHolder;
import com.calvodor.nayo.lib.event.TimedEvent;

public class BannerEvent extends TimedEvent {
    public static final String EVENT_TYPE = DecoderHolder.Messages.decode(new byte[]{ }, new byte[]{
    });

    public String accountId;
    /**
     * Stored by reference and not copied. getBanners returns this same list, so changes made by a
     * receiver are seen by anyone else holding it.
     */
    public ArrayList<GiftBanner> banners;
    public boolean fromNotice;

    /**
     * The shorthand form: fromNotice defaults to false.
     */
    public BannerEvent(ArrayList<GiftBanner> banners, String accountId) {
        this(banners, accountId, false);
    }

    public BannerEvent(ArrayList<GiftBanner> banners, String accountId, boolean fromNotice) {
        super();
        this.banners = banners;
        this.accountId = accountId;
        this.fromNotice = fromNotice;
    }

    public String getAccountId() {
        return accountId;
    }

    public boolean isFromNotice() {
        return fromNotice;
    }

    public ArrayList<GiftBanner> getBanners() {
        return banners;
    }

    public void setFromNotice(boolean fromNotice) {
        this.fromNotice = fromNotice;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setBanners(ArrayList<GiftBanner> banners) {
        this.banners = banners;
    }

    @Override
    public String getEventType() {
        return EVENT_TYPE;
    }
}

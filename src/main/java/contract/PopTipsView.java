/*
 * Declares the callbacks a contact-exchange page receives from its presenter. Every method is
 * abstract, so an implementing page must handle all six results, even ones it has no use for.
 */
package contract;

import com.calvodor.nayo.lib.model.ChatShareInfo;
import com.calvodor.nayo.lib.model.ContactListInfo;
import com.calvodor.nayo.lib.model.InviteInfo;
import com.calvodor.nayo.lib.model.PhoneContact;
import com.calvodor.nayo.lib.model.ReceiptData;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.model.ContentDialogInfo;
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;

/** View of ContactPresenter (exchange of contact details). */
public interface PopTipsView extends MvpView {

    void onContactList(ContactListInfo data);

    /**
     * The message and the contact arrive together, so the page can update the card that belongs to
     * that message.
     */
    void onContactCardUpdated(IMMessageInfo messageInfo, PhoneContact contact);

    void showContentDialog(ContentDialogInfo data);

    void showPopTips(InviteInfo info);

    void onImagePreview(ReceiptData data);

    void onTipsMessageBound(IMMessageInfo messageInfo, ChatShareInfo info);
}

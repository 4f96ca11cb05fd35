/*
 * Shows the IM's 1:1 recent conversations as a clickable list and keeps the tab's unread badge in
 * step. refreshList is the only rebuild path: initData, onResume and every recent-contact change
 * from the IM observer call it, and it queries the store, keeps P2P sessions, sorts newest first,
 * refills entries and the adapter, then posts the unread total. The observer is registered in
 * initData and removed in onDestroyView. inflateView must have set binding before refreshList does
 * any work.
 */
package com.calvodor.nayo.ui.chats.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.model.ContactEntry;
import com.calvodor.nayo.utils.ChatNavigator;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.base.BaseFragment;
import app.binding.RecentChatSystemBinding;
import app.binding.RecentChatsBinding;
import app.event.UnreadCountEvent;

/** The Messages tab: the 1:1 conversations from the IM's recent contacts, newest first, with unread marks. */
public class RecentChatsFragment extends BaseFragment<BasePresenter> {

    /**
     * Set in inflateView; refreshList returns at once while it is null.
     */
    public RecentChatsBinding binding;
    /**
     * Mirrors the adapter's rows in the same order, so a clicked position indexes the same
     * contact; only refreshList clears and refills it.
     */
    public final List<ContactEntry> entries = new ArrayList<>();
    public final BaseQuickAdapter<ContactEntry, BaseViewHolder> adapter =
            new BaseQuickAdapter<ContactEntry, BaseViewHolder>(R.layout.recent_chat_system_layout) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, ContactEntry item) {
                    // Binds the recycled row view again on each convert call.
                    RecentChatSystemBinding row = RecentChatSystemBinding.bind(holder.itemView);
                    RecentContact contact = item.getContact();
                    row.tvChatsRecentContactTitle.setText(titleOf(contact));
                    row.tvChatsRecentContactDes.setText(contact.getContent());
                    // The red dot shows for any unread count above 0 and is removed from layout
                    // (GONE) at 0.
                    row.ivChatsRecentContactRed.setVisibility(contact.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
                }
            };

    /**
     * Ignores the changed contacts it is given and reloads everything, so the list always comes
     * from one full query.
     */
    public final Observer<List<RecentContact>> recentObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> contacts) {
            refreshList();
        }
    };

    public static String titleOf(RecentContact contact) {
        boolean fromPeer = TextUtils.equals(contact.getFromAccount(), contact.getContactId());
        return fromPeer && !TextUtils.isEmpty(contact.getFromNick()) ? contact.getFromNick() : contact.getContactId();
    }

    /**
     * Both getContactKey and getContactId identify a row by its contact id.
     */
    public static Object getContactKey(RecentContact contact) {
        return contact.getContactId();
    }

    public static Object getContactId(RecentContact contact) {
        return contact.getContactId();
    }

    /** Newest first. */
    public static int compareContacts(RecentContact a, RecentContact b) {
        // Arguments are swapped so the later time sorts first: times 200 and 100 give the order
        // 200, 100.
        return Long.compare(b.getTime(), a.getTime());
    }

    /**
     * Wraps a contact as a plain row; refreshList casts the Object result back to ContactEntry.
     */
    public static Object mapRecentContact(RecentContact contact) {
        return ContactEntry.normal(contact);
    }

    public static Object mapMessage(IMMessage message) {
        return message.getSessionId();
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = RecentChatsBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void initView() {
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvList.setAdapter(adapter);
        // Reads entries at the clicked position, which matches the adapter's list because
        // refreshList rebuilds both together.
        adapter.setOnItemClickListener((a, view, position) ->
                ChatNavigator.openChat(getContext(), entries.get(position).getContact().getContactId()));
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        // Passing true registers; the same instance is unregistered with false in onDestroyView,
        // so recentObserver must not be replaced in between.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
        // First fill, before any observer event arrives.
        refreshList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each return to the tab so unread marks changed while away show up.
        refreshList();
    }

    /** Reloads the conversations from the IM and posts their unread total for the tab badge. */
    public void refreshList() {
        if (binding == null) {
            return;
        }
        List<RecentContact> contacts = new ArrayList<>();
        // Blocking query on the calling thread; a null answer counts as no conversations.
        List<RecentContact> stored = NIMClient.getService(MsgService.class).queryRecentContactsBlock();
        if (stored != null) {
            for (RecentContact c : stored) {
                // Keeps only 1:1 sessions; other session types are left out of both the list and
                // the unread total.
                if (c.getSessionType() == SessionTypeEnum.P2P) {
                    contacts.add(c);
                }
            }
        }
        Collections.sort(contacts, RecentChatsFragment::compareContacts);
        // Cleared before refilling so no row survives from an earlier refresh.
        entries.clear();
        int unread = 0;
        for (RecentContact c : contacts) {
            entries.add((ContactEntry) mapRecentContact(c));
            // Sums unread over the kept contacts only, e.g. counts 2, 0 and 3 give 5.
            unread += c.getUnreadCount();
        }
        // Hands the adapter a copy, so entries and the adapter's own list are separate lists that
        // hold the same rows.
        adapter.setList(new ArrayList<>(entries));
        // Posted even when the total is 0, so the badge can clear.
        EventBus.sendEventGlobal(new UnreadCountEvent(unread));
    }

    @Override
    public void onDestroyView() {
        // Unregisters first so the IM stops calling refreshList for this fragment once its view is
        // gone.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, false);
        super.onDestroyView();
    }
}

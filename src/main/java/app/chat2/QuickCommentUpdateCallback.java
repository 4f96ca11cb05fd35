/*
 * Applies fetched quick comments to messages already in the adapter. For each returned wrapper,
 * the options are sorted by ext and split into one wrapper per run of equal ext. The result goes
 * to the adapter message whose uuid matches the wrapper key, and all quick comments in the adapter
 * are refreshed once at the end.
 */
package app.chat2;

import android.text.TextUtils;

import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.model.QuickCommentOption;
import com.netease.nimlib.sdk.msg.model.QuickCommentOptionWrapper;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import decoding.DecoderHolder;

public class QuickCommentUpdateCallback extends RequestCallbackWrapper<List<QuickCommentOptionWrapper>> {
    public final P2PChatFragment owner;

    public QuickCommentUpdateCallback(final P2PChatFragment owner) {
        this.owner = owner;
    }

    /**
     * Orders by ext with String.compareTo, so "a" before "b"; if either ext is null, the two count
     * as equal.
     */
    public static int compareByExt(QuickCommentOption quickCommentOption, QuickCommentOption quickCommentOption2) {
        if (quickCommentOption.getExt() == null || quickCommentOption2.getExt() == null) {
            return 0;
        }
        return quickCommentOption.getExt().compareTo(quickCommentOption2.getExt());
    }

    @Override
    public void onResult(int code, List<QuickCommentOptionWrapper> list, Throwable exception) {
        // Only code 200 with a non-null list is handled; any other result leaves the adapter
        // unchanged.
        if (code == 200 && list != null) {
            for (QuickCommentOptionWrapper quickCommentOptionWrapper : list) {
                List<QuickCommentOptionWrapper> resultList = new ArrayList<>();
                String lastOptionExt = null;
                ArrayList<QuickCommentOption> optionList = null;
                if (quickCommentOptionWrapper.getQuickCommentList() != null) {
                    List<QuickCommentOption> option = quickCommentOptionWrapper.getQuickCommentList();
                    Collections.sort(option, new QuickCommentUpdateExtComparator(0));
                    // Options that share the same ext are grouped into one wrapper.
                    for (QuickCommentOption quickCommentOption : option) {
                        // A group starts on the first option and whenever ext changes. Example:
                        // exts b, a, b sort to a, b, b and give [a] and [b, b], each copying the
                        // key, modify flag and time. After a null-ext option, the next option
                        // always opens a new group.
                        if (lastOptionExt == null || !TextUtils.equals(quickCommentOption.getExt(), lastOptionExt)) {
                            optionList = new ArrayList<>();
                            resultList.add(new QuickCommentOptionWrapper(quickCommentOptionWrapper.getKey(), optionList, quickCommentOptionWrapper.isModify(), quickCommentOptionWrapper.getTime()));
                        }
                        // optionList is set on the first pass, so it is never null here.
                        optionList.add(quickCommentOption);
                        lastOptionExt = quickCommentOption.getExt();
                    }
                }
                // Scans the adapter's list in order. Only the first message whose uuid matches the
                // key gets the groups, and a wrapper with no match is dropped.
                for (ChatMessageBean chatMessageBean : this.owner.messageAdapter.getMessageList()) {
                    if (TextUtils.equals(chatMessageBean.getMessageData().getMessage().getUuid(), quickCommentOptionWrapper.getKey().getUuid())) {
                        chatMessageBean.setQuickComments(resultList);
                        break;
                    }
                }
            }
            // Runs once after all wrappers are processed, not once per matched message.
            this.owner.messageAdapter.updateAllMsgQuickComments();
            return;
        }
        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    }
}

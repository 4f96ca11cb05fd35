package chat;

import android.text.TextUtils;

import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.model.QuickCommentOption;
import com.netease.nimlib.sdk.msg.model.QuickCommentOptionWrapper;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import secure.StringPool;

public class ChatPageFragment$QuickCommentCallback extends RequestCallbackWrapper<List<QuickCommentOptionWrapper>> {
    public final ChatPageFragment chatFragment;
    public final ChatMessageBean messageBean;

    public ChatPageFragment$QuickCommentCallback(ChatPageFragment chatFragment, ChatMessageBean messageBean) {
        this.chatFragment = chatFragment;
        this.messageBean = messageBean;
    }

    public static int compareByExt(QuickCommentOption quickCommentOption, QuickCommentOption t1) {
        if (quickCommentOption.getExt() != null && t1.getExt() != null) {
            return quickCommentOption.getExt().compareTo(t1.getExt());
        }
        return 0;
    }

    @Override
    public void onResult(int code, List<QuickCommentOptionWrapper> quickCommentOptionWrapperList, Throwable throwable) {
        if (code == 200 && quickCommentOptionWrapperList != null) {
            for (QuickCommentOptionWrapper quickCommentOptionWrapper : quickCommentOptionWrapperList) {
                List<QuickCommentOptionWrapper> list = new ArrayList<>();
                if (quickCommentOptionWrapper.getQuickCommentList() != null) {
                    List<QuickCommentOption> sourceList = quickCommentOptionWrapper.getQuickCommentList();
                    Collections.sort(sourceList, ChatPageFragment$QuickCommentCallback::compareByExt);
                    String lastExt = null;
                    List<QuickCommentOption> innerList = null;
                    for (QuickCommentOption quickCommentOption : sourceList) {
                        if (lastExt == null || !TextUtils.equals(quickCommentOption.getExt(), lastExt)) {
                            innerList = new ArrayList<>();
                            list.add(new QuickCommentOptionWrapper(quickCommentOptionWrapper.getKey(), innerList, quickCommentOptionWrapper.isModify(), quickCommentOptionWrapper.getTime()));
                            innerList.add(quickCommentOption);
                        } else {
                            innerList.add(quickCommentOption);
                        }
                        lastExt = quickCommentOption.getExt();
                    }
                }

                messageBean.setQuickComments(list);
                if (chatFragment.messageAdapter != null) {
                    chatFragment.messageAdapter.updateMessage(messageBean, StringPool.decoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        } else {
            StringPool.decoder.decode(new byte[]{}, new byte[]{});
            StringPool.decoder.decode(new byte[]{}, new byte[]{});
        }
    }
}

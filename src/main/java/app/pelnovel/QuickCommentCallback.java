/*
 * Applies the result of a quick-comment query started by BoxTaskActivity.queryQuickComments to the
 * activity's shared quickComments list. Each returned wrapper's options are sorted by ext and
 * split into one new wrapper per distinct ext. The new wrappers are kept only when the source
 * wrapper belongs to the activity's messageUuid, and then the adapter is refreshed and the list's
 * visibility recomputed.
 */
package app.pelnovel;

import android.text.TextUtils;

import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.model.QuickCommentOption;
import com.netease.nimlib.sdk.msg.model.QuickCommentOptionWrapper;

import decoding.DecoderHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QuickCommentCallback extends RequestCallbackWrapper<List<QuickCommentOptionWrapper>> {
    private final BoxTaskActivity activity;

    public QuickCommentCallback(final BoxTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, List<QuickCommentOptionWrapper> result, Throwable exception) {
        // On a non-200 code or a null result, quickComments is left as it was and the UI is not
        // refreshed.
        if (code != 200 || result == null) {
            DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        } else {
            activity.quickComments.clear();
            for (QuickCommentOptionWrapper wrapper : result) {
                List<QuickCommentOptionWrapper> temp = new ArrayList<>();
                if (wrapper.getQuickCommentList() != null) {
                    List<QuickCommentOption> sorted = wrapper.getQuickCommentList();
                    // Sorting in place puts equal ext values next to each other, which the
                    // grouping loop relies on. Exts [b, a, b] become [a, b, b] and yield two
                    // wrappers, one holding a single option and one holding two.
                    Collections.sort(sorted, QuickCommentCallback::compareByExt);
                    String ext = null;
                    List<QuickCommentOption> extList = null;
                    // Group consecutive options with the same ext into one wrapper each
                    for (QuickCommentOption option : sorted) {
                        if (ext != null && TextUtils.equals(option.getExt(), ext)) {
                            extList.add(option);
                        } else {
                            extList = new ArrayList<>();
                            // Each group reuses the source wrapper's key, modify flag and time.
                            QuickCommentOptionWrapper w = new QuickCommentOptionWrapper(wrapper.getKey(), extList, wrapper.isModify(), wrapper.getTime());
                            temp.add(w);
                            extList.add(option);
                        }
                        ext = option.getExt();
                    }
                }
                if (TextUtils.equals(activity.messageUuid, wrapper.getKey().getUuid())) {
                    activity.quickComments.addAll(temp);
                }
            }
            activity.commentAdapter.notifyDataSetChanged();
            activity.updateCommentVisibility();
        }
    }

    /**
     * An option whose ext is null compares as equal to every other option.
     */
    static int compareByExt(QuickCommentOption o1, QuickCommentOption o2) {
        if (o1.getExt() != null && o2.getExt() != null) {
            return o1.getExt().compareTo(o2.getExt());
        }
        return 0;
    }
}

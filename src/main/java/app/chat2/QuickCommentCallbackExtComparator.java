/*
 * Wraps QuickCommentCallback.compareByExt as a raw Comparator, so QuickCommentOption lists can be
 * sorted with it, for example by Collections.sort.
 */
package app.chat2;

import app.chat2.P2PChatFragment.QuickCommentCallback;

import com.netease.nimlib.sdk.msg.model.QuickCommentOption;

import java.util.Comparator;

public final class QuickCommentCallbackExtComparator implements Comparator {
    public QuickCommentCallbackExtComparator() {
    }

    // The argument is not used.
    public QuickCommentCallbackExtComparator(int i) {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments must be QuickCommentOption or the cast throws.
        return QuickCommentCallback.compareByExt((QuickCommentOption) obj, (QuickCommentOption) obj2);
    }
}

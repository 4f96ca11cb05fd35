/*
 * Wraps QuickCommentUpdateCallback.compareByExt as a raw Comparator; QuickCommentUpdateCallback
 * uses it to sort options by ext.
 */
package app.chat2;

import com.netease.nimlib.sdk.msg.model.QuickCommentOption;

import java.util.Comparator;

public final class QuickCommentUpdateExtComparator implements Comparator {
    public QuickCommentUpdateExtComparator() {
    }

    // The argument is not used.
    public QuickCommentUpdateExtComparator(int i) {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments must be QuickCommentOption or the cast throws.
        return QuickCommentUpdateCallback.compareByExt((QuickCommentOption) obj, (QuickCommentOption) obj2);
    }
}

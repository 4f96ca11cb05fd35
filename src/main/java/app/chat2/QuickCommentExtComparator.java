/*
 * Wraps QuickCommentLoadCallback.compareByExt as a raw Comparator; QuickCommentLoadCallback uses
 * it to sort options by ext.
 */
package app.chat2;

import com.netease.nimlib.sdk.msg.model.QuickCommentOption;

import java.util.Comparator;

public final class QuickCommentExtComparator implements Comparator {
    public QuickCommentExtComparator() {
    }

    // The argument is not used.
    public QuickCommentExtComparator(int i) {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments must be QuickCommentOption or the cast throws.
        return QuickCommentLoadCallback.compareByExt((QuickCommentOption) obj, (QuickCommentOption) obj2);
    }
}

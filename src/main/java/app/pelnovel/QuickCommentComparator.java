/*
 * Orders QuickCommentOption values by passing each pair to QuickCommentCallback.compareByExt; the
 * int constructor keeps no state either.
 */
package app.pelnovel;

import com.netease.nimlib.sdk.msg.model.QuickCommentOption;

import java.util.Comparator;

public final class QuickCommentComparator implements Comparator {
    public QuickCommentComparator() {}

    @Override
    public final int compare(Object obj, Object obj2) {
        return QuickCommentCallback.compareByExt((QuickCommentOption) obj, (QuickCommentOption) obj2);
    }

    public QuickCommentComparator(int i) {}
}

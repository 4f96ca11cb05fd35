/*
 * Starts the next trend page for UserCardFragment. It takes the detail id of the last trend card
 * (type 7 with a trend) in the fragment's items as the cursor and stores it in the fragment, so
 * that onTrendsLoaded accepts the reply. Then it asks the presenter for that page.
 */
package app.usercard;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.calvodor.nayo.model.SectionCard;

import kotlin.collections.CollectionsKt;

public class UserCardRefreshListener implements OnRefreshListener {

    public final UserCardFragment fragment;

    public UserCardRefreshListener(final UserCardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Same test as the lambda used in onRefresh.
     */
    public static boolean isTrendItem(SectionCard card) {
        return card.getType() == 7 && card.getTrend() != null;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //以动态的id作为游标加载下一页
        SectionCard rt = CollectionsKt.lastOrNull(fragment.items, card -> card.getType() == 7 && card.getTrend() != null);
        // With no trend card that has a detail, the previous cursor is kept, e.g. an empty cursor
        // stays empty.
        if (rt != null && rt.getTrend() != null && rt.getTrend().getDetail() != null) {
            fragment.cursorId = rt.getTrend().getDetail().getId();
        }
        fragment.presenter.loadItemsFor(fragment.userId, fragment.cursorId);
    }
}

/*
 * Watches the activity-scoped box list and fills the fragment's empty-state title and subtitle
 * from the first bundle whose type equals the shown box's type.
 */
package app.ui.box;

import androidx.lifecycle.Observer;

import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.model.TopicBundle;

import java.util.List;

import kotlin.collections.CollectionsKt;

public class BoxInfoObserver implements Observer<List<TopicBundle>> {

    /**
     * Registered against the fragment's view lifecycle in initView.
     */
    public final BoxDetailFragment fragment;

    public BoxInfoObserver(BoxDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<TopicBundle> boxInfos) {
        // A null or empty list leaves the texts unchanged.
        if (CollectionUtils2.isNotEmpty(boxInfos)) {

            // Matching needs fragment.box to be set and compares the types with ==. No match
            // leaves the texts unchanged.
            TopicBundle bundle = CollectionsKt.firstOrNull(boxInfos, item -> fragment.box != null && item.getClazzInfo() != null && item.getClazzInfo().getType() != null && item.getClazzInfo().getType() == fragment.box.getType());
            if (bundle != null && bundle.getClazzInfo() != null) {
                fragment.binding.tvEmptyContent.setText(bundle.getClazzInfo().getName());
                fragment.binding.tvEmptySubContent.setText(bundle.getClazzInfo().getDesc());
            }
        }
    }
}

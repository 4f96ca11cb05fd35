/*
 * Sends each presenter result to the page's two abstract methods: loaded notices are shown through
 * showTags, and a finished save closes the page through onBack.
 */
package contract;

import com.calvodor.nayo.lib.model.TagGroup;
import com.calvodor.nayo.lib.mvp.MvpView;

import java.util.List;

/** View of SettingsPresenter: the tag picker. */
public interface SettingsView extends MvpView {
    void showTags(List<TagGroup> tagGroups);

    void onBack();

    default void showNotices(List<TagGroup> tagGroups) {
        showTags(tagGroups);
    }

    default void onSettingsSaved() {
        onBack();
    }
}

package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The filter tag picked in the option dialog, shared with the screen that opened it. */
public class RecentViewModel extends ViewModel {

    private final MutableLiveData<String> selectedTag = new MutableLiveData<>();

    public LiveData<String> getSelectedTag() {
        return selectedTag;
    }

    public void setSelectedTag(String tag) {
        selectedTag.setValue(tag);
    }
}

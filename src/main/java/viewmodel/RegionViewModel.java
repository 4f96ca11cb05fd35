/*
 * setUser publishes the saved user to observers and also makes a separate copy of it, by a JSON
 * round trip, as the form the fragments edit. The three user getters return the same LiveData, and
 * the three form getters return the same form object.
 */
package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.calvodor.nayo.lib.model.EditDetailBean;
import com.calvodor.nayo.lib.model.UserProfile2;
import com.calvodor.nayo.lib.util.JsonUtils;

/**
 * State of the profile field editor (ProfileEditActivity and its field fragments): the saved user,
 * and the form the fragments fill in before a field is submitted.
 */
public class RegionViewModel extends ViewModel {
    private final MutableLiveData<UserProfile2> userLiveData = new MutableLiveData<>();
    /**
     * Recomputed through EditDetailBean.of each time userLiveData changes, but only while
     * profileData has an active observer.
     */
    private final LiveData<EditDetailBean> profileData = Transformations.map(userLiveData, EditDetailBean::of);
    private UserProfile2 formData = new UserProfile2();

    public void setUser(UserProfile2 user) {
        // A null user keeps the earlier form but still sends null to observers; setValue must run
        // on the main thread.
        if (user != null) {
            formData = JsonUtils.getInstance().fromJsonClass(JsonUtils.getInstance().gson.toJson(user), UserProfile2.class);
        }
        userLiveData.setValue(user);
    }

    public MutableLiveData<UserProfile2> getUserLiveData() {
        return userLiveData;
    }

    public LiveData<UserProfile2> getProfileLiveData() {
        return userLiveData;
    }

    public LiveData<UserProfile2> getUserProfileLiveData() {
        return userLiveData;
    }

    public LiveData<EditDetailBean> getProfileData() {
        return profileData;
    }

    public UserProfile2 getFormData() {
        return formData;
    }

    public UserProfile2 getProfile() {
        return formData;
    }

    public UserProfile2 getUserProfile() {
        return formData;
    }
}

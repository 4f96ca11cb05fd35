/*
 * Holds one observable LocationAction that the main page and its tabs set and observe to step
 * through requesting, uploading and reporting the device location.
 */
package com.calvodor.nayo.ui.home.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** Location state shared by the main page and its tabs (activity scope). */
public class LocationVm extends ViewModel {

    public enum LocationAction {
        NONE, REQUEST_LOCATION, UPLOAD_LOCATION, NO_LOCATION_PERMISSION, LOCATION_REQUESTING, LOCATION_UPLOAD_FINISH, LOCATION_UPLOAD_ERROR
    }

    /**
     * Starts at NONE, so a new observer receives a value at once instead of waiting for the first
     * action.
     */
    private final MutableLiveData<LocationAction> actionLiveData = new MutableLiveData<>(LocationAction.NONE);

    public MutableLiveData<LocationAction> getActionLiveData() {
        return actionLiveData;
    }

    /**
     * setValue must run on the main thread and notifies at once; postAction may run on any thread,
     * and several posts before the main thread runs deliver only the last one.
     */
    public void setAction(LocationAction action) {
        actionLiveData.setValue(action);
    }

    public void postAction(LocationAction action) {
        actionLiveData.postValue(action);
    }
}

/*
 * Holds one BoostInfo for observers. setBox uses postValue, so it may be called off the main
 * thread, and when several posts arrive before the main thread runs, observers see only the last
 * one.
 */
package com.calvodor.nayo.ui.box.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvodor.nayo.model.BoostInfo;

public class BoxDataViewModel extends ViewModel {
    public MutableLiveData<BoostInfo> boxLiveData;

    public BoxDataViewModel() {
        boxLiveData = new MutableLiveData<>();
    }

    public LiveData<BoostInfo> getBoxLiveData() {
        return boxLiveData;
    }

    public void setBox(BoostInfo data){
        boxLiveData.postValue(data);
    }
}

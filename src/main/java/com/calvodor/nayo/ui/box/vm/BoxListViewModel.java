/*
 * Keeps a list of TopicBundle items in LiveData. Each setBoxList also saves the list as JSON in
 * the default KeyValueStore, under a key produced by DecoderHolder.decoder.
 */
package com.calvodor.nayo.ui.box.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvodor.nayo.lib.util.JsonUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.TopicBundle;

import java.util.List;

import decoding.DecoderHolder;

public class BoxListViewModel extends ViewModel {
    public final MutableLiveData<List<TopicBundle>> boxList = new MutableLiveData<>();

    public LiveData<List<TopicBundle>> getBoxList() {
        return boxList;
    }

    public void setBoxList(List<TopicBundle> boxInfo) {
        KeyValueStore kv = KeyValueStore.getDefaultInstance();

        // Saved synchronously before postValue, which reaches observers only later, on the main
        // thread.
        kv.putString(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), JsonUtils.getInstance().toJson(boxInfo));

        boxList.postValue(boxInfo);
    }
}

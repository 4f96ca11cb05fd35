/*
 * Builds the trend unlock options and the initial selection once, in the constructor. The options
 * come from JSON saved in the default KeyValueStore; if that JSON is blank or yields no items,
 * default NONE and EXCHANGE items are built instead, plus GIFT in one case. The selection is the
 * first item whose isCheck is true, else the first EXCHANGE item, else null. Both values reach
 * observers through postValue.
 */
package com.calvodor.nayo.ui.box.vm;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.common.reflect.TypeToken;
import com.calvodor.nayo.enums.SexType;
import com.calvodor.nayo.lib.model.UnlockType;
import com.calvodor.nayo.lib.util.JsonUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.UnlockItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.config3.StringTable;
import functions.Function1;
import kotlin.collections.CollectionsKt;
import decoding.DecoderHolder;

public class FilterTrendUnlockVm extends ViewModel {
    public final MutableLiveData<List<UnlockItem>> trendUnlockList = new MutableLiveData<>();
    public final MutableLiveData<UnlockItem> selectedTrendUnlock = new MutableLiveData<>();

    public FilterTrendUnlockVm() {
        KeyValueStore kv = KeyValueStore.getDefaultInstance();

        // The "" default sends a missing key down the same path as a stored blank value, which
        // ends in the defaults.
        String jsonValue = kv.getString(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), "");
        List<UnlockItem> data = new ArrayList<>();
        if (!TextUtils.isEmpty(jsonValue)) {
            // The anonymous Guava TypeToken subclass keeps the List<UnlockItem> element type,
            // which a plain List.class would lose to erasure.
            Type listType = new TypeToken<List<UnlockItem>>() {
            }.getType();
            List<UnlockItem> list = (List<UnlockItem>) JsonUtils.getInstance().fromJsonType(jsonValue, listType);
            if (list != null) {
                data.addAll(list);
            }
        }

        // Default options when nothing has been stored yet
        if (data.isEmpty()) {
            data.add(new UnlockItem(UnlockType.NONE.name(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{})));
            // Only this default is built with the extra true argument.
            data.add(new UnlockItem(UnlockType.EXCHANGE.name(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), true));

            // GIFT is added only when the stored user sex string equals SexType.FEMALE's name; any
            // other value leaves two defaults.
            if (TextUtils.equals(KeyValueStore.getDefaultInstance().getString(StringTable.userSexKey), SexType.FEMALE.name())) {
                data.add(new UnlockItem(UnlockType.GIFT.name(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{})));
            }
        }

        // Example: a stored list of NONE unchecked and GIFT checked selects GIFT.
        UnlockItem selectedData = (UnlockItem) CollectionsKt.firstOrNull(data, new CheckedBoxPredicate(0));

        trendUnlockList.postValue(data);

        if (selectedData != null) {
            selectedTrendUnlock.postValue(selectedData);
        } else {
            // Reached when no item is checked; if there is also no EXCHANGE item, null is posted
            // as the selection.
            selectedTrendUnlock.postValue(CollectionsKt.firstOrNull(data, new Function1<UnlockItem, Boolean>() {
                @Override
                public Boolean invoke(UnlockItem nyTrendUnlockInfo) {
                    return nyTrendUnlockInfo != null && TextUtils.equals(nyTrendUnlockInfo.getUnlockType(), UnlockType.EXCHANGE.name());
                }
            }));
        }


    }

    /**
     * Only posts the selection; the items' checked flags and the stored JSON stay as they are.
     */
    public void setSelectedUnlock(UnlockItem type) {
        selectedTrendUnlock.postValue(type);
    }

    public LiveData<UnlockItem> getSelectedTrendUnlock() {
        return selectedTrendUnlock;
    }

    public LiveData<List<UnlockItem>> getTrendUnlockList() {
        return trendUnlockList;
    }
}

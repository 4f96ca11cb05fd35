package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvodor.nayo.lib.model.GiftItem;
import com.calvodor.nayo.lib.model.GiftPanelData;

import java.util.List;

/** Gift panel data shared by GiftDialog2 and its pages (activity scope): the gifts of each tab, the panel, the pick. */
public class GiftViewModel extends ViewModel {
    private final MutableLiveData<List<GiftItem>> gifts = new MutableLiveData<>();
    private final MutableLiveData<List<GiftItem>> specialGifts = new MutableLiveData<>();
    private final MutableLiveData<List<GiftItem>> bagGifts = new MutableLiveData<>();
    private final MutableLiveData<GiftPanelData> panelData = new MutableLiveData<>();
    private final MutableLiveData<GiftItem> selectedGift = new MutableLiveData<>();

    /** The gifts of the "gift" tab (GiftPanelFragment2). */
    public MutableLiveData<List<GiftItem>> getGiftList() {
        return gifts;
    }

    /** The gifts of the "specialGift" tab (GiftPagerFragment). */
    public MutableLiveData<List<GiftItem>> getGiftListLiveData() {
        return specialGifts;
    }

    /** The gifts of the "bag" tab (GiftPanelFragment). */
    public MutableLiveData<List<GiftItem>> getGifts() {
        return bagGifts;
    }

    public void setGifts(List<GiftItem> list) {
        gifts.setValue(list);
    }

    public void setSpecialGifts(List<GiftItem> list) {
        specialGifts.setValue(list);
    }

    public void setBagGifts(List<GiftItem> list) {
        bagGifts.setValue(list);
    }

    public MutableLiveData<GiftPanelData> getPanelData() {
        return panelData;
    }

    public MutableLiveData<GiftPanelData> getPanelLiveData() {
        return panelData;
    }

    public void setPanelData(GiftPanelData data) {
        panelData.setValue(data);
    }

    public MutableLiveData<GiftItem> getSelectedGift() {
        return selectedGift;
    }

    public void setSelectedGift(GiftItem gift) {
        selectedGift.setValue(gift);
    }
}

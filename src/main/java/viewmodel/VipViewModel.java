package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvodor.nayo.lib.model.VipPageData;

/** VIP page data shared by VipActivity and its VIP/SVIP pages (activity scope). */
public class VipViewModel extends ViewModel {
    private final MutableLiveData<VipPageData> vipData = new MutableLiveData<>();

    public MutableLiveData<VipPageData> getVipData() {
        return vipData;
    }

    public void setValue(VipPageData data) {
        vipData.setValue(data);
    }
}

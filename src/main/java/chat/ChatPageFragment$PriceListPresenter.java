package chat;

import app.http.ApiResponse;

import com.calvodor.nayo.lib.model.BoxTaskItem;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.MvpView;

import java.util.Collections;
import java.util.List;

public class ChatPageFragment$PriceListPresenter extends ApiObserver<List<BoxTaskItem>> {
    public final ChatPageFragment chatFragment;

    public ChatPageFragment$PriceListPresenter(ChatPageFragment chatFragment, MvpView view) {
        super(view, true);
        this.chatFragment = chatFragment;
    }

    public static int comparePrice(BoxTaskItem o1, BoxTaskItem o2) {
        return o1.getPrice() - o2.getPrice();
    }

    @Override
    public void onSuccess(ApiResponse<List<BoxTaskItem>> response) {
        if (response.getData() != null) {
            chatFragment.boxList.clear();
            chatFragment.boxList.addAll(response.getData());
            Collections.sort(chatFragment.boxList, ChatPageFragment$PriceListPresenter::comparePrice);
            chatFragment.boxTaskAdapter.notifyDataSetChanged();
        }
    }
}

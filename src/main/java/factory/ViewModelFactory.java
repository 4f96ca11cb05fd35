package factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.chat.p2p.ChatP2PMarketingViewModel;

/** Makes the chat page's view model, which watches the lifecycle of the screen that asks for it. */
public class ViewModelFactory implements ViewModelProvider.Factory {

    private final LifecycleOwner owner;

    public ViewModelFactory(LifecycleOwner owner) {
        this.owner = owner;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (modelClass.isAssignableFrom(ChatP2PMarketingViewModel.class)) {
            return (T) new ChatP2PMarketingViewModel(owner);
        }
        throw new IllegalArgumentException(modelClass.getName());
    }
}

/*
 * Shows a bottom sheet with another user's avatar and one action button. show() puts the user id
 * and avatar into the fragment arguments, and onViewCreated reads them back, closing the sheet
 * when no id is present. Tapping the button calls submitRequest, which posts a form made of the
 * stored id and avatar values and this sheet's user id. When that post succeeds, a chat with the
 * user opens and the sheet closes. A loading indicator appears only when the host activity
 * implements MvpView.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.google.gson.JsonElement;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.utils.ChatNavigator;

import api.ApiClient;
import app.base.BaseDialogFragment;
import app.binding.DialogUnblockUserTipBinding;
import app.config3.StringTable;
import image.ImageLoader;
import app.http.ApiResponse;
import rx.SchedulerProvider;
import decoding.DecoderHolder;
import listener.SingleClickListener;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class UserBottomSheetFragment extends BaseDialogFragment<BasePresenter> {
    public DialogUnblockUserTipBinding binding;
    public String otherId;

    public String avatar;

    /**
     * The argument keys decoded here must match the ones decoded in onViewCreated; if they differ,
     * otherId reads back null and the sheet closes itself at once.
     */
    public static void show(FragmentManager manager, String otherId, String avatar) {
        UserBottomSheetFragment fragment = new UserBottomSheetFragment();
        Bundle args = new Bundle();
        args.putString(DecoderHolder.Messages.decode(new byte[]{

        }, new byte[]{

        }), otherId);
        args.putString(DecoderHolder.Messages.decode(new byte[]{

        }, new byte[]{

        }), avatar);
        fragment.setArguments(args);
        // The decoded string is the FragmentManager tag under which the dialog transaction is
        // added.
        fragment.show(manager, DecoderHolder.Messages.decode(new byte[]{

        }, new byte[]{

        }));
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // A full-width window sized to its content and pinned to the bottom gives the sheet
        // layout.
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        setStatusBarAppearance(false, true);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogUnblockUserTipBinding.inflate(inflater, container, false);
        return binding.rootLayout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so the frameless style and the
        // bottom slide animation take effect.
        setStyle(STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are null when the fragment was not created through show(); otherId then stays
        // null and the check below closes the sheet.
        if (getArguments() != null) {
            otherId = getArguments().getString(DecoderHolder.Messages.decode(new byte[]{

            }, new byte[]{

            }));
            avatar = getArguments().getString(DecoderHolder.Messages.decode(new byte[]{

            }, new byte[]{

            }));
        }
        // TextUtils.isEmpty treats null and "" the same. dismissAllowingStateLoss lets the sheet
        // close even after its state has been saved.
        if (TextUtils.isEmpty(otherId)) {
            dismissAllowingStateLoss();
            return;
        }

        // Keep the sheet's content above the system navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets barsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // The bottom padding equals the system bar inset, so a 48px navigation bar gives
                // 48px of padding. Returning the insets unconsumed still passes them to other
                // listeners.
                binding.flRoot.setPadding(0, 0, 0, barsInsets.bottom);
                return insets;
            }
        });
        ImageLoader.load(binding.ivAvatar, avatar, 0, 0);

        binding.tvAction.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                submitRequest();
            }
        });

    }

    public final void submitRequest() {
        HashMap<String, String> map = new HashMap<>();
        // Values already held in the default KeyValueStore go into the form only when they are
        // non-empty, so a missing value is left out rather than sent blank.
        String lastOtherId = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        String lastAvatar = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        if (!TextUtils.isEmpty(lastOtherId)) {
            map.put(StringTable.text16, lastOtherId);
        }
        if (!TextUtils.isEmpty(lastAvatar)) {
            map.put(StringTable.text17, lastAvatar);
        }
        // This sheet's otherId is always added, after the optional entries.
        map.put(DecoderHolder.Messages.decode(new byte[]{

        }, new byte[]{

        }), otherId);
        // When the activity does not implement MvpView, no loading indicator is shown and null
        // goes to ApiObserver.
        MvpView mvpView = getActivity() instanceof MvpView ? (MvpView) getActivity() : null;
        if (mvpView != null) {
            mvpView.showLoading();
        }
        // The post runs on the IO scheduler and its result arrives on the main thread. AutoDispose
        // ends the subscription at ON_DESTROY, so the callbacks never touch a destroyed fragment.
        ApiClient.getDefaultInstance().post(ApiClient.createFormBody(map)).subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<JsonElement>(mvpView, true) {
                    @Override
                    public void onSuccess(ApiResponse<JsonElement> response) {
                        // Success opens the chat with the sheet's user first and then closes the
                        // sheet.
                        ChatNavigator.openChat(UserBottomSheetFragment.this.getContext(), UserBottomSheetFragment.this.otherId, "");
                        UserBottomSheetFragment.this.dismissAllowingStateLoss();
                    }
                });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}

/*
 * Plays a two-stage PAG animation full screen, then posts the stored image and audio paths as a
 * form and closes itself. The first animation loops until it is tapped once. That tap stores
 * KEY_HAS_ANIM, so later openings skip straight to the second animation near its end. Taps on the
 * second animation do nothing until its end listener sets animationEnded; after that, a tap calls
 * submitRequest. Whether the request succeeds or fails, finishWithResult broadcasts an event,
 * clears KEY_NEW_USER_ENTER and dismisses the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.google.gson.JsonElement;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.KeyValueStore;

import java.util.HashMap;

import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.RequestBody;

import org.libpag.PAGFile;
import org.libpag.PAGView;

import api.ApiClient;
import app.base.BaseDialogFragment;
import app.binding.NewUserEnterBinding;
import app.config3.StringTable;
import app.event.PlainEventC;
import app.http.ApiResponse;
import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;
import decoding.DecoderHolder;
import rx.SchedulerProvider;
import listener.SingleClickListener;

public class LoadingAnimDialog extends BaseDialogFragment<BasePresenter> {
    private NewUserEnterBinding binding;
    /**
     * Written only by the second view's end listener and read only by its click handler. It starts
     * false each time the fragment is created, so a reopened dialog must reach the second
     * animation's end again before a tap can submit.
     */
    private boolean animationEnded = false; // 标记组合动画是否播放完毕

    @Override
                public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
                        super.setupWindow(dialog, window);
                        // Both touch-outside and back-key cancellation are turned off, so in this
                        // class only finishWithResult dismisses the dialog.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        window.setGravity(Gravity.CENTER);
                        setStatusBarAppearance(false, false);
                    }

            @Override
            public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
                binding = NewUserEnterBinding.inflate(inflater, container, false);
                return binding.rootView;
            }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 第一个动画加载
        PAGFile file = PAGFile.Load(getActivity().getAssets(), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        binding.pagView1.setComposition(file);
        // In PAGView a repeat count of 0 loops without end, so the first animation plays until
        // tapped. The second view keeps its default count, so it can finish and fire
        // onAnimationEnd.
        binding.pagView1.setRepeatCount(0);

        // 第二个动画加载
        PAGFile fileSecond = PAGFile.Load(getActivity().getAssets(), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        binding.pagView2.setComposition(fileSecond);

        // 是否已观看过第一个动画
        boolean hasAnim = KeyValueStore.getDefaultInstance().getBoolean(StringTable.KEY_HAS_ANIM, false);
        if (!hasAnim) {
            // 没有看过第一个动画
            binding.pagView1.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the second view in the layout while hidden, unlike GONE, which is
            // used for the first view in the other branch.
            binding.pagView2.setVisibility(View.INVISIBLE);
            binding.pagView1.play();
        } else {
            // 从第二个动画开始播放，展示第二个动画
            binding.pagView1.setVisibility(View.GONE);
            binding.pagView2.setVisibility(View.VISIBLE);
            // Progress is a fraction of the composition from 0 to 1. Starting at about 0.943 plays
            // only the last 5.7 percent or so, which is all a returning user sees before the end
            // listener fires.
            binding.pagView2.setProgress(0.9426229508196722);
            binding.pagView2.play();
        }

        // 第一个动画点击事件，记录已观看并播放第二个动画
        binding.pagView1.setOnClickListener(new SingleClickListener(400L) {
            @Override
            public void onSingleClick(View v) {
                // 强制观看第二个动画，关闭当前页面后，再进入不看第一个动画
                KeyValueStore.getDefaultInstance().putBoolean(StringTable.KEY_HAS_ANIM, true);
                binding.pagView2.setVisibility(View.VISIBLE);
                binding.pagView1.setVisibility(View.GONE);
                binding.pagView2.play();
            }
        });

        // 第二个动画的点击事件，如果第二个动画播完成了，提交请求并关闭当前页面
        binding.pagView2.setOnClickListener(new SingleClickListener(400L) {
            @Override
            public void onSingleClick(View v) {
                // Taps before onAnimationEnd are dropped without effect.
                if (animationEnded) {
                    submitRequest();
                }
            }
        });

        // 监听第二个动画播放完成后，允许点击
        binding.pagView2.addListener(new PAGView.PAGViewListener() {
            @Override
            public void onAnimationStart(PAGView pagView) {

            }

            @Override
            public void onAnimationEnd(PAGView pagView) {
                // This is the only callback here that does anything; the other four are empty.
                animationEnded = true;
            }

            @Override
            public void onAnimationCancel(PAGView pagView) {

            }

            @Override
            public void onAnimationRepeat(PAGView pagView) {

            }

            @Override
            public void onAnimationUpdate(PAGView pagView) {

            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * 调用接口并关闭当前页面
     */
    private void submitRequest() {
        // Loading is shown before the request is built, and the ApiObserver created with this
        // fragment receives the response.
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        String contentPath = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_IMG_PATH);
        String audioPath = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_AUDIO_PATH);
        // Empty or missing paths are left out of the map, so the form may hold zero, one or both
        // fields. With both paths empty, an empty form is still posted.
        if (!TextUtils.isEmpty(contentPath)) {
            map.put(StringTable.text16, contentPath);
        }
        if (!TextUtils.isEmpty(audioPath)) {
            map.put(StringTable.text17, audioPath);
        }
        final RequestBody requestBody = ApiClient.createFormBody(map);
        // The post runs on the io scheduler and its callbacks run on the main thread. AutoDispose
        // ends the subscription when the view lifecycle reaches ON_DESTROY.
        ApiClient.getDefaultInstance().postForm(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<JsonElement>(this, true) {
                    @Override
                    public void onSuccess(ApiResponse<JsonElement> response) {
                        finishWithResult();
                    }

                    @Override
                    public void notifyError(String resultDesc) {
                        // After the base error handling, errors take the same exit as success, so
                        // a failed request still closes the dialog.
                        super.notifyError(resultDesc);
                        finishWithResult();
                    }
                });
    }

    /**
     * Shared end step for both request outcomes. It sends PlainEventC with 0 globally before
     * clearing the flag, and dismissAllowingStateLoss permits closing even after the fragment's
     * state has been saved.
     */
    private void finishWithResult(){
        // 发送事件
        EventBus.sendEventGlobal(new PlainEventC(0));
        // 清除标记并关闭当前页面
        KeyValueStore.getDefaultInstance().putBoolean(StringTable.KEY_NEW_USER_ENTER, false);
        dismissAllowingStateLoss();
    }
}

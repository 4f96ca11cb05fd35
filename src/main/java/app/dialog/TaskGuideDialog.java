/*
 * Shows a full-screen dialog that cannot be cancelled, where the user picks one task from a
 * looping pager and claims its reward. An intro animation plays first, or is skipped once a stored
 * flag says the user already tapped through it. When the moving intro ends, scheduleHide posts
 * pagerInitRunnable, which fills the task list and reveals the pager. Each page is a
 * TaskPageFragment that plays its own animation and cycles its sub-task rows on a main-thread
 * Handler while resumed. Tapping send posts the chosen task to the server, and a non-null reply
 * swaps the pager for a send animation whose end opens PromoDialog and closes this dialog.
 */
package app.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.transition.Transition;
import androidx.transition.TransitionInflater;
import androidx.transition.TransitionManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.Downloader;
import com.calvodor.nayo.lib.util.JsonUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.TaskItem;
import com.calvodor.nayo.model.TextDialogInfo;

import api.ApiClient;
import app.base.BaseDialogFragment;
import app.base.BaseFragment;
import app.binding.DialogNewUserEnterTaskBinding;
import app.binding.EnterTaskPagerBinding;
import app.binding.SubTaskContentBinding;
import listener.SingleClickListener;
import app.config3.StringTable;
import app.http.ApiResponse;
import image.ImageLoader;
import rx.SchedulerProvider;
import decoding.DecoderHolder;
import app.target.ImageTarget;
import app.transition.ImageTransition;
import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.RequestBody;

import org.libpag.PAGFile;
import org.libpag.PAGImage;
import org.libpag.PAGView;

public class TaskGuideDialog extends BaseDialogFragment<BasePresenter> {

    /**
     * One pager page plays a task animation and, while resumed, feeds the task's sub-task rows
     * into llSubTasks one at a time, keeping at most three on screen. Message 0 adds a row and
     * message 1 reveals the newest row, both handled on the main looper by handleMessage.
     */
    public static class TaskPageFragment extends BaseFragment<BasePresenter> implements Handler.Callback {
        public EnterTaskPagerBinding binding;

        /**
         * Virtual pager position, not an index into the task list.
         */
        public int position;
        /**
         * Index of the next sub-task to show; it wraps to 0 after the last one and survives pause
         * and resume.
         */
        public int subTaskIndex = 0;
        public TaskItem taskInfo;
        public Handler handler;

        /**
         * Arguments are stored under keys produced by the decoder, and initView reads them back
         * with the same calls, so both sides must keep matching keys. A null task is not stored,
         * which leaves taskInfo null and the page without an animation path or name.
         */
        public static TaskPageFragment newInstance(int position, TaskItem taskInfo) {
            TaskPageFragment fragment = new TaskPageFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), position);
            if (taskInfo != null) {
                bundle.putSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), taskInfo);
            }
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
            binding = EnterTaskPagerBinding.inflate(inflater, parent, false);
            return binding.rootView;
        }

        @Override
        public BasePresenter createPresenter() {
            return null;
        }

        @Override
        public void initView() {
            if (getArguments() != null) {
                position = getArguments().getInt(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                taskInfo = (TaskItem) getArguments().getSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
            }
            // Bound to the main looper so handleMessage can change views directly.
            handler = new Handler(Looper.getMainLooper(), this);
        }

        @Override
        public void initData() {
            // Picks one of two specific animation files when the description matches the
            // corresponding decoded text, or a default file otherwise; the name label always shows
            // the description.
            if (taskInfo != null) {
                if (DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).equals(taskInfo.getTaskDesc())) {
                    binding.pagItem.setPath(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                } else if (DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).equals(taskInfo.getTaskDesc())) {
                    binding.pagItem.setPath(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    binding.pagItem.setPath(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                }
                binding.tvTaskName.setText(taskInfo.getTaskDesc());
            }
        }

        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Message 0 reschedules itself every 2000 ms for as long as the page is resumed. When
            // the task has no sub-tasks it does nothing else.
            if (msg.what == 0) { // add the next sub task
                if (taskInfo != null && CollectionUtils2.isNotEmpty(taskInfo.getSubTaskList())) {
                    // Wraps before reading, so with three sub-tasks the rows go 0, 1, 2, 0, and so
                    // on, and a list that shrank since the last message is not overrun.
                    if (subTaskIndex >= taskInfo.getSubTaskList().size()) {
                        subTaskIndex = 0;
                    }
                    // 添加 NySubTaskInfo 进去
                    SubTaskContentBinding contentBinding = SubTaskContentBinding.inflate(getLayoutInflater(), binding.llSubTasks, false);
                    // The row is added gone and fully transparent so that message 1, sent 50 ms
                    // later, can animate it in with a transition.
                    contentBinding.rootView.setVisibility(View.GONE);
                    contentBinding.rootView.setAlpha(0);
                    contentBinding.tvSubTaskContent.setText(taskInfo.getSubTaskList().get(subTaskIndex).getType());
                    ImageLoader.loadIcon(contentBinding.ivSubTaskIcon, taskInfo.getIcon(), 0, 0);

                    binding.llSubTasks.addView(contentBinding.rootView);
                    handler.sendEmptyMessageDelayed(1, 50);
                    subTaskIndex++;
                }

                handler.sendEmptyMessageDelayed(0, 2000);
            } else if (msg.what == 1) { // show view
                // Reveals the last child, which is the row message 0 just added.
                int childCount = binding.llSubTasks.getChildCount();
                View childView = binding.llSubTasks.getChildAt(childCount - 1);
                // 展示动画
                Transition transition = TransitionInflater.from(getContext()).inflateTransition(R.transition.trans1);
                // The delayed transition must begin before the visibility and alpha change so that
                // it captures that change and animates it.
                TransitionManager.beginDelayedTransition(binding.llSubTasks, transition);
                childView.setVisibility(View.VISIBLE);
                childView.setAlpha(1);

                // 如果childCount 大于 3 那么将前面的移除掉
                if (childCount > 3) {
                    // Trims the oldest row once a fourth is shown. For example, with rows A, B and
                    // C visible, adding D gives four children; A is removed and B, C and D remain.
                    View aboveChild = binding.llSubTasks.getChildAt(0);
                    aboveChild.setVisibility(View.GONE);
                    binding.llSubTasks.removeView(aboveChild);
                }
            }
            return true;
        }

        @Override
        public void onFirstResume() {

        }

        @Override
        public void onResume() {
            super.onResume();
            // Restarts from the first frame on every resume. ViewPager2 with a
            // FragmentStateAdapter resumes only the current page, so only the visible page
            // animates and cycles rows.
            binding.pagItem.setProgress(0);
            binding.pagItem.play();
            restartLoop();
        }

        @Override
        public void onPause() {
            // Cancels both pending messages and clears the rows, so the next resume starts from an
            // empty list while subTaskIndex carries on with the next sub-task.
            super.onPause();
            if (handler != null) {
                handler.removeMessages(0);
                handler.removeMessages(1);
            }
            binding.llSubTasks.setVisibility(View.GONE);
            binding.llSubTasks.removeAllViews();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            if (handler != null) {
                // Drops every pending message when the view goes away, so handleMessage cannot run
                // against a view that no longer exists.
                handler.removeCallbacksAndMessages(null);
            }
        }

        /**
         * Clears any queued messages before scheduling the first row 800 ms out, so repeated
         * resumes never run two loops at once.
         */
        public final void restartLoop() {
            binding.llSubTasks.setVisibility(View.VISIBLE);
            if (handler != null) {
                handler.removeMessages(0);
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(0, 800);
            }
        }
    }


    // fields

    /**
     * 是否在展示标志位
     */
    public final static AtomicBoolean showingFlag = new AtomicBoolean(false);

    public DialogNewUserEnterTaskBinding binding;

    /**
     * Tasks the pager actually shows. The list stays empty until pagerInitRunnable copies
     * initialTasks in, so the adapter reports zero pages before then.
     */
    public final List<TaskItem> tasks = new ArrayList<>();
    /**
     * Tasks passed in through the arguments; a missing list makes onViewCreated dismiss the
     * dialog.
     */
    public ArrayList<TaskItem> initialTasks;

    public FragmentStateAdapter pagerAdapter;
    /**
     * Kept so the same listener can be removed before it is re-added and again in onDestroyView.
     */
    public PAGView.PAGViewListener animationListener;

    /**
     * Server reply from requestTaskReward. It is read when the send animation ends to decide
     * whether PromoDialog is shown.
     */
    public TextDialogInfo result;

    /**
     * Held so that a second startAnimation call cancels the running set first.
     */
    public AnimatorSet progressAnimator;

    /**
     * Maps the virtual position to a task by taking the position modulo the task count, then
     * updates the buttons and indicator dots for that task.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Guards the modulo below against an empty list and ignores negative positions.
            if (getTasks().isEmpty() || position < 0) {
                return;
            }
            int rIndex = position % tasks.size();

            TaskItem taskItem = tasks.get(rIndex);
            binding.tvSendNow.setText(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
            binding.tvLater.setVisibility(View.GONE);
            // The later button is reset to hidden on every selection and shown only when the
            // task's extra info exists and asks for it.
            if (taskItem.getExtraInfo() != null && taskItem.getExtraInfo().isShowMaybeLaterBtn()) {
                binding.tvLater.setVisibility(View.VISIBLE);
            }

            // mark the indicator of the selected task
            int childCount = binding.llIndicators.getChildCount();
            // Dots are only updated when one exists for this index, that is, after buildIndicators
            // has run for the current list.
            if (childCount > rIndex) {
                for (int i = 0; i < childCount; i++) {
                    binding.llIndicators.getChildAt(i).setSelected(i == rIndex);
                }
            }
        }
    };

    public final Runnable pagerInitRunnable = () -> {
        if (isDetached()) {
            return;
        }
        // The list is rebuilt from initialTasks each time this runs, so running it twice does not
        // duplicate tasks.
        tasks.clear();
        tasks.addAll(initialTasks);
        pagerAdapter.notifyDataSetChanged();
        buildIndicators();

        // start near the middle of the virtual page range, aligned to the initial task
        int targetIndex = 1073741823;
        // 1073741823 is Integer.MAX_VALUE / 2, which leaves room to scroll far both ways; the
        // target is shifted so that it maps to the first initial task. With 4 tasks, 1073741823 %
        // 4 = 3, and if that task is at index 1 the target becomes 1073741823 - 2 = 1073741821,
        // which gives 1 modulo 4. With no match, the middle page is used unchanged.
        int idx = CollectionsKt.indexOfFirst(tasks, TaskGuideDialog::isInitialTask);
        if (idx > -1) {
            int rIdx = 1073741823 % tasks.size();
            if (rIdx < idx) {
                targetIndex = 1073741823 + (idx - rIdx);
            } else if (rIdx > idx) {
                targetIndex = 1073741823 - (rIdx - idx);
            }
        }
        // Jumps without smooth scrolling, then reveals the task picker.
        binding.vPager.setCurrentItem(targetIndex, false);
        binding.clChooseTask.setVisibility(View.VISIBLE);
    };

    /**
     * Whether the task's description matches the one the pager starts on.
     */
    public static Boolean isInitialTask(TaskItem taskItem) {
        // Used by pagerInitRunnable to choose the starting page, where only the first matching
        // task counts.
        return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).equals(taskItem.getTaskDesc());
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // Neither an outside touch nor the back key closes the dialog; it closes through tvLater,
        // the send flow or the missing-arguments check.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        setStatusBarAppearance(false, false);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        binding = DialogNewUserEnterTaskBinding.inflate(inflater, parent, false);
        return binding.rootView;
    }

    @Override
    public void onDestroyView() {
        // Detaches the intro listener, any pending pager setup and the page callback before super,
        // so none of them fires after the view is gone.
        if (animationListener != null) {
            binding.pagStartMove.removeListener(animationListener);
        }
        binding.pagStartMove.removeCallbacks(pagerInitRunnable);
        binding.vPager.unregisterOnPageChangeCallback(pageChangeListener);
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Resets the shared flag that onViewCreated sets, so other code reading showingFlag sees
        // that the dialog is no longer up.
        showingFlag.set(false);
        super.onDismiss(dialog);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showingFlag.set(true);
        if (getArguments() != null) {
            initialTasks = (ArrayList<TaskItem>) getArguments().getSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        }
        // With no task list there is nothing to show, so the dialog closes before any listener or
        // adapter is set up.
        if (initialTasks == null) {
            dismissAllowingStateLoss();
            return;
        }

        binding.clWaitOpen.setOnClickListener(new SingleClickListener(800) {
            @Override
            public void onSingleClick(View v) {
                // Persists that the intro was tapped through; setupPagAnimations checks this flag
                // and goes straight to the pager on later runs.
                KeyValueStore.getDefaultInstance().putBoolean(StringTable.text49, true);
                binding.clWaitOpen.setVisibility(View.GONE);
                binding.clWaitOpen.removeAllViews();
                // Drops the waiting animation and starts the moving one. Its end callback calls
                // scheduleHide, which builds the pager.
                binding.clRoot.removeView(binding.pagStart);
                binding.pagStartMove.setVisibility(View.VISIBLE);
                binding.pagStartMove.play();
                startAnimation();
            }
        });

        // set pager
        View sensitiveView = binding.vPager.getChildAt(0);
        // ViewPager2's first child is its internal RecyclerView, and turning off its overscroll
        // mode hides the edge effect.
        sensitiveView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.vPager.setUserInputEnabled(true);
        // Reports Integer.MAX_VALUE pages whenever there are tasks, so the pager can scroll
        // endlessly, and each page gets the task at its position modulo the task count. Before the
        // tasks are filled the count is zero, so createFragment is never asked to divide by zero.
        pagerAdapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                int rIndex = position % getTasks().size();
                return TaskPageFragment.newInstance(position, tasks.get(rIndex));
            }

            @Override
            public int getItemCount() {
                if (!getTasks().isEmpty()) {
                    return Integer.MAX_VALUE;
                }
                return 0;
            }
        };
        binding.vPager.setAdapter(pagerAdapter);
        binding.vPager.registerOnPageChangeCallback(pageChangeListener);

        binding.ivLeft.setOnClickListener(new SingleClickListener(400) {
            @Override
            public void onSingleClick(View v) {
                int currentItem = binding.vPager.getCurrentItem();
                // The huge virtual range means stepping left or right never needs wrap-around
                // logic.
                binding.vPager.setCurrentItem(currentItem - 1);
            }
        });

        binding.ivRight.setOnClickListener(new SingleClickListener(400) {
            @Override
            public void onSingleClick(View v) {
                int currentItem = binding.vPager.getCurrentItem();
                binding.vPager.setCurrentItem(currentItem + 1);
            }
        });

        // set task click
        binding.tvSendNow.setOnClickListener(new SingleClickListener(1200) {
            @Override
            public void onSingleClick(View v) {
                // Uses the same position-to-task mapping as the page callback; for example, page
                // 1073741825 with three tasks is task 2.
                int currentIndex = binding.vPager.getCurrentItem();
                if (!tasks.isEmpty()) {
                    int rIndex = currentIndex % tasks.size();
                    TaskItem taskInfo = tasks.get(rIndex);
                    requestTaskReward(taskInfo);
                }
            }
        });

        binding.tvLater.setOnClickListener(new SingleClickListener(800) {
            @Override
            public void onSingleClick(View v) {
                // Closes without claiming any reward.
                dismissAllowingStateLoss();
            }
        });

        // Runs last. When the intro is skipped it leads straight to scheduleHide, whose posted
        // runnable fills the adapter set up above.
        setupPagAnimations();
    }

    /**
     * Builds one 8 dp dot per task with 4 dp margins on each side, so the dots sit 8 dp apart. The
     * selector background shows the selected state that the page callback sets.
     */
    public final void buildIndicators() {
        binding.llIndicators.removeAllViews();
        int size = DisplayUtils.dpToPx(getContext(), 8);
        for (TaskItem ignored : tasks) {
            View indicator = new View(getContext());
            LinearLayout.LayoutParams indicatorLp = new LinearLayout.LayoutParams(size, size);
            indicator.setBackgroundResource(R.drawable.selector_new_enter_task_indicator);
            indicatorLp.leftMargin = indicatorLp.rightMargin = size / 2;
            indicator.setLayoutParams(indicatorLp);
            binding.llIndicators.addView(indicator);
        }
    }
/**
 * Loads the three animations, wires their end callbacks and decides whether the intro waits for a
 * tap.
 */
private void setupPagAnimations() {
    binding.pagStart.setPath(
        DecoderHolder.decoder.decode(
            new byte[]{}, new byte[]{}
        )
    );
    binding.pagStart.setRepeatCount(0);

    String animPath = DecoderHolder.decoder.decode(
        new byte[]{}, new byte[]{}
    );
    binding.pagStartMove.setPath(animPath);

    // Removing any earlier listener first keeps repeated setup from stacking callbacks.
    if (animationListener != null) {
        binding.pagStartMove.removeListener(animationListener);
    }
    animationListener = new PAGView.PAGViewListener() {
        @Override
        public void onAnimationStart(PAGView pagView) {}

        @Override
        public void onAnimationEnd(PAGView pagView) {
            // When the moving intro finishes, the pager is built and the animation view is
            // removed.
            if (isDetached()) {
                return;
            }
            scheduleHide();
        }

        @Override
        public void onAnimationCancel(PAGView pagView) {}

        @Override
        public void onAnimationRepeat(PAGView pagView) {}

        @Override
        public void onAnimationUpdate(PAGView pagView) {}
    };

    binding.pagStartMove.addListener(animationListener);

    PAGFile pagFile = PAGFile.Load(
        getActivity().getAssets(),
        DecoderHolder.decoder.decode(
            new byte[]{}, new byte[]{}
        )
    );
    // The send animation is loaded from the app's assets. When it ends, a non-null result opens
    // PromoDialog, and the dialog closes in both cases.
    binding.pagSendAnim.setComposition(pagFile);
    binding.pagSendAnim.addListener(new PAGView.PAGViewListener() {
        @Override
        public void onAnimationStart(PAGView pagView) {}

        @Override
        public void onAnimationEnd(PAGView pagView) {
            if (result != null) {
                PromoDialog.show(getParentFragmentManager(), result);
            }
            dismissAllowingStateLoss();
        }

        @Override
        public void onAnimationCancel(PAGView pagView) {}

        @Override
        public void onAnimationRepeat(PAGView pagView) {}

        @Override
        public void onAnimationUpdate(PAGView pagView) {}
    });

    // The image URL comes from the key-value store and is loaded at 800 by 800 with a centre crop.
    String url = KeyValueStore.getDefaultInstance().getString(StringTable.text69);
    ImageLoader.loadWithTarget(getContext(), url, 800, 800, new ImageTarget<Bitmap>() {
        // replaces image layer 5 of the send animation with the loaded bitmap
        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable ImageTransition<? super Bitmap> transition) {
            // The bitmap replaces image layer 5 only when the current composition is a PAGFile.
            if (binding.pagSendAnim.getComposition() instanceof PAGFile) {
                ((PAGFile) binding.pagSendAnim.getComposition()).replaceImage(5, PAGImage.FromBitmap(resource));
            }

        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {

        }
    }, new CenterCrop());


    // If the intro was tapped through on an earlier run, the waiting views are dropped and the
    // pager is built at once. Otherwise the intro plays and waits for a tap on clWaitOpen.
    if (KeyValueStore.getDefaultInstance().getBoolean(StringTable.text49)) {
        binding.clWaitOpen.setVisibility(View.GONE);
        binding.clWaitOpen.removeAllViews();
        binding.clRoot.removeView(binding.pagStart);
        scheduleHide();
    } else {
        binding.pagStart.play();
    }
}

    /**
     * Posting pagerInitRunnable places the pager setup after the current frame, and the moving
     * animation view is hidden and removed 50 ms later. Both are posted on pagStartMove, which is
     * where onDestroyView cancels a pending pagerInitRunnable.
     */
    public final void scheduleHide() {
        binding.pagStartMove.post(pagerInitRunnable);
        binding.pagStartMove.postDelayed(() -> {
            if (isDetached()) {
                return;
            }
            binding.pagStartMove.setVisibility(View.GONE);
            binding.clRoot.removeView(binding.pagStartMove);
        }, 50);
    }

    /**
     * 开启动画
     */
    public final void startAnimation() {
        // Cancelling the previous set first stops two animations from driving the same property.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        progressAnimator = new AnimatorSet();

        // Animates a decoded property of the moving intro view from 0 to 118 dp over 400 ms at
        // constant speed.
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(binding.pagStartMove,
                DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), 0f, DisplayUtils.dpToPx(getContext(), 118));
        alphaAnim.setDuration(400);

        progressAnimator.play(alphaAnim);
        progressAnimator.setInterpolator(new LinearInterpolator());

        progressAnimator.start();
    }

    /**
     * Sends a form POST with the value of taskInfo.getTask() under a decoded key. The stored
     * package name and channel are added only when they are non-empty; otherwise they are left out
     * of the body.
     */
    public final void requestTaskReward(TaskItem taskInfo) {
        HashMap<String, String> params = new HashMap<>();

        String pkgName = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        String channel = KeyValueStore.getDefaultInstance().getString(StringTable.text68);

        if (!TextUtils.isEmpty(pkgName)) {
            params.put(StringTable.pkgNameParam, pkgName);
        }
        if (!TextUtils.isEmpty(channel)) {
            params.put(StringTable.channelParam, channel);
        }
        params.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), taskInfo.getTask());

        // The loading indicator comes up before the request is built and sent.
        showLoading();
        RequestBody body = ApiClient.createFormBody(params);
        // Work runs on the IO scheduler and results arrive on the main thread. AutoDispose ties
        // the subscription to the view lifecycle and drops it at ON_DESTROY, so the callbacks do
        // not run after the view is destroyed.
        ApiClient.getDefaultInstance().post(body)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<TextDialogInfo>(this, true) {
                    @Override
                    public void handleResultCode(int code, String msg) {
                        super.handleResultCode(code, msg);
                    }

                    @Override
                    public void onSuccess(ApiResponse<TextDialogInfo> response) {
                        // The reply is cached before any UI change: its URLs are preloaded and it
                        // is stored as JSON under text50.
                        result = response.getData();
                        if (result != null) {
                            Downloader.loadUrlsDefault(result.getUrlList(), null);
                            KeyValueStore.getDefaultInstance().putString(StringTable.text50, JsonUtils.getInstance().toJson(result));
                        }
                        if (response.getData() != null) {
                            binding.clChooseTask.removeAllViews();
                            binding.clChooseTask.setVisibility(View.GONE);
                            // Hides the picker and pager and plays the send animation, whose end
                            // listener then shows PromoDialog and dismisses the dialog.
                            binding.vPager.setAdapter(null);
                            binding.vPager.setVisibility(View.GONE);
                            binding.pagSendAnim.setVisibility(View.VISIBLE);
                            binding.pagSendAnim.play();
                        } else {
                            // A successful call with no data closes the dialog without any
                            // animation.
                            dismissAllowingStateLoss();
                        }
                    }

                    @Override
                    public void notifyError(String exceptionMsg) {
                        super.notifyError(exceptionMsg);
                    }
                });
    }

    private List<TaskItem> getTasks() {
        return tasks;
    }

}

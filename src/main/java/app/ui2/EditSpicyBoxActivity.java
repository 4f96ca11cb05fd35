/*
 * Drives an edit screen that shows boxes in a two-column grid and reacts to taps on them. initData
 * registers an event handler and starts a server load. The SpicyBoxView callbacks then fill the
 * shared boxes list in place and refresh the adapter. A tap on a filled box opens a preview, a tap
 * on an ADD box records the slot and requests a media permission before opening a picker, and a
 * tap on a LOCK box opens a purchase dialog. The delete icon asks the presenter for a status, and
 * onBoxOpened and onBoxUnlocked update matching items and redraw only those rows.
 */
package app.ui2;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.TextViewCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import app.ui.DecodedAppender;

import sorting.BoxSortComparator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.PermissionHelper;
import com.calvodor.nayo.model.BoxInfo;
import com.calvodor.nayo.model.BoxItem;
import com.calvodor.nayo.model.BoxPlayBanner;
import com.calvodor.nayo.model.MediaItem;
import com.calvodor.nayo.utils.ActionHelper;
import com.calvodor.nayo.utils.AppUtils;
import com.calvodor.nayo.utils.ItemClickDebounceListener;
import com.calvodor.nayo.utils.ItemClickThrottleListener;

import image.ImageLoader;

import decoding.DecoderHolder;

import rx.SchedulerProvider;

import app.binding.SpicyBoxBinding;

import app.preview.PreviewDialog;

import contract.SpicyBoxView;

import dialog.SpicyPickerDialog;
import app.dialog.PurchaseDialog3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.callback.ResultListener;

import app.media.upload.UploadPresenter;

import app.event.PlainEventI;

public class EditSpicyBoxActivity extends BaseActivity<UploadPresenter>
        implements SpicyBoxView {
    public SpicyBoxBinding binding;
    public BoxAdapter adapter;
    /**
     * Backing list for the grid; it is cleared, filled and edited in place, with each change
     * followed by an adapter notify call.
     */
    public final List<BoxItem> boxes = new ArrayList<>();
    /**
     * Read from an intent extra in initView and passed to the purchase dialog for locked boxes;
     * getStringExtra gives null when the extra is absent.
     */
    public String targetBoxId;

    /**
     * Holds -1 until an ADD box is tapped; it is set before the permission request because that
     * request finishes asynchronously.
     */
    public int selectedPosition = -1;

    @Override
    public View createContentView() {
        binding = SpicyBoxBinding.inflate(getLayoutInflater(), null, false);
        return binding.rootView;
    }

    @Override
    public void onPreInit() {
        setLightBars(false, true);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        binding.titleLayout.titleText.setText("");

        // 设置返回按钮 tint 为白色
        ColorStateList tintList = ColorStateList.valueOf(Color.WHITE);
        // Tints the back button's compound drawables, which a text color alone would not recolor.
        TextViewCompat.setCompoundDrawableTintList(binding.titleLayout.backButton, tintList);

        binding.titleLayout.backButton.setOnClickListener(v -> finish());

        // Two columns, so a list padded to four boxes shows as a two-by-two grid.
        binding.boxList.setLayoutManager(new GridLayoutManager(EditSpicyBoxActivity.this, 2));

        adapter = new BoxAdapter(boxes);
        binding.boxList.setAdapter(adapter);
        targetBoxId = getIntent().getStringExtra(DecoderHolder.decoder.decode(new byte[0], new byte[0]));

        // 列表点击事件
        adapter.setOnItemClickListener(new ItemClickDebounceListener(800) {
            // Repeat taps within 800 ms are filtered; the adapter parameter hides the field, hence
            // the qualified EditSpicyBoxActivity.this.adapter below.
            @Override
            public void onThrottledItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 在这里处理点击事件
                BoxItem box = EditSpicyBoxActivity.this.adapter.getItemOrNull(position);
                // getItemOrNull guards against a position that no longer exists, for example a tap
                // that lands after the list was cleared.
                if (box != null) {
                    // A blank value of 1 marks a box that holds an image at its url; this check
                    // runs before the state checks, so a filled ADD box previews instead of
                    // opening the picker again.
                    if (box.getBlank() == 1) {
                        PreviewDialog.openFromUrls(EditSpicyBoxActivity.this, Collections.singletonList(box.getUrl()),
                                0);
                        return;
                    }
                    if (box.getBoxState() == BoxItem.BoxState.ADD) {
                        EditSpicyBoxActivity.this.selectedPosition = position;
                        requestPermissionAndShow();
                        // The event name is a decoded prefix plus the slot number counted from 1,
                        // so position 2 adds the suffix 3.
                        StringBuilder builder = new StringBuilder()
                                .append(DecoderHolder.decoder.decode(new byte[]{61, 74}, new byte[0]))
                                .append(position + 1);
                        ActionHelper.trackWithEvent(DecodedAppender.appendDecoded(DecoderHolder.decoder,
                                new byte[0], new byte[0], builder), null, null, null);
                    } else if (box.getBoxState() == BoxItem.BoxState.LOCK) {
                        // 显示解锁 Dialog
                        PurchaseDialog3.showFrom(getSupportFragmentManager(), targetBoxId);
                        if (TextUtils.equals(targetBoxId, DecoderHolder.decoder.decode(new byte[0], new byte[0]))) {
                            ActionHelper.trackWithEvent(DecoderHolder.decoder.decode(new byte[0], new byte[0]),
                                    null, null, null);
                        } else {
                            ActionHelper.trackWithEvent(DecoderHolder.decoder.decode(new byte[0], new byte[0]),
                                    null, null, null);
                        }
                    }
                }
            }
        });
        // Only iv_del is registered as a child click view in BoxAdapter, so this listener fires
        // for that icon.
        adapter.setOnItemChildClickListener(new ItemClickThrottleListener(800) {
            @Override
            public void onThrottledItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 在这里处理点击事件
                BoxItem box = EditSpicyBoxActivity.this.adapter.getItemOrNull(position);
                if (box != null) {
                    if (view.getId() == R.id.iv_del) {
                        StringBuilder builder = new StringBuilder()
                                .append(DecoderHolder.decoder.decode(new byte[]{-62, -99}, new byte[0]))
                                .append(position + 1);
                        ActionHelper.trackWithEvent(DecodedAppender.appendDecoded(DecoderHolder.decoder,
                                new byte[0], new byte[0], builder), null, null, null);
                        // The loading state is shown here, and the result comes back through the
                        // SpicyBoxView callbacks.
                        showLoading();
                        presenter.queryStatus(box.getId());
                    }
                }
            }
        });
    }

    private void showChooseDialog() {
        SpicyPickerDialog dialog =
                SpicyPickerDialog.createWithMax(false, false, 1);
        dialog.chooseListener = new ResultListener() {
            @Override
            public void onResult(int type, List<MediaItem> result) {
                if (CollectionUtils2.isNotEmpty(result)) {
                    MediaItem item = result.get(0);
                }
            }

            @Override
            public void onCancel() {

            }
        };
        dialog.show(getSupportFragmentManager(), DecoderHolder.decoder.decode(new byte[0], new byte[0]));
    }

    @Override
    public void onWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
        // The top inset of the system bars sets the height of the status spacer, so the title sits
        // below the status bar.
        Insets insets2 = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        ViewGroup.LayoutParams layoutParams = binding.statusView.getLayoutParams();
        layoutParams.height = insets2.top;
    }

    @Override
    public UploadPresenter createPresenter() {
        return new UploadPresenter((MvpView) this);
    }

    @Override
    public void initData() {
        // The handler is tied to this activity, and each event of the matching type reloads the
        // box list.
        EventBus.registerEventActivity(this, new EventHandler<PlainEventI>() {
            @Override
            public String getEventType() {
                return DecoderHolder.decoder.decode(new byte[0], new byte[0]);
            }

            @Override
            public void onEvent(PlainEventI event) {
                presenter.loadServerInfo();
            }
        });
        showLoading();
        presenter.loadServerInfo();
    }

    @Override
    public void onBoxesLoaded(BoxPlayBanner resp) {
        // The list is cleared before the null check, so a null response leaves an empty grid.
        boxes.clear();
        if (resp != null) {
            binding.boxTipsText.setText(resp.getBanner());
            List<BoxItem> boxplayList = resp.getBoxplayList();
            if (CollectionUtils2.isNotEmpty(boxplayList)) {
                // sortedWith returns a new sorted list, and the response list is not changed.
                List<BoxItem> sortedList = CollectionsKt.sortedWith(boxplayList,
                        new BoxSortComparator(0));
                boxes.addAll(sortedList);
                int size = sortedList.size();
                // Pads the list with LOCK placeholders up to four boxes: three boxes gain one, and
                // five boxes gain none and are not cut. An empty list skips this block, so no
                // placeholders are added.
                if (size < 4) {
                    for (int i = size; i < 4; i++) {
                        boxes.add(new BoxItem(BoxItem.BoxState.LOCK));
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBoxInfo(BoxInfo data, String otherBoxId) {

    }

    @Override
    public void onBoxUnlocked(String boxId) {
        // Every box with a matching id is reset to unfilled with an empty url, and each of those
        // rows is redrawn.
        for (int i = boxes.size() - 1; i >= 0; i--) {
            BoxItem boxItem = boxes.get(i);
            if (TextUtils.equals(boxItem.getId(), boxId)) {
                boxItem.setBlank(0);
                boxItem.setUrl("");
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onBoxOpened(String boxId, String url, String otherBoxId) {
        for (int i = 0; i < boxes.size(); i++) {
            BoxItem boxItem = boxes.get(i);
            // Every box with a matching id is marked filled with the new url, and each match is
            // tracked with its slot number counted from 1.
            if (TextUtils.equals(boxItem.getId(), boxId)) {
                boxItem.setBlank(1);
                boxItem.setUrl(url);
                adapter.notifyItemChanged(i);
                StringBuilder builder = new StringBuilder()
                        .append(DecoderHolder.decoder.decode(new byte[]{-4, 110}, new byte[0]))
                        .append(i + 1);
                ActionHelper.trackWithEvent(DecodedAppender.appendDecoded(DecoderHolder.decoder,
                        new byte[0], new byte[0], builder), null, null, null);
            }
        }
    }

    public final void requestPermissionAndShow() {
        // The permission name depends on the SDK level, and API 33 (TIRAMISU) and above use a
        // different decoded name.
        String permission = DecoderHolder.decoder.decode(new byte[0], new byte[0]);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = DecoderHolder.decoder.decode(new byte[0], new byte[0]);
        }
        // When the permission is already granted, the picker opens at once with no request.
        if (PermissionHelper.hasPermissions(this, permission)) {
            showChooseDialog();
            return;
        }
        // The result is delivered on the main thread, and the subscription is disposed at
        // ON_DESTROY, so the callback cannot run on a destroyed activity.
        new RxPermissions(this)
                .request(permission).observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(),
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(accept -> {
                    if (accept) {
                        showChooseDialog();
                    } else {
                        // A denial shows a dialog instead of the picker.
                        AppUtils.showCancelableDialog(EditSpicyBoxActivity.this, 1);
                    }
                });
    }

    /**
     * Binds each BoxItem to item_edit_spicy_box.
     */
    public static class BoxAdapter extends BaseQuickAdapter<BoxItem, BaseViewHolder> {
        public BoxAdapter(@Nullable List<BoxItem> data) {
            super(R.layout.item_edit_spicy_box, data);
            // Without this registration, taps on iv_del would not reach the activity's child click
            // listener.
            addChildClickViewIds(R.id.iv_del);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, BoxItem item) {
            ImageView image = helper.getView(R.id.iv_image);
            ImageView tag = helper.getView(R.id.iv_add_tag);
            // The add icon appears only for an unfilled ADD box, the lock icon for any LOCK box,
            // and no icon otherwise.
            if (item.getBoxState() == BoxItem.BoxState.ADD && item.getBlank() == 0) {
                tag.setImageResource(R.mipmap.icon_spicy_box_add);
            } else if (item.getBoxState() == BoxItem.BoxState.LOCK) {
                tag.setImageResource(R.mipmap.icon_spicy_box_locked);
            } else {
                tag.setImageResource(0);
            }

            // Filled boxes hide the tag and show the delete icon, and unfilled boxes do the
            // reverse.
            helper.setGone(R.id.iv_add_tag, item.getBlank() == 1);
            helper.setGone(R.id.iv_del, item.getBlank() != 1);

            if (item.getBlank() == 1) {
                ImageLoader.display(image, item.getUrl(), 0, 0);
            } else {
                // Views are recycled, so unfilled boxes clear the image; otherwise a previous
                // row's picture would stay visible.
                image.setImageResource(0);
            }
        }
    }
}

/*
 * Runs a screen for reporting another account, where the user picks a reason in a dialog, types
 * optional text and attaches up to six images, then submits through the presenter. The ids come
 * from intent extras, and the screen closes at once when the reported id is empty or equals the
 * signed-in account. The imageItems list backs the grid adapter and is changed in place by the
 * pick, delete and submit paths. It keeps a trailing MediaItem2.TAG_ADD tile while fewer than six
 * images are attached. The presenter reports success through onReportSuccess, which broadcasts a
 * UserEvent and closes the screen.
 */
package app.pelnovel;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.calvodor.nayo.R;
import com.calvodor.nayo.imagepicker.RedBookPresenter;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.MediaItem2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.KeyboardUtils2;
import com.calvodor.nayo.lib.util.PayloadBuilder;
import com.calvodor.nayo.lib.util.PermissionHelper;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.utils.AppUtils;
import com.calvodor.nayo.utils.TouchAreaExpander;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import app.main2.NayoApplication;

import app.listener.AppConfig;
import app.listener.OnItemClickListener;

import listener.SingleClickListener;
import decoding.DecoderHolder;
import app.config3.StringTable;
import image.ImageLoader;
import app.picker.PickerBuilder;
import rx.SchedulerProvider;

import app.dialog.ReportReasonDialog;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import app.chat.presenter.AccountPresenter;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.event.UserEvent;

/**
 * Acts as the view for AccountPresenter through view.BlockView, and the presenter calls back
 * onReportSuccess once a submission succeeds.
 */
public class ReportActivity extends BaseActivity<AccountPresenter> implements view.BlockView {
    public app.binding.ReportBinding binding;
    /**
     * Account being reported, read in initView, sent with every submission and put into the
     * UserEvent on success.
     */
    public String reportedId;
    /**
     * Optional extra id; whether it is empty decides which presenter call a report without images
     * uses.
     */
    public String sourceId;
    /**
     * Stays empty until a reason is picked in the dialog, and submitReport refuses to send while
     * it is empty.
     */
    public String reportReason = "";
    public int reasonType = -1; // 选择的举报理由索引
    /**
     * Holds picked image paths plus at most one TAG_ADD entry; the adapter shares this same list,
     * so every change here must be followed by a notify call.
     */
    public final List<MediaItem2> imageItems = new ArrayList<>();
    public ImageAdapter imageAdapter;
    /**
     * Caps attached images; the add tile is not counted against it.
     */
    public final int maxImageCount = 6;

    public static void ignoreError(Throwable e) {}

    public static void ignoreThrowable(Throwable e) throws Throwable {}

    @Override
    public AccountPresenter createPresenter() {
        return new AccountPresenter(this);
    }

    @Override
    public View createContentView() {
        binding = app.binding.ReportBinding.inflate(getLayoutInflater(), null, false);
        return binding.rootView;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Both ids come from intent extras; sourceId may be absent.
        reportedId = getIntent().getStringExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        sourceId = getIntent().getStringExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        // Guards against reporting nobody or reporting oneself; the early return skips all
        // listener setup.
        if (TextUtils.isEmpty(reportedId) || TextUtils.equals(reportedId, NayoApplication.getInstance().getAccountId())) {
            finish();
            return;
        }
        binding.titleLayout.titleText.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        ((ViewGroup.MarginLayoutParams) binding.titleLayout.titleText.getLayoutParams()).setMarginStart(DisplayUtils.dpToPx(this, 52.0F));
        binding.titleLayout.titleText.setText(R.string.block_report);
        binding.titleLayout.backButton.setOnClickListener(v -> finish());

        // Three columns, so six images plus the add tile fill at most three rows.
        binding.rvImages.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new ImageAdapter(imageItems);
        binding.rvImages.setAdapter(imageAdapter);

        /* 统一点击空白区域收起键盘 */
        binding.llContent.setOnClickListener(new SingleClickListener(100L) {
            @Override
            public void onSingleClick(View v) {
                KeyboardUtils2.hideKeyboardFromView(ReportActivity.this, binding.etContent);
            }
        });

        binding.tvChooseReason.setOnClickListener(new SingleClickListener(400L) {
            @Override
            public void onSingleClick(View v) {
                ReportReasonDialog dialog = new ReportReasonDialog();
                Bundle bundle = new Bundle();
                // Passes the current index to the dialog, so it can presumably mark the previous
                // choice; it is -1 before any pick.
                bundle.putInt(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), reasonType);
                dialog.setArguments(bundle);
                dialog.listener = new ReportReasonDialog.ReasonSelectListener() {
                    @Override
                    public void onReasonSelected(String reason, int position) {
                        reportReason = reason;
                        reasonType = position + 1; // reasonType起始值为1
                        binding.tvChooseReason.setText(reason);
                    }
                };
                dialog.show(getSupportFragmentManager(), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            }
        });

        // Only the delete icon is registered as a child view in ImageAdapter, so this handler only
        // has to act on R.id.iv_del.
        imageAdapter.setOnItemChildClickListener(new AppConfig() {
            @Override
            public void onChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MediaItem2 item = imageAdapter.getItemOrNull(position);
                if (item == null) return;
                int id = view.getId();
                if (id == R.id.iv_del) {
                    imageItems.remove(item);
                    imageAdapter.notifyItemRemoved(position);
                    MediaItem2 addItem = null;
                    // Looks for an existing add tile so that deleting an image never produces a
                    // second one.
                    for (MediaItem2 it : imageItems) {
                        if (TextUtils.equals(it.getUrl(), MediaItem2.TAG_ADD)) {
                            addItem = it;
                        }
                    }
                    // The add tile is missing only when six images were attached; after a delete
                    // it is appended at the end again, for example six images become five images
                    // plus the add tile.
                    if (addItem == null) {
                        imageItems.add(MediaItem2.ofAdd());
                    }
                    // A full refresh follows the removal notice because the add tile may have been
                    // appended after the removed row.
                    imageAdapter.notifyDataSetChanged();
                }
            }
        });

        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MediaItem2 item = imageAdapter.getItemOrNull(position);
                if (item == null) return;
                // Image tiles ignore plain taps; only the add tile starts the permission check and
                // picker.
                if (TextUtils.equals(item.getUrl(), MediaItem2.TAG_ADD)) {
                    requestPermissionAndPick();
                }
            }
        });

        binding.tvContinue.setOnClickListener(new SingleClickListener(400L) {
            @Override
            public void onSingleClick(View v) {
                submitReport();
            }
        });
    }

    @Override
    public void initData() {
        // Seeds the list with the add tile so an empty grid still shows something to tap.
        imageItems.add(MediaItem2.ofAdd());
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Asks for storage access only when it is missing, then opens the picker on grant or shows an
     * app dialog on denial.
     */
    public final void requestPermissionAndPick() {
      String permission = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
      // From Android 13 a different permission string is requested.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
         permission = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
      }
      if (!PermissionHelper.hasPermissions(this, permission)){
          RxPermissions rxPermissions = new RxPermissions(this);
          rxPermissions.request(permission)
                  .observeOn(SchedulerProvider.mainThread())
                  .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                  .subscribe(granted -> {
                              if (granted) {
                                  openImagePicker();
                              }else {
                                  AppUtils.showCancelableDialog(ReportActivity.this, 12);
                              }
                          },
                          new ErrorConsumer(0));
          return;
      }
      openImagePicker();
    }

    /**
     * Limits the picker to what is left of the cap and feeds cropped paths back into imageItems.
     */
    public final void openImagePicker() {
        // Counts real images, skipping the add tile.
        int selected = 0;
        for (MediaItem2 it : imageItems) {
            if (!TextUtils.equals(it.getUrl(), MediaItem2.TAG_ADD)) selected++;
        }
        HashSet<MimeType> mimeTypes = new HashSet<>();
        mimeTypes.add(MimeType.JPEG);
        mimeTypes.add(MimeType.PNG);
        mimeTypes.add(MimeType.BMP);
        mimeTypes.add(MimeType.WEBP);
        PickerBuilder builder = new PickerBuilder(new RedBookPresenter(false));
        // For example, two attached images leave 6 - 2 = 4 more picks.
        builder.pickerOption.setMaxCount(maxImageCount - selected);
        builder.setMimeTypes(mimeTypes);
        builder.setShowCamera(false);
        builder.setShowGif(false);
        builder.setColumnCount(4);
        builder.setCropSize(3, 4);
        builder.start(this, new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> list) {
                // Skips results that arrive after the screen is closing, when the list and adapter
                // should no longer change.
                if (list != null && !isFinishing() && !isDestroyed()) {
                    for (ImageItem item : list) {
                        // Inserts before the last entry, which is the add tile because the picker
                        // only opens from that tile. For example, [A, add] becomes [A, B, add].
                        imageItems.add(imageItems.size() - 1, new MediaItem2(item.getCropUrl()));
                    }
                    // With six images the list holds seven entries, so the add tile is searched
                    // from the end and removed to enforce the cap.
                    if (imageItems.size() > 6) {
                        for (int i = imageItems.size() - 1; i >= 0; i--) {
                            if (TextUtils.equals(imageItems.get(i).getUrl(), MediaItem2.TAG_ADD)) {
                                imageItems.remove(i);
                                break;
                            }
                        }
                    }
                    imageAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Checks the reason, collects the form fields, then picks one of three presenter calls
     * depending on images and sourceId.
     */
    public final void submitReport() {
        if (TextUtils.isEmpty(reportReason)) {
            ToastUtils.showToast(this, getString(R.string.select_report_type), 0);
            return;
        }
        String content = binding.etContent.getText().toString();
        List<String> urls = new ArrayList<>();
        // Collects image paths in list order, leaving out the add tile.
        for (int i = 0; i < imageItems.size(); i++) {
            String url = imageItems.get(i).getUrl();
            if (!TextUtils.equals(url, MediaItem2.TAG_ADD)) {
                urls.add(url);
            }
        }
        HashMap<String, String> params = new HashMap<>();
        params.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), reportedId);
        // The text field is sent only when non-empty.
        if (!TextUtils.isEmpty(content)) {
            params.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), content);
        }
        // Falls back to 6 when no index was recorded; indexes set by the dialog start at 1.
        if (reasonType == -1) reasonType = 6;
        params.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), String.valueOf(reasonType));
        // The empty check on sourceId is kept in b because it decides both the extra field and the
        // presenter method.
        boolean b = TextUtils.isEmpty(sourceId);
        if (!b) {
            params.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), sourceId);
        }
        showLoading();
        // Without images the fields go straight to the presenter: saveAndRefresh when sourceId is
        // present, submitAndRefresh otherwise.
        if (urls.isEmpty()) {
            if (!b) {
                presenter.saveAndRefresh(params, reportedId);
            } else {
                presenter.submitAndRefresh(params, reportedId);
            }
        } else {
            // With images a multipart form is built, and uploadImages receives both its parts and
            // the plain params map.
            MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            HashMap<String, String> chunk = new HashMap<>();
            chunk.put(StringTable.textO, StringTable.textS);
            // Adds the fixed StringTable entry to the form after passing it through
            // PayloadBuilder.joinEntries.
            for (Map.Entry<String, String> e : PayloadBuilder.joinEntries(chunk).entrySet()) {
                multipartBodyBuilder.addFormDataPart(e.getKey(), e.getValue());
            }
            // Each path is read as a local file and sent under the same form name, with its file
            // name kept.
            for (String url : urls) {
                File file = new File(url);
                RequestBody requestBody = RequestBody.create(MediaType.parse(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})), file);
                multipartBodyBuilder.addFormDataPart(StringTable.textP, file.getName(), requestBody);
            }
            // Only the parts are handed on; the built body itself is not used.
            List<MultipartBody.Part> parts = multipartBodyBuilder.build().parts();
            presenter.uploadImages(parts, params, sourceId, reportedId);
        }
    }

    @Override
    public void onReportSuccess() {
        ToastUtils.showResToast(this, R.string.report_success, 0);
        EventBus.sendEventGlobal(new UserEvent(reportedId));
        finish();
    }

    /**
     * Hides the keyboard on every exit path, including the self-report guard. That guard runs
     * after createContentView, so binding is already set.
     */
    @Override
    public void finish() {
        KeyboardUtils2.hideKeyboardFromView(this, binding.etContent);
        super.finish();
    }

    /**
     * Grid adapter over MediaItem2 entries; the constructor registers the delete icon so taps on
     * it reach the child-click listener.
     */
    public static class ImageAdapter extends BaseQuickAdapter<MediaItem2, BaseViewHolder> {
        public ImageAdapter(@Nullable List<MediaItem2> data) {
            super(R.layout.item_choose_image, data);
            addChildClickViewIds(R.id.iv_del);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MediaItem2 item) {
            ImageView ivImage = helper.getView(R.id.iv_image);
            ImageView ivDel = helper.getView(R.id.iv_del);
            // Enlarges the small delete icon's touch area by 5dp.
            TouchAreaExpander.expandTouchArea(ivDel, DisplayUtils.dpToPx(getContext(), 5.0F));
            // The add tile shows a fixed icon and hides the delete button; INVISIBLE keeps its
            // layout space so tiles stay aligned.
            if (TextUtils.equals(item.getUrl(), MediaItem2.TAG_ADD)) {
                ivImage.setImageResource(R.mipmap.icon_add_pic);
                ivDel.setVisibility(View.INVISIBLE);
            } else {
                // Real images load from their stored path after a decoded prefix is put in front.
                ImageLoader.load(ivImage, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}) + item.getUrl(), 0, 0);
                ivDel.setVisibility(View.VISIBLE);
            }
        }
    }
}

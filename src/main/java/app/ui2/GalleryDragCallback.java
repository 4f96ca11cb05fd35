/*
 * Handles drag-to-reorder for the photo grid of UserGalleryActivity by reading and changing the
 * activity's photos list and adapter directly, so both must exist before a drag starts. moveItem
 * refuses any move into or out of the first slot while the stored video verification status is
 * MANUAL or INIT, or when a video or burn item would end up first. A refused move only redraws the
 * grid, while an accepted move reorders the list and animates the row. onSelectedChanged records
 * the adapter data when a drag starts and submits the new order only if that data differs when the
 * gesture ends.
 */
package app.ui2;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.SwipeDragCallback;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.VideoVerifyStatus;
import com.calvodor.nayo.lib.model.MediaItem2;
import com.calvodor.nayo.lib.model.UserAvatarStatus;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.ToastUtils;

import app.config3.StringTable;
import app.dialog.VerifyStatusDialog;

import decoding.DecoderHolder;

public class GalleryDragCallback extends SwipeDragCallback {
    public final UserGalleryActivity activity;
    /**
     * Text form of the adapter data taken at drag start, compared against the data when the
     * gesture goes idle.
     */
    public String snapshot = "";

    public GalleryDragCallback(UserGalleryActivity activity, RecyclerView.Adapter<?> adapter) {
        super(adapter);
        this.activity = activity;
    }

    @Override
    public boolean isAddPosition(int position) {
        return activity.photoAdapter.isAddItem(position);
    }

    @Override
    public boolean moveItem(int fromPosition, int toPosition) {
        MediaItem2 currItem = activity.photos.get(fromPosition);
        // Index 1 holds the item that becomes first when the first item is dragged away, so it is
        // only checked when fromPosition is 0.
        MediaItem2 nextItem = activity.photos.size() > 1 ? activity.photos.get(1) : null;

        //设置头像时候对类型校验
        if (toPosition == 0 || fromPosition == 0) {
            String status = KeyValueStore.getDefaultInstance().getString(StringTable.video_verify_status_key);
            if (VideoVerifyStatus.MANUAL.name().equals(status) || VideoVerifyStatus.INIT.name().equals(status)) {
                UserAvatarStatus avatarStatus = new UserAvatarStatus();
                avatarStatus.setActionType(0);
                if (!activity.photos.isEmpty()) {
                    avatarStatus.setAvatarGifAudit(activity.photos.get(0).getUrl());
                }
                avatarStatus.setRealStatus(status);
                VerifyStatusDialog.show(activity.getSupportFragmentManager(), avatarStatus);
                activity.photoAdapter.notifyDataSetChanged();
                return false;
            }
        }

        // For example, dragging a burn item from 3 to 0 is refused, and so is dragging item 0 to 4
        // when photos[1] is a video, since that video would become first.
        if ((toPosition == 0 && (currItem.isVideo() || currItem.isBurn())) ||
                (fromPosition == 0 && nextItem != null && (nextItem.isVideo() || nextItem.isBurn()))) {
            ToastUtils.showToast(activity, activity.getString(R.string.invalid_profile_picture_type), Toast.LENGTH_SHORT);
            activity.photoAdapter.notifyDataSetChanged();
            return false;
        } else {
            // Removing and then inserting keeps the list in step with notifyItemMoved. For
            // example, moving from 2 to 0 turns [a,b,c] into [c,a,b].
            activity.photos.remove(fromPosition);
            activity.photos.add(toPosition, currItem);
            activity.photoAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            snapshot = activity.photoAdapter.getData().toString();

            // Hides the status icon of the row being dragged.
            if (viewHolder instanceof BaseViewHolder) {
                BaseViewHolder bvh = (BaseViewHolder) viewHolder;
                View iv = bvh.getViewOrNull(R.id.ivStatus);

                if (iv != null) {
                    iv.setVisibility(View.GONE);
                }
            }
        } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            if (!activity.photos.isEmpty()) {
                // Posted so the refresh runs after the RecyclerView finishes handling the end of
                // the drag, not during it.
                activity.binding.rvList.post(GalleryDragCallback.this::refreshAdapter);
            }

            String curr = activity.photoAdapter.getData().toString();
            // Submits only when the order differs from the drag-start snapshot, so a drag that is
            // dropped back in place sends nothing.
            if (!snapshot.equals(curr)) {
                activity.submitPhotoUrls();
            }
        }
    }

    private void refreshAdapter() {
        // Rebinds every row with a payload instead of doing a full data-set change.
        activity.photoAdapter.notifyItemRangeChanged(0, activity.photos.size(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
    }

}

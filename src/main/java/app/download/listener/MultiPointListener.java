/*
 * Tracks per-block and total byte progress for multi-block downloads and reports each stage to an
 * optional Callback. As a RecordStore.Listener it receives trial, block-start, progress and end
 * events that carry a Record, which it casts to PointState. As a ListenerCache.Factory it creates
 * those PointState records by id. PointState.initWith builds one ByteProgress per planned block
 * plus a total, so progress and block-start events need initWith to have run first. All four event
 * handlers return true, and a null listener only skips the callbacks.
 */
package app.download.listener;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import download.ByteProgress;

/**
 * 多点下载状态管理
 */
@SuppressFBWarnings("BC")
public class MultiPointListener implements RecordStore.Listener, ListenerCache.Factory<MultiPointListener.PointState> {

    /**
     * May be null; state is still updated, but nothing is reported. It is set directly or through
     * setListener.
     */
    public Callback listener;

    public MultiPointListener() {}

    public MultiPointListener(int ignored) {}

    public interface Callback {

        /**
         *  分块的回调
         *
         * @param task              当前的任务
         * @param blockIndex        当前的分块
         * @param blockOffsets      计划中当前分块的信息
         * @param blockProgress     当前分块的进度信息
         */
        void onBlockBegin(
                @NonNull DownloadTask task,
                int blockIndex,
                breakpoint.Block blockOffsets,
                @NonNull ByteProgress blockProgress);

        /**
         *  任务结束
         *
         * @param task              当前的任务
         * @param cause             结束的原因
         * @param exception         错误信息，可为空
         * @param total             所有分块的进度信息
         */
        void onEnd(@NonNull DownloadTask task,
                   @NonNull EndCause cause,
                   @Nullable Exception exception,
                   @NonNull ByteProgress total);

        /**
         *  分块的进度
         *
         * @param task              当前的任务
         * @param blockIndex        当前的分块
         * @param currentOffset     当前的分块位置
         * @param blockProgress     当前分块的进度信息
         */
        void onBlockProgress(@NonNull DownloadTask task,
                             int blockIndex,
                             long currentOffset,
                             @NonNull ByteProgress blockProgress);

        /**
         *  分块计划的结果
         *
         * @param task              当前的任务
         * @param plan              分块计划
         * @param alsoSingle        调用方传入的标志
         * @param total             任务的状态记录
         */
        void onTrialResult(@NonNull DownloadTask task,
                           @NonNull breakpoint.BlockPlan plan,
                           boolean alsoSingle,
                           @NonNull PointState total);

        /**
         * 总进度
         *
         * @param task              当前的任务
         * @param totalLength       记录中的总进度值
         * @param total             所有分块的进度信息
         */
        void onTotalProgress(
                @NonNull DownloadTask task,
                long totalLength,
                @NonNull ByteProgress total);

    }

    @Override
    public boolean onTaskEnd(DownloadTask task, @NonNull EndCause cause, @Nullable Exception exception, @NonNull RecordStore.Record record) {
        // The record must be a PointState, as built by create; any other Record type fails this
        // cast.
        PointState pointState = (PointState) record;
        ByteProgress progress = pointState.getTotal();
        // total is null when initWith never ran; onEnd then gets a fresh zero ByteProgress, so its
        // NonNull parameter is kept.
        if (progress != null) {
            progress.finish();
        } else {
            progress = new ByteProgress(0);
        }
        if (listener != null) {
            listener.onEnd(task, cause, exception, progress);
        }
        return true;
    }

    @Override
    public boolean onProgress(@NonNull DownloadTask task, int index, long nowStart, @NonNull RecordStore.Record record) {
        PointState state = (PointState) record;
        // Block and total are updated before the callbacks, so the listener sees values that
        // already include this event.
        state.getBlock(index).increase(nowStart);
        state.getTotal().increase(nowStart);
        if (listener != null) {
            // The block offset and currentOffset come from the base record, not from PointState's
            // counters.
            listener.onBlockProgress(
                    task,
                    index,
                    record.blockOffsets.get(index),
                    state.getBlock(index));
            listener.onTotalProgress(
                    task,
                    record.currentOffset,
                    state.getTotal());
        }
        return true;
    }


    @Override
    public boolean onBlockStart(DownloadTask task, int blockIndex, @NonNull RecordStore.Record record) {
        PointState state = (PointState) record;
        // blockIndex must be below the plan's block count, since SparseArray.get returns null for
        // any other key.
        state.getBlock(blockIndex).finish();
        if (listener != null) {
            listener.onBlockBegin(
                    task,
                    blockIndex,
                    record.plan.getBlock(blockIndex),
                    state.getBlock(blockIndex));
        }
        return true;
    }

    @Override
    public boolean onTrialEnd(DownloadTask task, @NonNull breakpoint.BlockPlan plan, boolean singleBlock, @NonNull RecordStore.Record record) {
        if (listener != null) {
            // PointState is passed along so the callback can read the record together with the
            // plan.
            listener.onTrialResult(task, plan, singleBlock, (PointState) record);
        }
        return true;
    }

    @Override
    public PointState create(int id) {
        // Blocks and total stay null until initWith is called with a plan.
        return new PointState(id);
    }

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    public static class PointState extends RecordStore.Record {

        public SparseArray<ByteProgress> blocks;

        @Nullable
        public ByteProgress total;

        @Override
        public void initWith(@NonNull breakpoint.BlockPlan plan) {
            super.initWith(plan);
            // Each call discards the earlier counters: total and every block restart at a new
            // ByteProgress(0).
            total = new ByteProgress(0);
            blocks = new SparseArray<>();
            // Keys run from 0 to blockCount-1; with 3 blocks the keys are 0, 1 and 2, which match
            // the blockIndex values used by onProgress and onBlockStart.
            int size = plan.getBlockCount();
            for (int i = 0; i < size; i++) {
                blocks.put(i, new ByteProgress(0));
            }
        }

        public PointState(int id) {
            super(id);
        }

        public PointState(int id, int ignored) {
            super(id);
        }

        public ByteProgress getBlock(int blockIndex) {
            // Returns null for an index not in blocks, and throws NullPointerException if initWith
            // never ran.
            return blocks.get(blockIndex);
        }

        public ByteProgress getTotal() {
            return total;
        }
    }
}

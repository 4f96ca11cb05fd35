/*
 * Caches one data object per download task id: the first object created sits in the primary field,
 * and later ones go into the overflow SparseArray. getOrCreate looks in primary, then in overflow,
 * and builds a new object through the factory only when the allowed flag is true. take removes and
 * returns the entry, building an unstored one when none is cached. Lookups and slot changes hold
 * the instance's monitor.
 */
package app.download.listener;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;

/**
 * 按任务id缓存的数据
 *
 */
public class ListenerCache<T extends ListenerCache.Identified> implements Flagged {

    /** 首个任务的数据 */
    public volatile T primary;

    /**
     * Builds each new data object from a task id; both createAndStore and take call it.
     */
    public final Factory<T> factory;
    /** 其余任务的数据 */
    public final SparseArray<T> overflow = new SparseArray<>();
    /**
     * @see Flagged
     * */
    public Boolean allowed;

    @Override
    public boolean isAllowed() {
        // A null flag means it was never set, and it reads as false.
        return allowed != null && allowed;
    }

    @Override
    public void setAllowed(boolean allow) {
        this.allowed = allow;
    }

    /**
     * @param create        用于创建数据
     */
    public ListenerCache(Factory<T> create) {
        this.factory = create;
    }

    /**
     * 取得数据，不存在且允许时创建
     */
    @Nullable
    public T getOrCreate(@NonNull DownloadTask task, @Nullable com.liulishuo.okdownload.core.breakpoint.BreakpointInfo plan) {
        T t;
        int id = task.getId();

        synchronized (this)
        {
            t = primary != null && primary.getId() == id ? primary : null;
            if (t == null) {
                t = overflow.get(id);
            }
        }
        if (t == null) {
            // With no cached entry, a null or false flag returns null and nothing is created.
            return isAllowed() ? createAndStore(task, plan) : null;
        }
        return t;


    }

    @NonNull
    public T createAndStore(@NonNull DownloadTask task, @Nullable com.liulishuo.okdownload.core.breakpoint.BreakpointInfo plan) {
        T t = factory.create(task.getId());
        synchronized (this)
        {
            // The primary slot is filled only while it is empty, so after take clears it, the next
            // created object moves into it.
            if (primary == null) {
                primary = t;
            }
            else {
                overflow.put(task.getId(), t);
            }
            if (plan != null) {
                t.initWith(plan);
            }
        }
        return t;
    }

    /**
     * 取得并移除数据
     */
    @NonNull
    public T take(@NonNull DownloadTask task, @Nullable com.liulishuo.okdownload.core.breakpoint.BreakpointInfo plan) {
        T t = null;
        int id = task.getId();
        synchronized (this)
        {
            if (primary != null && primary.getId() == id) {
                t = primary;
                primary = null;
            }
            else {
                t = overflow.get(id);
                overflow.remove(id);
            }
        }

        // A missing entry still yields a fresh, initialized object, but take never stores it.
        if (t == null) {
            t = factory.create(id);
            if (plan != null) {
                t.initWith(plan);
            }
        }
        return t;
    }

    /**
     * 标识一个唯一的数据id
     */
    public interface Identified {
        /** 数据的id */
        int getId();

        /**
         * 初始化的动作
         *
         * @param plan              初始化计划
         */
        void initWith(@NonNull com.liulishuo.okdownload.core.breakpoint.BreakpointInfo plan);
    }

    /**
     * 数据创建函数
     */
    public interface Factory<T extends Identified> {
        /**
         * 创建数据
         *
         * @param id                unique id
         */
        T create(int id);
    }

    /**
     * 仅在尚未设置时设置标识。
     *
     * @param allow                是否允许
     * @see #setAllowed(boolean)
     */
    @Override
    public void setAllowedOnce(boolean allow) {
        // Once any value is set, true or false, later calls here leave it unchanged; setAllowed
        // still overwrites it.
        if (allowed == null) {
            allowed = allow;
        }
    }
}

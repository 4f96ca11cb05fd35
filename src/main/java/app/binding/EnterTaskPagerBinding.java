/*
 * Holds typed references to the views of fragment_enter_task_pager: a ConstraintLayout root, a
 * LinearLayout for sub-tasks, a PAGView and a task-name TextView. inflate builds the tree,
 * optionally adds it to a parent, and passes it to bind. bind resolves each child in the fixed
 * order ll_sub_tasks, pagItem, tv_task_name. The first child not found throws a
 * NullPointerException whose message ends with that child's resource name, and the later lookups
 * are not attempted.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import org.libpag.PAGView;

/**
 * 进入任务页面内容片段的视图绑定类
 */
public final class EnterTaskPagerBinding implements ViewBinding {
    
    /**
     * 根布局
     */
    @NonNull
    public final ConstraintLayout rootView;
    
    /**
     * 子任务列表容器
     */
    @NonNull
    public final LinearLayout llSubTasks;
    
    /**
     * 任务特效显示
     */
    @NonNull
    public final PAGView pagItem;
    
    /**
     * 任务名称文本
     */
    @NonNull
    public final TextView tvTaskName;
    
    /**
     * 构造函数，完全初始化
     */
    public EnterTaskPagerBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull LinearLayout llSubTasks,
                                  @NonNull PAGView pagItem,
                                  @NonNull TextView tvTaskName) {
        this.rootView = rootView;
        this.llSubTasks = llSubTasks;
        this.pagItem = pagItem;
        this.tvTaskName = tvTaskName;
    }
    
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
    
    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }
    
    /**
     * 静态初始化方法 - 完整版
     */
    @NonNull
    public static EnterTaskPagerBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Giving parent with attach set to false lets the inflater compute layout params from
        // parent without adding root. When attachToParent is true the add happens on the next
        // line, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_enter_task_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return EnterTaskPagerBinding.bind(root);
    }
    
    /**
     * 静态初始化方法 - 简化版
     */
    @NonNull
    public static EnterTaskPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so root gets no layout params from a container and stays
        // detached.
        return EnterTaskPagerBinding.inflate(inflater, null, false);
    }
    
    /**
     * 从视图绑定 - 完整版
     */
    @NonNull
    public static EnterTaskPagerBinding bind(@NonNull View rootView) {
        // 查找子任务容器
        LinearLayout llSubTasks = ViewBindings.findChildViewById(rootView, R.id.ll_sub_tasks);
        if (llSubTasks == null) {
            // The message is a prefix from the decoder joined with Resources.getResourceName of
            // the id, which gives the package:type/entry form of ll_sub_tasks.
            throw new NullPointerException(codec.DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{})
                    .concat(rootView.getResources().getResourceName(R.id.ll_sub_tasks)));
        }
        
        // 查找任务特效视图
        PAGView pagItem = ViewBindings.findChildViewById(rootView, R.id.pagItem);
        if (pagItem == null) {
            throw new NullPointerException(codec.DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{})
                    .concat(rootView.getResources().getResourceName(R.id.pagItem)));
        }
    
        // 查找任务名称文本
        TextView tvTaskName = ViewBindings.findChildViewById(rootView, R.id.tv_task_name);
        if (tvTaskName == null) {
            throw new NullPointerException(codec.DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{})
                    .concat(rootView.getResources().getResourceName(R.id.tv_task_name)));
        }
        
        // Reaching this line means all three children were found; the unchecked cast requires the
        // layout root to be a ConstraintLayout.
        return new EnterTaskPagerBinding((ConstraintLayout) rootView, llSubTasks,pagItem,tvTaskName);
    }
    
}

/*
 * A dialog fragment opened through show(), which puts the session id and chat config into its
 * arguments and shows it tagged with the class's simple name. Its view is an inflated binding
 * whose only wired action, the button, closes the dialog. It has no presenter.
 */
package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.calvodor.nayo.lib.model.ChatMessage;
import com.calvodor.nayo.lib.mvp.BasePresenter;

import app.base.BaseDialogFragment;
import app.binding.DialogActiveBoxTaskBinding;

/** The pop-up that introduces box tasks the first time a chat offers them; its button closes it. */
public class BoxTaskGuideDialog extends BaseDialogFragment<BasePresenter> {

    /**
     * Argument keys written by show(). Any code that reads these arguments must use the same
     * names.
     */
    public static final String ARG_SESSION = "session";
    public static final String ARG_CONFIG = "config";

    public DialogActiveBoxTaskBinding binding;

    /**
     * The config is stored with putSerializable, so ChatMessage must be Serializable to survive
     * the arguments bundle.
     */
    public static void show(FragmentManager fragmentManager, String sessionId, ChatMessage chatConfig) {
        BoxTaskGuideDialog dialog = new BoxTaskGuideDialog();
        Bundle args = new Bundle();
        args.putString(ARG_SESSION, sessionId);
        args.putSerializable(ARG_CONFIG, chatConfig);
        dialog.setArguments(args);
        dialog.show(fragmentManager, BoxTaskGuideDialog.class.getSimpleName());
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the dialog adds the returned root view itself.
        binding = DialogActiveBoxTaskBinding.inflate(inflater, container, false);
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws when the click
        // comes after the fragment's state has been saved.
        binding.tvPopBtn.setOnClickListener(v -> dismissAllowingStateLoss());
        return binding.rootView;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns no presenter, since the dialog only shows content and closes.
        return null;
    }
}

/*
 * Shows a guide notice as a dialog that takes part in NotificationGuideQueue. It registers itself
 * when created, and when dismissed it leaves the queue and asks the queue to show the next entry.
 * show packs the GuideMessage into the arguments as a Serializable. onViewCreated reads it back
 * and fills the title, text and button, or dismisses at once when there is no notice.
 */
package visited;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.base.BaseDialogFragment;
import app.binding.DialogVisitedABinding;

import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.model.GuideMessage;
import com.calvodor.nayo.utils.NotificationGuideQueue;

import decoding.DecoderHolder;

/** The VISITED_A notice: its title, text and button from the guide message; the button and close dismiss it. */
public class VisitedADialog extends BaseDialogFragment<BasePresenter> {

    public DialogVisitedABinding binding;

    @Nullable
    @Override
    public BasePresenter createPresenter() {
        // Returns null, as the dialog loads nothing and only shows its arguments.
        return null;
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogVisitedABinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Pushed before super.onCreate, so the queue holds this dialog from the start; onDismiss
        // undoes it.
        NotificationGuideQueue.pushDialog(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The dialog leaves the queue before showNext runs, so the next pick is made without it.
        NotificationGuideQueue.removeDialog(this);
        NotificationGuideQueue.showNext();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing arguments Bundle and a missing notice both give null here.
        GuideMessage notice = getArguments() == null ? null
                : (GuideMessage) getArguments().getSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        if (notice == null) {
            // allowingStateLoss lets the dismissal go through even after the host's state was
            // saved.
            dismissAllowingStateLoss();
            return;
        }
        binding.ivPopVisitedATitle.setText(notice.getTitle());
        binding.tvPopVisitedADesc.setText(notice.getContent());
        binding.tvPopVisitedABtn.setText(notice.getBtnName());
        binding.ivPopVisitedAClose.setOnClickListener(v -> dismissAllowingStateLoss());
        // The button does nothing besides closing, the same as the close icon.
        binding.tvPopVisitedABtn.setOnClickListener(v -> dismissAllowingStateLoss());
    }

    public static void show(FragmentManager fm, GuideMessage notice) {
        VisitedADialog dialog = new VisitedADialog();
        Bundle arguments = new Bundle();
        // A null notice leaves the Bundle empty, which makes onViewCreated dismiss the dialog
        // right away.
        if (notice != null) {
            arguments.putSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), notice);
        }
        dialog.setArguments(arguments);
        dialog.show(fm, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
    }
}

/*
 * Handles the relationship radio group: the checked button's text becomes the filter's rsType, and
 * the first message of the matching relationship is shown and stored, with a change button that
 * draws the others at random.
 */
package app.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.calvodor.nayo.lib.model.RelationshipDialogConfig;

import java.util.List;
import java.util.Random;

public class RelationshipCheckListener implements RadioGroup.OnCheckedChangeListener {
    private final BombPopDialog outer;

    public RelationshipCheckListener(final BombPopDialog outer, final List relationships) {
        this.outer = outer;
        this.relationships = relationships;
    }

    private final List relationships;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ignores changes once the dialog's view is gone.
        if (outer.getView() == null) {
            return;
        }
        RadioButton radioButton = outer.getView().findViewById(checkedId);
        outer.filterBean.setRsType(radioButton.getText().toString());

        if (relationships == null || relationships.isEmpty()) {
            return;
        }
        int index = 0;
        // Keeps the last relationship whose rsType equals the button text; if none matches, index
        // stays 0.
        for (int i = 0; i < relationships.size(); i++) {
            if (radioButton.getText().equals(((RelationshipDialogConfig.RelationshipsBean) relationships.get(i)).getRsType())) {
                index = i;
            }
        }
        //内容
        List<String> bean = ((RelationshipDialogConfig.RelationshipsBean) relationships.get(index)).getRsMessages();
        // An empty message list leaves the previous text and the earlier change-button handler in
        // place.
        if (bean == null || bean.isEmpty()) {
            return;
        }
        outer.binding.tvMessagBoomContent.setText(bean.get(0));
        outer.filterBean.setMsg(bean.get(0));

        if (bean.size() > 1) {
            outer.binding.tvMessageBoomChange.setVisibility(View.VISIBLE);
            // Replaces any earlier handler so taps draw only from the current relationship's
            // messages.
            outer.binding.tvMessageBoomChange.setOnClickListener(view -> {
                int nextInt = new Random().nextInt(bean.size());
                outer.binding.tvMessagBoomContent.setText(bean.get(nextInt));
                outer.filterBean.setMsg(bean.get(nextInt));
            });
        } else {
            outer.binding.tvMessageBoomChange.setVisibility(View.GONE);
        }
    }
}

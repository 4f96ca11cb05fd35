package app.chat.view;

import app.view2.BaseView;

/** View of PhotoChallengePresenter on the blind-box album: the picked photo was uploaded. */
public interface PhotoChallengeView extends BaseView {

    void onPhotoPicked(String photoUrl);
}

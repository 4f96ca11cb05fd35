/*
 * Guards the tvUploadMore tap of UploadHeadFragment behind PermissionHelper. When permission is
 * granted it opens the fragment's multi-image picker; when it is denied it shows dialog 1 through
 * AppUtils.
 */
package com.calvodor.nayo.ui.login.fragment;

import android.view.View;

import com.calvodor.nayo.lib.util.PermissionHelper;
import com.calvodor.nayo.utils.AppUtils;

import listener.SingleClickListener;

public class PhotoPickClickListener extends SingleClickListener {
    public final UploadHeadFragment fragment;

    public PhotoPickClickListener(UploadHeadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSingleClick(View v) {
        PermissionHelper.requestPermissions(fragment).subscribe(granted -> {
            if (granted) {
                fragment.openMultiPicker();
            } else {
                AppUtils.showFragmentDialog(fragment, 1);
            }
        });
    }
}

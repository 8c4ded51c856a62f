/*
 * ButterKnife binding for IPCListCombinationFragment. The constructor looks up each view by id,
 * casts it into the fragment's fields and wires the back button to toClose. unbind nulls those
 * fields and detaches the listener.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;
import com.syvazo.ui.SlideOnePageGallery;

public class IPCListCombinationFragment_ViewBinding implements Unbinder {
    private IPCListCombinationFragment target;

    private View backView;

    public IPCListCombinationFragment_ViewBinding(final IPCListCombinationFragment fragment, View source) {
        this.target = fragment;

        View view;
        // A missing view throws with the quoted description; the view is also kept in backView so
        // unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'toClose'");
        fragment.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
        backView = view;
        // The debouncing listener collapses rapid repeat taps into one toClose call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.toClose();
            }
        });
        fragment.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
        fragment.ipcListGallery = Utils.findRequiredViewAsType(source, R.id.ipc_list_gallery, "field 'ipcListGallery'", SlideOnePageGallery.class);
        fragment.ipcListGalleryDots = Utils.findRequiredViewAsType(source, R.id.ipc_list_gallery_dots, "field 'ipcListGalleryDots'", LinearLayout.class);
        fragment.listviewEmpty = Utils.findRequiredViewAsType(source, R.id.listview_empty, "field 'listviewEmpty'", LocalTextView.class);
    }

    @Override
    public void unbind() {
        IPCListCombinationFragment fragment = this.target;
        // A second unbind throws, so it must be called once per bind.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        fragment.commonBarBack = null;
        fragment.commonBarTitle = null;
        fragment.ipcListGallery = null;
        fragment.ipcListGalleryDots = null;
        fragment.listviewEmpty = null;

        // Clearing the listener drops the reference to the fragment held by the click handler.
        backView.setOnClickListener(null);
        backView = null;

    }
}

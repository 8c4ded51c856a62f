package com.syvazo.ui;

import android.view.View;
import android.widget.ImageView;

import com.syvazo.nova.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PhotoViewFragment_ViewBinding implements Unbinder {
    private PhotoViewFragment target;

    private View closeView;

    public PhotoViewFragment_ViewBinding(PhotoViewFragment target, View source) {
        this.target = target;

        target.photoViewImage = Utils.findRequiredViewAsType(source, R.id.photo_view_image, "field 'photoViewImage'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.photo_view_close, "method 'toClose'");
        closeView = view;
        view.setOnClickListener(new PhotoCloseClickListener(this, target));
    }

    @Override
    public void unbind() {
        PhotoViewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photoViewImage = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}

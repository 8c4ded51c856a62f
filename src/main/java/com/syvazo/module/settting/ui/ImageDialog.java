/*
 * Dialog showing a title, hint text, an image loaded from a URL, and OK and Cancel buttons, all
 * taken from an ImageDialogBuilder. The constructor inflates the layout, finds the views and
 * starts the image load on the shared ImageLoader. It then wires both buttons to listeners that
 * keep a reference to the builder. Those listeners read autoDismiss and the callbacks from the
 * builder on every click.
 */
package com.syvazo.module.settting.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageDialog extends Dialog {

    LocalTextView mTitle;
    LocalTextView hintText;
    ImageView imageView;
    LocalCustomButton okButton;
    LocalCustomButton cancelButton;
    int layoutId;
    Context mContext;

    public ImageDialog(Context context, ImageDialogBuilder builder) {
        super(context, R.style.CustomDialogStyle);
        mContext = context;
        layoutId = R.layout.image_dialog;
        // Inflated without a parent, so any layout parameters on the layout's root are not
        // applied.
        View v = LayoutInflater.from(mContext).inflate(layoutId, null);
        this.setContentView(v);

        okButton = (LocalCustomButton) v.findViewById(R.id.ok_btn);
        cancelButton = (LocalCustomButton) v.findViewById(R.id.cancel_btn);
        mTitle = (LocalTextView) v.findViewById(R.id.dialog_title);
        hintText = (LocalTextView) v.findViewById(R.id.dialog_hint);
        imageView = (ImageView) v.findViewById(R.id.img_view);

        // ImageLoader loads asynchronously, so the image view is filled only after the download
        // finishes.
        ImageLoader.getInstance().displayImage(builder.imageUrl, imageView);
        okButton.setOnClickListener(new ImageDialogOkListener(this, builder));
        cancelButton.setOnClickListener(new ImageDialogCancelListener(this, builder));
        // Each text goes through setLocalText; a builder field that was never set is passed as
        // null.
        mTitle.setLocalText(builder.mTitle);
        okButton.setLocalText(builder.okText);
        cancelButton.setLocalText(builder.cancelText);
        hintText.setLocalText(builder.content);
    }

    /**
     * Entry point for building a dialog; call preBuilder on the returned builder to get the
     * ImageDialog.
     */
    public static ImageDialogBuilder createBuilder(Context context) {
        return new ImageDialogBuilder(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void cancel() {
        super.cancel();
    }

}

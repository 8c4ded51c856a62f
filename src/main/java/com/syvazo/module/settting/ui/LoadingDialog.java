/*
 * Full-screen loading dialog built from a LoadingDialogBuilder. The constructor inflates the
 * loading layout at the display's size, takes the text and background style from the builder,
 * starts the animated loading image and records whether cancelling is allowed. cancel is
 * overridden so that the cancel path, such as the back key, does nothing unless the builder
 * enabled it.
 */
package com.syvazo.module.settting.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class LoadingDialog extends Dialog {
    ImageView lodingImage;
    LocalTextView lodingText;
    RelativeLayout lodingBackground;
    private boolean cancelable;

    Context mContext;
    int layoutResId;

    public LoadingDialog(Activity activity ,LoadingDialogBuilder preBuilder) {
        super(activity, R.style.CustomDialogStyle);

        mContext = activity;
        this.layoutResId = R.layout.loding_layout;
        LayoutInflater inDialog = LayoutInflater.from(mContext);

        // Inflated with no parent because the dialog, not a view group, holds the layout; the size
        // is supplied by the layout params below.
        View layout = inDialog.inflate(layoutResId, null);

        Display display = activity.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        // Width and height come from the default display in pixels, so the content covers the
        // whole screen.
        int width = display.getWidth();
        int height = display.getHeight();


        super.setContentView(layout, new ViewGroup.LayoutParams(width, height));

        lodingImage = (ImageView) layout.findViewById(R.id.loding_image);
        lodingText = (LocalTextView) layout.findViewById(R.id.loding_text);
        lodingBackground = (RelativeLayout) layout.findViewById(R.id.loding_background);

        lodingText.setLocalText(preBuilder.mText);

        // darkBackground is a Boolean that is auto-unboxed here; the builder starts it at false,
        // so the gradient is the default.
        if (preBuilder.darkBackground) {
            lodingBackground.setBackgroundColor(mContext.getResources().getColor(R.color.colorLoadingBlack));
        }else {
            lodingBackground.setBackgroundResource(R.drawable.bg_mainpage_gradient);
        }


        com.github.sahasbhop.apngview.ApngImageLoader.getInstance().displayApng("assets://apng/animation_loading.png",lodingImage,new com.github.sahasbhop.apngview.ApngImageLoader.ApngConfig(2147483646, true));
        // Copied from the builder at construction, so changing the builder afterwards does not
        // affect this dialog.
        cancelable = preBuilder.cancelable;

    }

    public static LoadingDialogBuilder createBuilder(Activity activity){
        return new LoadingDialogBuilder(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void cancel() {
        // Only a builder with setIsCanCel(true) lets the dialog be cancelled; dismiss does not go
        // through this check.
        if(cancelable){
            super.cancel();
        }
    }
}

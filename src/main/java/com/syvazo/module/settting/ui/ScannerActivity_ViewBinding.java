package com.syvazo.module.settting.ui;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class ScannerActivity_ViewBinding implements Unbinder {
    private ScannerActivity target;

    private View viewScannerBack;

    private View viewScannerFlashlight;

    public ScannerActivity_ViewBinding(ScannerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScannerActivity_ViewBinding(final ScannerActivity target, View source) {
        this.target = target;

        View view;
        target.scannerPreview = Utils.findRequiredViewAsType(source, R.id.scanner_preview, "field 'scannerPreview'", SurfaceView.class);
        view = Utils.findRequiredView(source, R.id.scanner_back, "field 'scannerBack' and method 'toBack'");
        target.scannerBack = Utils.castView(view, R.id.scanner_back, "field 'scannerBack'", ImageView.class);
        viewScannerBack = view;
        view.setOnClickListener(new ScannerBackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.scanner_flashlight, "field 'scannerFlashlight' and method 'toClickFlashlight'");
        target.scannerFlashlight = Utils.castView(view, R.id.scanner_flashlight, "field 'scannerFlashlight'", ImageView.class);
        viewScannerFlashlight = view;
        view.setOnClickListener(new ScannerFlashlightClickListener(this, target));
        target.scannerHint = Utils.findRequiredViewAsType(source, R.id.scanner_hint, "field 'scannerHint'", LocalTextView.class);
    }

    @Override
    public void unbind() {
        ScannerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scannerPreview = null;
        target.scannerBack = null;
        target.scannerFlashlight = null;
        target.scannerHint = null;

        viewScannerBack.setOnClickListener(null);
        viewScannerBack = null;
        viewScannerFlashlight.setOnClickListener(null);
        viewScannerFlashlight = null;
    }
}

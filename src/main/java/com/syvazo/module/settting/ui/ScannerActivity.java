package com.syvazo.module.settting.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.syvazo.model.ScanQREvent;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * QR scanner over the camera preview. Each preview frame is decoded with zxing until a code is
 * read; the text is posted as a ScanQREvent (with the caller's "is_add_device" extra) and is also
 * returned in the result intent under "result". Back closes without a result.
 */
public class ScannerActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    static final int REQUEST_CAMERA = 1;

    @BindView(R.id.scanner_preview)
    SurfaceView scannerPreview;
    @BindView(R.id.scanner_back)
    ImageView scannerBack;
    @BindView(R.id.scanner_flashlight)
    ImageView scannerFlashlight;
    @BindView(R.id.scanner_hint)
    LocalTextView scannerHint;
    private Unbinder unbinder;

    private Camera camera;
    private boolean surfaceReady;
    private boolean flashlightOn;
    private boolean finished;
    private final MultiFormatReader reader = new MultiFormatReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scanner_layout);
        unbinder = ButterKnife.bind(this);
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        reader.setHints(hints);
        scannerHint.setLocalText(getResources().getString(R.string.welcome_add_scan));
        scannerPreview.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        } else if (surfaceReady) {
            startCamera();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (surfaceReady) {
                    startCamera();
                }
            } else {
                toBack();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        stopCamera();
    }

    private void startCamera() {
        if (camera != null || finished) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            camera = Camera.open();
            if (camera == null) {
                return;
            }
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(scannerPreview.getHolder());
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            camera.startPreview();
            camera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            stopCamera();
        }
    }

    private void stopCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
            flashlightOn = false;
        }
    }

    /**
     * Decodes one NV21 preview frame; a frame without a readable code asks for the next one.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (finished || camera == null) {
            return;
        }
        Camera.Size size = cam.getParameters().getPreviewSize();
        String text = decode(data, size.width, size.height);
        if (text != null) {
            onScanned(text);
        } else {
            cam.setOneShotPreviewCallback(this);
        }
    }

    String decode(byte[] data, int width, int height) {
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } catch (IllegalArgumentException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    /**
     * Hands the decoded text to whoever opened the scanner and closes it.
     */
    void onScanned(String text) {
        if (finished) {
            return;
        }
        finished = true;
        stopCamera();
        EventBus.getDefault().post(new ScanQREvent(getIntent().getBooleanExtra("is_add_device", false), text));
        Intent data = new Intent();
        data.putExtra("result", text);
        setResult(RESULT_OK, data);
        finish();
    }

    @OnClick(R.id.scanner_back)
    public void toBack() {
        finished = true;
        stopCamera();
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Switches the torch on or off; a camera without a torch ignores it.
     */
    @OnClick(R.id.scanner_flashlight)
    public void toClickFlashlight() {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(flashlightOn ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters);
            flashlightOn = !flashlightOn;
        } catch (RuntimeException e) {
            flashlightOn = false;
        }
    }

    @Override
    public void onBackPressed() {
        toBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopCamera();
        unbinder.unbind();
    }
}

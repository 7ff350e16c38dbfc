/*
 * Scans an EAN-13 barcode from the camera preview and returns the first code read as the EXTRA_EAN
 * result. The camera is opened in onResume once camera permission is held, with permission asked
 * for otherwise, and it is released in onPause, so it is held only while the screen is in front.
 * The camera field is the state these steps share: a non-null value means the camera is open,
 * which lets start and stop be called repeatedly without harm. Every preview frame goes to
 * readEan13, and frames without a readable code are ignored until the next one arrives.
 */
package com.melrovex.app.features.discovery.scanner;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.melrovex.app.R;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.ToastUtils;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.oned.EAN13Reader;

import java.io.IOException;

/**
 * Scans a product's EAN-13 barcode with the camera. The screens open it for a result; the code
 * read goes back to them as the "ean" extra; a preview frame without a readable code is skipped.
 */
@SuppressWarnings("deprecation")
public class ScannerToolActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final String TAG = "ScannerToolActivity";
    /**
     * The request code that onRequestPermissionsResult matches, so results for other requests are
     * ignored.
     */
    private static final int REQUEST_CAMERA = 102;
    /**
     * Key of the result extra that holds the code read.
     */
    public static final String EXTRA_EAN = "ean";

    Camera camera;
    private SurfaceHolder holder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner_tool);
        holder = ((SurfaceView) findViewById(R.id.scanner_preview)).getHolder();
        holder.addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs again after the permission dialog closes, so startCamera's null check
        // keeps the camera from being opened twice.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // On denial the user is told and the screen finishes without setting a result, which
            // callers receive as RESULT_CANCELED.
            startCamera();
        } else {
            ToastUtils.showToastError(this, R.string.camera_permission_needed);
            finish();
        }
    }

    @Override
    protected void onPause() {
        // The camera is released before super.onPause so that other apps can open it while this
        // screen is in the background.
        stopCamera();
        super.onPause();
    }

    private void startCamera() {
        // When the camera is already open, a second call does nothing.
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            LogUtils.logE(TAG, "startCamera: " + e);
            // A partly opened camera is released before finishing, so no error path keeps it held.
            stopCamera();
            ToastUtils.showToastError(this, R.string.camera_not_available);
            finish();
        }
    }

    private void stopCamera() {
        if (camera != null) {
            // The callback is cleared before stopping, so no frame reaches onPreviewFrame during
            // or after release.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder surfaceHolder) {
        // If the camera opened before the surface existed, the preview display is set again once
        // the surface is created.
        if (camera != null) {
            try {
                camera.setPreviewDisplay(surfaceHolder);
            } catch (IOException e) {
                LogUtils.logE(TAG, "surfaceCreated: " + e);
            }
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder surfaceHolder) {
    }

    @Override
    public void onPreviewFrame(byte[] frame, Camera previewCamera) {
        // The preview size gives the frame's dimensions, which the luminance source needs to read
        // the bytes.
        Camera.Size size = previewCamera.getParameters().getPreviewSize();
        String ean = readEan13(frame, size.width, size.height);
        if (ean != null) {
            // The camera stops before the result is set, so later frames can't produce a second
            // result or a second finish.
            stopCamera();
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_EAN, ean));
            finish();
        }
    }

    /**
     * Reads an EAN-13 code from a preview frame, whose first width * height bytes are the pixels'
     * brightness (NV21). Null when the frame holds no code with a valid check digit.
     */
    static String readEan13(byte[] frame, int width, int height) {
        // The crop covers the whole frame, from 0,0 at full width and height, and the image is not
        // mirrored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(frame, width, height, 0, 0, width, height, false);
        try {
            // The luminance image is binarised with a global histogram and then decoded by the
            // EAN-13 reader, which returns the digits as text.
            return new EAN13Reader().decode(new BinaryBitmap(new GlobalHistogramBinarizer(source))).getText();
        } catch (ReaderException e) {
            // A failed read is returned as null (ReaderException covers no code found, a bad
            // checksum and bad format), so the caller just waits for the next frame.
            return null;
        }
    }
}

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

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Scans a product's EAN-13 barcode with the camera. The screens open it for a result; the code
 * read goes back to them as the "ean" extra. Each preview frame's middle row is read; a frame
 * without a readable code is skipped.
 */
@SuppressWarnings("deprecation")
public class ScannerToolActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final String TAG = "ScannerToolActivity";
    private static final int REQUEST_CAMERA = 102;
    public static final String EXTRA_EAN = "ean";

    /** Widths of the four runs (space, bar, space, bar) of each digit's left-hand odd-parity code. */
    private static final int[][] L_CODES = {{3, 2, 1, 1}, {2, 2, 2, 1}, {2, 1, 2, 2}, {1, 4, 1, 1}, {1, 1, 3, 2},
            {1, 2, 3, 1}, {1, 1, 1, 4}, {1, 3, 1, 2}, {1, 2, 1, 3}, {3, 1, 1, 2}};
    /** The parities of the six left-hand digits that give the first digit. */
    private static final List<String> FIRST_DIGIT_PARITIES = Arrays.asList("LLLLLL", "LLGLGG", "LLGGLG", "LLGGGL",
            "LGLLGG", "LGGLLG", "LGGGLL", "LGLGLG", "LGLGGL", "LGGLGL");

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
            startCamera();
        } else {
            ToastUtils.showToastError(this, R.string.camera_permission_needed);
            finish();
        }
    }

    @Override
    protected void onPause() {
        stopCamera();
        super.onPause();
    }

    private void startCamera() {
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
            stopCamera();
            ToastUtils.showToastError(this, R.string.camera_not_available);
            finish();
        }
    }

    private void stopCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder surfaceHolder) {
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
        Camera.Size size = previewCamera.getParameters().getPreviewSize();
        String ean = readEan13(frame, size.width, size.height);
        if (ean != null) {
            stopCamera();
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_EAN, ean));
            finish();
        }
    }

    /**
     * Reads an EAN-13 code from the middle row of a preview frame, whose first width * height
     * bytes are the pixels' brightness (NV21). Null when the row holds no code with a valid check
     * digit.
     */
    static String readEan13(byte[] frame, int width, int height) {
        int row = (height / 2) * width;
        int min = 255;
        int max = 0;
        for (int x = 0; x < width; x++) {
            int luma = frame[row + x] & 0xff;
            min = Math.min(min, luma);
            max = Math.max(max, luma);
        }
        int threshold = (min + max) / 2;
        int x = 0;
        while (x < width && (frame[row + x] & 0xff) >= threshold) {
            x++;
        }
        // Widths of the alternating dark and light runs, from the first dark pixel on.
        List<Integer> runs = new ArrayList<>();
        boolean dark = true;
        int length = 0;
        for (; x < width; x++) {
            if (((frame[row + x] & 0xff) < threshold) == dark) {
                length++;
            } else {
                runs.add(length);
                dark = !dark;
                length = 1;
            }
        }
        runs.add(length);
        // A code is 59 runs (95 modules): guard, 6 digits, middle guard, 6 digits, guard.
        for (int start = 0; start + 59 <= runs.size(); start += 2) {
            String code = decodeAt(runs, start);
            if (code != null) {
                return code;
            }
        }
        return null;
    }

    private static String decodeAt(List<Integer> runs, int start) {
        int total = 0;
        for (int i = 0; i < 59; i++) {
            total += runs.get(start + i);
        }
        float module = total / 95f;
        StringBuilder digits = new StringBuilder();
        StringBuilder parities = new StringBuilder();
        int run = start + 3;
        for (int d = 0; d < 12; d++) {
            if (d == 6) {
                run += 5;
            }
            int[] widths = new int[4];
            for (int k = 0; k < 4; k++) {
                widths[k] = Math.round(runs.get(run + k) / module);
            }
            run += 4;
            int digit = digitOf(widths, false);
            if (digit < 0 && d < 6) {
                digit = digitOf(widths, true);
                parities.append('G');
            } else if (d < 6) {
                parities.append('L');
            }
            if (digit < 0) {
                return null;
            }
            digits.append(digit);
        }
        int first = FIRST_DIGIT_PARITIES.indexOf(parities.toString());
        if (first < 0) {
            return null;
        }
        String code = first + digits.toString();
        int sum = 0;
        for (int i = 0; i < 12; i++) {
            sum += (code.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
        }
        return (10 - sum % 10) % 10 == code.charAt(12) - '0' ? code : null;
    }

    /** The digit whose code has these run widths (reversed for the even-parity codes), or -1. */
    private static int digitOf(int[] widths, boolean reversed) {
        for (int digit = 0; digit < 10; digit++) {
            int[] code = L_CODES[digit];
            boolean same = true;
            for (int k = 0; k < 4 && same; k++) {
                same = widths[k] == code[reversed ? 3 - k : k];
            }
            if (same) {
                return digit;
            }
        }
        return -1;
    }
}

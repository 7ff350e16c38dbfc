package com.melrovex.app.features.discovery.scanner;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.melrovex.app.R;

/**
 * The product-code scanner. No camera is had here, so the code on the pack is typed in; it is
 * handed back to the opening screen as the "ean" result.
 */
public class ScannerToolActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner_tool);
        EditText code = findViewById(R.id.edt_scanned_code);
        Button done = findViewById(R.id.btn_scanned_code);
        done.setOnClickListener(v -> {
            String ean = code.getText().toString().trim();
            if (TextUtils.isEmpty(ean)) {
                code.setError(getString(R.string.scanner_code_hint));
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra("ean", ean));
            finish();
        });
    }
}

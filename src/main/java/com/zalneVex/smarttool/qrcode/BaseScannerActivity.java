package com.zalneVex.smarttool.qrcode;

import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * Base of the scanner screens: the up arrow in the action bar acts as back.
 */
public class BaseScannerActivity extends AppCompatActivity {

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

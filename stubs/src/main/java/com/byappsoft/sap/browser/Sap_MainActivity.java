// Stands in for the Byappsoft SAP in-app browser screen (outside SDK, not served): it opens the intent's
// URL, if any, in the device browser and closes (needs a manifest entry).
package com.byappsoft.sap.browser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

public class Sap_MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getData() != null) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, getIntent().getData()));
            } catch (ActivityNotFoundException ignored) {
            }
        }
        finish();
    }
}

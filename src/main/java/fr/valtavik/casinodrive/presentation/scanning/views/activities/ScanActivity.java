/*
 * Hosts the scan screen: it reads the scan type from the launching Intent and shows a ScanFragment
 * built for that type. createIntent and onCreate share the "args_search_type" extra key, so a
 * change to one needs the same change in the other.
 */
package fr.valtavik.casinodrive.presentation.scanning.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.scanning.views.fragments.ScanFragment;

/**
 * Screen of the bar code / QR code scan
 */
public class ScanActivity extends BaseActivity {

    private ScanType searchType;

    /**
     * Types accepted by the scan screen
     */
    public enum ScanType {
        CLUB_CARD,
        PRODUCT,
    }

    public static Intent createIntent(Context context, ScanType searchType) {
        Intent intent = new Intent(context, ScanActivity.class);
        intent.putExtra("args_search_type", searchType);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a launched activity ends with result code 21, this screen passes the same code to
        // its own caller and closes as well.
        if (resultCode == 21) {
            setResult(21);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchType = (ScanType) getIntent().getSerializableExtra("args_search_type");
        replaceFragment(ScanFragment.newInstance(searchType), ScanFragment.TAG, false);
    }
}

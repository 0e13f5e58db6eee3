/*
 * Hosts the screen listing logged HTTP exchanges: the intent factory opens it, and onCreate fills
 * its container with a RequestLogsFragment.
 */
package com.dalvalix.android.itdebug.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalvalix.android.itdebug.views.base.BaseActivity;

/**
 * Activity containing All HTTP requests and reponses.
 */
public class RequestLogsActivity extends BaseActivity {

    public static Intent newIntent(Context c) {
        return new Intent(c, RequestLogsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addFragment(RequestLogsFragment.newInstance(), RequestLogsFragment.FRAGMENT_TAG, false, true);
        // Inherited from BaseActivity, the floating log button would otherwise reopen this same
        // screen.
        this.mLogButton.setVisibility(View.GONE);
    }
}

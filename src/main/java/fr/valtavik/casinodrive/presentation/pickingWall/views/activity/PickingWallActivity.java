/*
 * Hosts a picking wall: newIntent stores the wall id under a key that onCreate reads back to build
 * the PickingWallFragment.
 */
package fr.valtavik.casinodrive.presentation.pickingWall.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import fr.valtavik.casinodrive.presentation.common.views.activities.ActionBarBaseActivity;
import fr.valtavik.casinodrive.presentation.pickingWall.views.fragment.PickingWallFragment;

public class PickingWallActivity extends ActionBarBaseActivity {

    private PickingWallFragment fragment;

    public static Intent newIntent(final Context context, final String id) {
        final Intent intent = new Intent(context, PickingWallActivity.class);
        intent.putExtra("PICKINGWALL_ID", id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final String id = getIntent().getStringExtra("PICKINGWALL_ID");

        // Only on first creation; after recreation the system restores the fragment, so adding it
        // again would duplicate it, and the fragment field stays null in that case.
        if (savedInstanceState == null) {
            this.fragment = PickingWallFragment.newInstance(id);
            replaceFragmentWithBackStack(fragment, "PickingWallFragment");
        }
    }


}

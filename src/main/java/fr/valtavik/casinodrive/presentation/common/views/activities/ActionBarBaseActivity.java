/*
 * Base activity built on the activity_base_actionbar layout, with a custom toolbar whose buttons,
 * title text and search field are bound to fields. onCreate hands the toolbar to the support
 * action bar and turns off the built-in title, so titles go through setTitle into the bound
 * TextView instead. The back and left buttons are shown one at a time, toggled by
 * setButtonBackVisibility. The up item returns to HomeActivity, and edits in the search field are
 * passed to an optional listener.
 */
package fr.valtavik.casinodrive.presentation.common.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.views.fragments.BaseFragment;
import fr.valtavik.casinodrive.presentation.home.views.activities.HomeActivity;

/**
 * Support common view part at all screen activity.
 */

public class ActionBarBaseActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.toolbar_title_layout)
    View mTitleLayout;

    @BindView(R.id.toolbar_btn_back)
    ImageView mToolBarButtonBack;

    @BindView(R.id.toolbar_btn_right)
    ImageView mToolBarButtonRight;

    @BindView(R.id.toolbar_btn_left)
    ImageView mToolBarButtonLeft;

    @BindView(R.id.toolbar_tv_title)
    TextView mTitleTextView;

    @BindView(R.id.toolbar_search_layout)
    View mSearchLayout;

    @BindView(R.id.toolbar_search_et)
    EditText mSearchEditText;

    /**
     * Receives each search edit as a String; while it is null, edits are dropped.
     */
    onSearchTextChangedListener searchListener;

    /**
     * Needs mToolbar already bound. Turning off the action bar's own title keeps it from showing a
     * second title beside mTitleTextView.
     */
    private void initToolbar() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(null);
        }
    }

    public void hideToolbar() {
        mToolbar.setVisibility(View.GONE);
    }

    public void showToolbar() {
        mToolbar.setVisibility(View.VISIBLE);
    }

    public CharSequence getTitleShow() {
        return mTitleTextView.getText();
    }

    /**
     * Returns 0 until the toolbar has been laid out, as with any View height.
     */
    public int getToolBarHeight() {
        return mToolbar.getHeight();
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Hides the back button first, because setButtonBackVisibility treats back and left as
     * exclusive. The new listener replaces any earlier one.
     */
    public void setLeftButton(int iconResource, View.OnClickListener listener) {
        setButtonBackVisibility(false);
        mToolBarButtonLeft.setImageResource(iconResource);
        mToolBarButtonLeft.setOnClickListener(listener);
        mToolBarButtonLeft.setVisibility(View.VISIBLE);
    }

    /**
     * Passing -1 clears the icon but still attaches the listener. Visibility is not touched here,
     * so a hidden right button stays hidden.
     */
    public void setRightButton(int iconResource, View.OnClickListener listener) {
        mToolBarButtonRight.setOnClickListener(listener);
        // Clear icon
        if (iconResource == -1)
            mToolBarButtonRight.setImageIcon(null);
        // Set icon
        else
            mToolBarButtonRight.setImageResource(iconResource);
    }

    @OnClick(R.id.toolbar_btn_back)
    public void onBackButtonClicked() {
        onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_actionbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs only after super.onCreate, since it reads the bound mToolbar.
        initToolbar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.base_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        // If the current fragment is a BaseFragment, it answers the menu-open event. Any other
        // fragment, or none, falls through to the default handling.
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof BaseFragment)
            return ((BaseFragment) currentFragment).onMenuOpened(featureId, menu);
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        /**
         * back to home activity when click logo in action bar
         */
        if (item.getItemId() == android.R.id.home) {
            // FLAG_ACTIVITY_CLEAR_TOP finishes the activities stacked above an existing
            // HomeActivity in the task when returning home.
            Intent intent = HomeActivity.createIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @OnTextChanged(R.id.toolbar_search_et)
    public void onSearchTextChanged(CharSequence text) {
        // Called on every change to the search field. toString copies the current text before it
        // is handed on.
        if (searchListener != null)
            searchListener.onTextChanged(text.toString());
    }

    /**
     * Keeps the back and left buttons exclusive: true shows back and hides left, and false does
     * the reverse.
     */
    public void setButtonBackVisibility(boolean isVisible) {
        mToolBarButtonBack.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        mToolBarButtonLeft.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setTitle(int idTitle) {
        // getString returns a String, so this call resolves to setTitle(String) and writes the
        // toolbar TextView rather than the Activity's built-in title.
        setTitle(getString(idTitle));
    }

    public void setTitle(String title) {
        mTitleTextView.setText(title);
    }

    public interface onSearchTextChangedListener {
        void onTextChanged(String text);
    }
}

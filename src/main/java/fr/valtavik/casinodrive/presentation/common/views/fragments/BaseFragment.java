/*
 * Base fragment for the shared view contract: messages and action prompts appear as Snackbars on
 * the fragment's own view, while info and progress go to the hosting activity. It accepts only a
 * BaseActivity as host. On phones, Snackbars are lifted above the host's bottom bar when that bar
 * is visible. When the view is destroyed it releases the bindings given through setUnbinder and
 * hides the keyboard, so setUnbinder must be called before then.
 */
package fr.valtavik.casinodrive.presentation.common.views.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.checkout.common.views.activities.CheckoutActivity;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.IBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

import java.util.Objects;

public class BaseFragment extends Fragment implements IBaseView
{
    // =========================== Class attributes ===========================
    protected Unbinder unbinder;

    // OVERRIDE
    // =========================== Base view method ===========================
    @Override
    public void close()
    {
        // Closing while not added does nothing; otherwise it acts as a back press on the host.
        if (!isAdded())
        {
            return;
        }

        getBaseActivity().onBackPressed();
    }

    @Override
    public void showDialog(int contentRes, int okButtonRes)
    {
        // contentRes becomes the dialog title; there is no message body, and the single button
        // dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getViewContext());

        builder.setTitle(contentRes);
        builder.setCancelable(true);

        builder.setPositiveButton(okButtonRes, (dialog, which) -> {
            dialog.dismiss();
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void showDialogWithAction(int contentRes, int okButtonRes, View.OnClickListener callback)
    {
        // Shown as a Snackbar whose action button runs callback, not as an AlertDialog.
        showSnackbarWithButton(getString(contentRes), getString(okButtonRes), callback);
    }

    @Override
    public void showError(int contentRes)
    {
        String content = null;
        try
        {
            // A null activity or an unknown resource id throws here; the exception is logged and
            // no message is shown.
            content = Objects.requireNonNull(getActivity()).getString(contentRes);
        }
        catch (Exception e)
        {
            ITApplication.logException(e);
        }

        if (StringUtils.isNotEmpty(content))
        {
            showMessage(content);
        }
    }

    @Override
    public void showMessage(String message)
    {
        // Returns silently unless the view exists, the fragment is added and the view sits in a
        // parent.
        if (getView() == null || !isAdded() || getView().getParent() == null)
        {
            return;
        }

        // 5000 is a custom duration in milliseconds.
        Snackbar snackbar = Snackbar.make(getView(), message, 5000);

        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setMaxLines(5);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // The cancel icon sits right of the text; tapping the text dismisses the Snackbar.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cancel, 0);

        int dpValue = 12;
        // 12 dp between text and icon, converted to pixels for this context.
        textView.setCompoundDrawablePadding((int) UiUtils.dpToPx(dpValue, getViewContext()));
        textView.setOnClickListener(v -> snackbar.dismiss());

        // On phones whose host shows the bottom bar, the bottom margin equals the bar's measured
        // height so the Snackbar sits above it; a hidden bar gives 0. The cast expects FrameLayout
        // params on the Snackbar view.
        if (getBaseActivity() instanceof NavigationBarsBaseActivity && !UiUtils.isTablet(getBaseActivity()))
        {
            NavigationBarsBaseActivity activity = (NavigationBarsBaseActivity) getBaseActivity();

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbar.getView().getLayoutParams();
            params.bottomMargin = activity.getBottomBarVisibility() == View.VISIBLE ? activity.getBottombar().getHeight() : 0;

            snackbar.getView().setLayoutParams(params);
        }

        snackbar.show();
    }

    @Override
    public void showInfo(int messageRes)
    {
        // Forwarded only to a host that exists, is not finishing and implements IBaseActivity;
        // otherwise dropped silently.
        if (getActivity() != null
                && !getActivity().isFinishing()
                && (getActivity() instanceof IBaseActivity))
        {
            ((IBaseActivity) getActivity()).showInfo(getString(messageRes));
        }
    }

    @Override
    public void hideProgress()
    {
        // Same guard as showInfo.
        if (getActivity() != null
                && !getActivity().isFinishing()
                && (getActivity() instanceof IBaseActivity))
        {
            ((IBaseActivity) getActivity()).hideProgress();
        }
    }

    @Override
    public void showProgress()
    {
        if (getActivity() != null
                && !getActivity().isFinishing()
                && (getActivity() instanceof IBaseActivity))
        {
            ((IBaseActivity) getActivity()).showProgress();
        }
    }

    @Override
    public void showNotification(int notificationRes, String message, boolean withCartButton)
    {
        if (withCartButton)
        {
            // notificationRes must be a format string taking the message as its single argument.
            // The button opens the cart.
            showSnackbarWithButton(getString(notificationRes, message), getString(R.string.basket_error_max_btn), new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    startActivity(CheckoutActivity.createIntent(getContext()));
                }
            });
        }
        else
        {

            showMessage(getString(notificationRes, message));
        }
    }

    public boolean onMenuOpened(int featureId, Menu menu)
    {
        return false;
    }

    // METHODS
    // =========================== Fragment lifecycle method ===========================

    @Override
    public Context getViewContext()
    {
        return getContext();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        // Any other host fails at once, which lets getBaseActivity cast without a check.
        if (!(context instanceof BaseActivity))
        {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // unbinder must have been set through setUnbinder by now, or this call throws a
        // NullPointerException.
        unbinder.unbind();
        hideKeyboard();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }

    public void onFragmentRefresh()
    {
        // OVERRIDE
    }

    // =========================== Ui method ===========================

    public void hideKeyboard()
    {
        // Without a view there is no window token to hide the keyboard from.
        if (getView() == null)
        {
            return;
        }

        FragmentActivity activity = getActivity();
        // requireNonNull throws if the fragment has a view but no activity.
        InputMethodManager imm = (InputMethodManager) (Objects.requireNonNull(activity).getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    public void setUnbinder(Unbinder unbinder)
    {
        this.unbinder = unbinder;
    }

    public void showSnackbarWithButton(String contentMessage, String okButtonMessage, View.OnClickListener callback)
    {
        // Unlike showMessage, this does not require the view to have a parent.
        if (getView() == null || !isAdded())
        {
            return;
        }

        Snackbar snackbar = Snackbar.make(getView(), contentMessage, 5000);

        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setMaxLines(5);

        snackbar.setAction(okButtonMessage, callback);

        // Same bottom bar offset as showMessage, but the tablet check uses the fragment's context.
        if (getBaseActivity() instanceof NavigationBarsBaseActivity && !UiUtils.isTablet(getContext()))
        {
            NavigationBarsBaseActivity activity = (NavigationBarsBaseActivity) getBaseActivity();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbar.getView().getLayoutParams();

            params.bottomMargin = activity.getBottomBarVisibility() == View.VISIBLE ? activity.getBottombar().getHeight() : 0;
            snackbar.getView().setLayoutParams(params);
        }

        snackbar.show();
    }

    // GETTER/SETTER
    // =========================== Getter/Setter ===========================

    public BaseActivity getBaseActivity()
    {
        // Returns null when detached; a host that passed onAttach is a BaseActivity.
        if (getActivity() != null)
        {
            return ((BaseActivity) getActivity());
        }
        else
        {
            return null;
        }
    }
}

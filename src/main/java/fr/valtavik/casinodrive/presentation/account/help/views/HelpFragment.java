/*
 * Shows the help screen: a contact form with a subject spinner and a message box, a dial-out
 * contact entry and a chatbot link. After the view is created, dependencies are injected and the
 * presenter is attached and asked to load subjects, which come back through showSubjects. In CRM
 * mode the spinner uses a fixed list of three local subjects instead. Each resume re-applies the
 * field setup and hides the activity's bars. The bar states seen first are restored in onDestroy.
 * Sending validates the subject and the message, then passes the chosen subject text to the
 * presenter.
 */
package fr.valtavik.casinodrive.presentation.account.help.views;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.stores.entities.SubjectEntity;
import fr.valtavik.casinodrive.presentation.account.common.dependencyinjection.AccountComponent;
import fr.valtavik.casinodrive.presentation.account.common.dependencyinjection.DaggerAccountComponent;
import fr.valtavik.casinodrive.presentation.account.help.adapter.SubjectAdapter;
import fr.valtavik.casinodrive.presentation.account.help.presenters.IHelpPresenter;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.common.views.fragments.WebFragment;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomEditText;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HelpFragment extends TrackingBaseFragment implements IHelpView {

    public static final String TAG = HelpFragment.class.getSimpleName();
    private SubjectAdapter subjectAdapter;

    @BindView(R.id.help_contact_form)
    View mContactForm;
    @BindView(R.id.help_contact_container)
    LinearLayout mContactContainer;

    @BindView(R.id.help_chatbot_button)
    LinearLayout mChatbotContainer;

    @BindView(R.id.warning_marketplace_layout)
    View mWarningMessage;

    @BindView(R.id.help_object)
    AppCompatSpinner mObjectSpinner;

    @BindView(R.id.fragment_help_creation_tv_title_top_bar)
    TextView mFragmentTitle;

    @BindView(R.id.fragment_help_btn_close_top_bar)
    ImageView mFragmentCloseButton;

    @BindView(R.id.help_message)
    CustomEditText mMessage;

    @BindView(R.id.help_object_label)
    CustomEditText mObjetEdittext;

    @Inject
    IHelpPresenter presenter;
    /**
     * Built once by injectDependencies. A null value means injection has not happened yet.
     */
    private AccountComponent accountComponent;
    /**
     * Bar visibilities recorded at the first resume and restored in onDestroy.
     */
    private int toolBarVisibility;
    private int bottomBarVisibility;
    /**
     * Stops later resumes from overwriting the saved states with the hidden states this fragment
     * sets itself.
     */
    private boolean barStatesCaptured;
    /**
     * Updated on each spinner selection. Sending reads the spinner's selected position directly.
     */
    private int selectedObjectPosition;
    /**
     * Fixed subject texts for CRM mode. Null until the first resume in that mode.
     */
    private ArrayList<String> contactSubjects;
    /**
     * Read from the ArgsIsCRM argument. It picks the title, the spinner adapter and the CRM flag
     * used when sending.
     */
    private boolean isCrm;

    public HelpFragment() {}

    /**
     * The argument bundle is empty, so CRM mode stays off.
     */
    public static HelpFragment newInstance() {
        HelpFragment fragment = new HelpFragment();
        Bundle b = new Bundle();
        fragment.setArguments(b);
        return fragment;
    }

    public static HelpFragment newInstanceWithTopBar(boolean showTopBAr) {
        HelpFragment fragment = new HelpFragment();
        Bundle b = new Bundle();
        b.putBoolean("ARGS_SHOW_TOP_BAR",showTopBAr);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * The only factory here that sets ArgsIsCRM to true.
     */
    public static HelpFragment newCrmInstance() {
        HelpFragment fragment = new HelpFragment();
        Bundle b = new Bundle();
        b.putBoolean("ARGS_SHOW_TOP_BAR",true);
        b.putBoolean("ArgsFaq",false);
        b.putBoolean("ArgsIsCRM",true);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public ZentaTixScreen getScreen() {
        return ZentaTixScreen.AccountHelp;
    }


    @OnClick(R.id.help_chatbot_button)
    public void onChatBotClicked() {
        // Opens the chatbot page in a web fragment pushed onto the activity's back stack.
        getBaseActivity().replaceFragmentWithBackStack(WebFragment.newUrlWithTitleInstance("https://chatbot.example/webview",getString(R.string.account_chatbot_title)), WebFragment.logTag);
    }

    @OnClick(R.id.fragment_help_btn_close_top_bar)
    public void onCloseButtonClicked() {
        getBaseActivity().onBackPressed();
    }

    @OnClick(R.id.help_contact_container)
    public void onContactClicked() {
        ZentaTixUtils.trackEvent("My_Profile", "FAQ", "Contact Customer Service");
        // ACTION_DIAL opens the dialer with the number filled in. If no app handles it, the
        // exception is logged and nothing else happens.
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + getString(R.string.contact_number)));
            startActivity(intent);
        } catch(ActivityNotFoundException e) {
            ITApplication.logException(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_help, container, false);
        // The unbinder is handed to the base class, which owns releasing the bindings.
        setUnbinder(ButterKnife.bind(this, rootView));
        if(getArguments()!=null) {
            // Top bar and FAQ flags are read but not used
            getArguments().getBoolean("ARGS_SHOW_TOP_BAR",false);
            getArguments().getBoolean("ArgsFaq",true);
            // Defaults to false, so a fragment without an ArgsIsCRM entry uses the store subjects.
            isCrm = getArguments().getBoolean("ArgsIsCRM",false);
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        // presenter stays null if injection was skipped because the host is not a BaseActivity.
        if(presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
        // Restores the bar states captured at the first resume. If no resume ever ran, both fields
        // are 0, which equals View.VISIBLE, so both bars are shown.
        if(getBaseActivity() instanceof NavigationBarsBaseActivity) {
            NavigationBarsBaseActivity activity = (NavigationBarsBaseActivity) getBaseActivity();
            if (bottomBarVisibility == View.VISIBLE) {
                activity.showBottombar();
            } else {
                activity.hideBottombar();
            }
            if (toolBarVisibility == View.VISIBLE) {
                activity.showToolbar();
            } else {
                activity.hideToolbar();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // updateView runs again on every resume. It re-attaches listeners and rebuilds the CRM
        // adapter; the bar states are captured on the first resume only.
        updateView();
    }

    private void updateView() {

        // The title and chatbot button change only in NavigationBarsBaseActivity hosts. In non-CRM
        // mode the contact container keeps the visibility set by the layout.
        if(getBaseActivity() instanceof NavigationBarsBaseActivity) {
            if (isCrm) {
                mFragmentTitle.setText(R.string.account_help_title_crm);
                mContactContainer.setVisibility(View.GONE);
                mChatbotContainer.setVisibility(View.GONE);
            } else {
                mFragmentTitle.setText(R.string.account_help_title);
                mChatbotContainer.setVisibility(View.VISIBLE);
            }
        }

        if(getBaseActivity() instanceof NavigationBarsBaseActivity) {
            NavigationBarsBaseActivity baseActivity = (NavigationBarsBaseActivity)getBaseActivity();
            if(!barStatesCaptured) {
                bottomBarVisibility = baseActivity.getBottomBarVisibility();
                toolBarVisibility = baseActivity.getToolBarVisibility();
                barStatesCaptured = true;
            }
            // Tablets keep the bottom bar. The toolbar is hidden on every device.
            if(!UiUtils.isTablet(getViewContext())) {
                baseActivity.hideBottombar();
            }
            baseActivity.hideToolbar();
        }

        // Turns the message field into a six-line, top-aligned, multi-line box with no next field.
        if(mMessage!=null) {
            mMessage.getEditText().setLines(6);
            mMessage.getEditText().setBackgroundResource(R.drawable.help_send_message_background);
            mMessage.getEditText().setPadding(15,15,15,15);
            mMessage.getEditText().setGravity(Gravity.TOP);
            mMessage.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            mMessage.getEditText().setSingleLine(false);
            mMessage.setNext(null);
            mMessage.clearImeOptions();
        }

        // Selecting a subject clears the store adapter's error colour and records the position.
        mObjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(subjectAdapter != null) {
                    subjectAdapter.clearError();
                }
                selectedObjectPosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // In CRM mode, each resume replaces the spinner's adapter with a newly built one.
        if(isCrm) {

            contactSubjects = new ArrayList<>();
            contactSubjects.add("Je signale un problème");
            contactSubjects.add("Je fais une suggestion");
            contactSubjects.add("J'ai une question sur l'application");

            ContactSubjectAdapter adapter = new ContactSubjectAdapter(getViewContext(), R.layout.item_country_spinner,R.id.item_country_spinner_text_view);
            adapter.setSubject(contactSubjects);
            mObjectSpinner.setAdapter(adapter);

        }

        // The subject field is not focusable, so a tap goes straight to the click listener, which
        // swaps the field for the spinner.
        mObjetEdittext.getEditText().setFocusable(false);
        mObjetEdittext.getEditText().setOnClickListener((view)->{
            onObjectFieldClicked(view);
        });

        // With no stored user, the whole contact form is hidden.
        if(PreferencesHelper.getUser() == null)
        {
            mContactForm.setVisibility(View.GONE);
        }
    }

    private void onObjectFieldClicked(View view) {
        // INVISIBLE keeps the field's space in the layout. onSendClicked treats a field that is
        // still visible as no subject chosen.
        mObjetEdittext.setVisibility(View.INVISIBLE);
        mObjectSpinner.setVisibility(View.VISIBLE);
        mObjectSpinner.performClick();
    }

    @OnClick(R.id.help_send)
    public void onSendClicked() {
        hideKeyboard();
        boolean hasErrors  = false;
        // The subject counts as missing when the store adapter is null or empty, or when the field
        // was never swapped for the spinner. This check uses the store adapter in both modes.
        if((subjectAdapter == null || subjectAdapter.getCount() == 0)|| (mObjetEdittext.getVisibility() == View.VISIBLE)) {
            mObjetEdittext.validate();
            hasErrors = true;
        }
        if(!mMessage.isFilled()) {
            mMessage.validate();
            hasErrors = true;
        }
        if(!hasErrors) {
            // The store adapter is read at the spinner's current position. A position past its
            // list throws.
            SubjectEntity selectedSubject = subjectAdapter.getItem(mObjectSpinner.getSelectedItemPosition());
            ZentaTixUtils.trackEvent("My_Profile", "FAQ", "Send inquiry");
            // Store subjects are sent with CRM false. In CRM mode, or when the store entry is
            // null, the text at the same position in contactSubjects is sent with CRM true.
            if(!isCrm && selectedSubject!=null) {
                presenter.sendMessage(selectedSubject.getSubjectName(), mMessage.getText(),false);
            } else {
                presenter.sendMessage(contactSubjects.get(mObjectSpinner.getSelectedItemPosition()), mMessage.getText(),true);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come first, because initPresenter dereferences presenter.
        injectDependencies();
        initPresenter();
    }

    private void injectDependencies() {
        // A host that is not a BaseActivity gets no injection, which leaves presenter null.
        if(!(getActivity() instanceof BaseActivity)) {
            return;
        }
        BaseActivity activity = (BaseActivity)getActivity();
        // This guard runs injection only once per fragment instance, even when the view is
        // recreated.
        if(accountComponent == null) {
            DaggerAccountComponent.Builder builder = DaggerAccountComponent.builder();
            builder.applicationComponent(activity.getApplicationComponent());
            builder.activityModule(activity.getActivityModule());
            accountComponent = builder.build();
            accountComponent.injectHelp(this);
        }
    }

    private void initPresenter() {
        presenter.setView(this);
        // Starts the subject load. The results arrive in showSubjects.
        presenter.onCheckFinished();
    }

    @Override
    public void showConfirmation() {
        mMessage.setText("");
        // Returns the spinner to its first entry once the message text is cleared.
        mObjectSpinner.setSelection(0);
    }

    @Override
    public void showSubjects(List<SubjectEntity> subjects) {
        // Results that arrive after the fragment is detached are dropped.
        if (!isAdded()) {
            return;
        }
        // The adapter is created once and reused. Later results replace its rows.
        if(subjectAdapter == null && getContext()!=null) {
            subjectAdapter = new SubjectAdapter(getContext(),R.layout.item_country_spinner);
        }
        subjectAdapter.setSubject(subjects);
        // In CRM mode the store subjects are still held in the adapter, but the spinner keeps the
        // CRM adapter.
        if(!isCrm) {
            mObjectSpinner.setAdapter(subjectAdapter);
        }
    }

    /**
     * Spinner adapter over plain subject strings for CRM mode. It mirrors SubjectAdapter but has
     * no error colour. getView is not overridden, so the closed spinner uses ArrayAdapter's
     * default row built from the given layout and text view id.
     */
    public class ContactSubjectAdapter extends ArrayAdapter<String>
    {
        private final List<String> items = new ArrayList<>();

        public ContactSubjectAdapter(Context context, int resource, int textViewId)
        {
            super(context, resource, textViewId);
        }

        @Override
        public String getItem(int position)
        {
            return items.get(position);
        }

        @Override
        public int getCount()
        {
            return items.size();
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent)
        {
            // A new row is inflated on every call, and convertView is ignored.
            View rowView = LayoutInflater.from(getContext()).inflate(R.layout.item_country_spinner, parent, false);
            bindView(new CountryViewHolder(rowView), position, true);
            return rowView;
        }

        public void bindView(CountryViewHolder holder, int position, boolean dropDown)
        {
            String itemData = items.get(position);
            if (itemData != null)
            {
                holder.mTextView.setText(itemData);
            }
            if (dropDown)
            {
                int padding = getContext().getResources().getDimensionPixelOffset(R.dimen.spinner_drop_down_padding);
                holder.mTextView.setPadding(padding, padding, padding, padding);
            }
            holder.mDivider.setVisibility(dropDown ? View.GONE : View.VISIBLE);
            holder.mArrowImageView.setVisibility(!dropDown ? View.VISIBLE : View.GONE);
            // The divider always uses the normal colour, because this adapter has no error state.
            holder.mDivider.setBackgroundColor(getContext().getResources().getColor(R.color.divider_casino));
        }

        /**
         * Copies the strings into the adapter's own list, which getItem and getCount read.
         */
        public void setSubject(List<String> subject)
        {
            items.clear();
            if (subject != null)
            {
                items.addAll(subject);
            }
            notifyDataSetChanged();
        }

        class CountryViewHolder
        {

            @BindView(R.id.item_country_spinner_text_view)
            TextView mTextView;

            @BindView(R.id.item_country_spinner_divider)
            View mDivider;

            @BindView(R.id.item_country_spinner_arrow_iv)
            View mArrowImageView;

            public CountryViewHolder(View view)
            {
                ButterKnife.bind(this, view);
            }
        }

    }
}

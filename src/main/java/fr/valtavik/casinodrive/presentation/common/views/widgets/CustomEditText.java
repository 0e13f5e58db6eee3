/*
 * Compound input widget made of an EditText, a hint shown above it, a warning line, a bottom
 * divider, a clear/action button and an optional extra button, all inflated from one layout and
 * bound by ButterKnife. Both constructors read the XML attributes first and then call initViews,
 * which applies those attributes to the child views and installs text and focus listeners. Those
 * listeners drive the hint and button visibility and then forward events to the caller's own
 * TextWatcher and focus listener. Validation is split into isFilled, isValid against an optional
 * regex, and showWarning, which recolours the divider and shows a message until the next edit.
 */
package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.views.IRegExControlledView;
import fr.valtavik.casinodrive.presentation.common.views.IRequiredView;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.util.List;
import java.util.regex.Pattern;

public class CustomEditText extends RelativeLayout implements IRegExControlledView, IRequiredView {

    /**
     * Shown both as the in-field hint and above the field; setRequired adds or strips the star
     * string on it.
     */
    private String customHint;
    @BindView(R.id.custom_edittext_abovehint) TextView mHintTextView;
    @BindView(R.id.custom_edittext_warning_text_view) TextView mWarningTextView;
    @BindView(R.id.custom_edittext_edittext) EditText mEditText;
    @BindView(R.id.custom_edittext_button) ImageView mButton;
    @BindView(R.id.custom_edittext_addtional_button) ImageView mAdditionalButton;
    @BindView(R.id.custom_edittext_bottom_divider) View mBottomDivider;
    @BindView(R.id.custom_edittext_clickable_zone) View mClickableZone;
    private int maxLength;
    private TextWatcher textWatcher;
    /**
     * Raw android:inputType from XML; 0 means none was given, and setEnabled then falls back to
     * plain text.
     */
    private int inputType;
    private boolean defaultEnabled;
    private int buttonResId;
    private int additionalButtonResId;
    private View.OnFocusChangeListener focusChangeListener;
    private boolean required;
    private String validationRegex;
    private int hintColorRes;
    private int textColorRes;
    private int errorColorRes;
    private int dividerColorRes;
    /**
     * When true, setButtonVisibility ignores its argument and always shows the button.
     */
    private boolean buttonAlwaysVisible;
    private boolean disableVisualsWhenDisabled;
    /**
     * Listeners for the two image buttons; they receive the whole widget rather than the clicked
     * child view.
     */
    private CustomEditText.OnClickListener additionalButtonClickListener;
    private CustomEditText.OnClickListener buttonClickListener;
    private boolean hintHiddenWhenNotRequired;

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initViews(context);
    }

    /**
     * Checks every field without stopping at the first empty one, so each empty field shows its
     * warning. For three fields where the second and third are empty, both get warnings and the
     * result is false. Filled fields keep whatever warning they already had.
     */
    public static boolean validateAllFilled(List<CustomEditText> customEditTexts) {
        boolean allFilled = true;
        for (CustomEditText customEditText : customEditTexts)
            if (!customEditText.isFilled()) {
                allFilled = false;
                customEditText.validate();
            }
        return allFilled;
    }

    private void onHintClicked(View v) {
        mEditText.requestFocus();
    }

    /**
     * With no listener set, the button clears the text, and the text watcher then hides the button
     * again.
     */
    private void onButtonClicked(View v) {
        if (buttonClickListener != null)
            buttonClickListener.onClicked(this);
        else
            setText("");
    }

    private void onAdditionalButtonClicked(View v) {
        if (additionalButtonClickListener != null)
            additionalButtonClickListener.onClicked(this);
    }

    @Override
    public void validate() {
        // Always shows the required-field message; validateAllFilled calls it only for empty
        // fields.
        showWarning(getContext().getString(R.string.required_field_text));
    }

    public String getCustomHint() {
        return customHint;
    }

    public EditText getEditText() {
        return mEditText;
    }

    /**
     * Trimmed, unlike isFilled, which checks the raw text: a field holding only spaces counts as
     * filled, yet getText returns an empty string.
     */
    public String getText() {
        return mEditText.getText().toString().trim();
    }

    public TransformationMethod getTransformationMethod() {
        return mEditText.getTransformationMethod();
    }

    public void resetWarning() {
        mWarningTextView.setText("");
        mBottomDivider.setBackgroundColor(getResources().getColor(dividerColorRes));
        mWarningTextView.setVisibility(INVISIBLE);
    }

    @Override
    public boolean isEnabled() {
        return mEditText.isEnabled();
    }

    @Override
    public boolean isFilled() {
        return StringUtils.isNotEmpty(mEditText.getText().toString());
    }

    @Override
    public boolean isValid() {
        // True when no regex is set or the trimmed text is empty, leaving emptiness to isFilled;
        // otherwise the whole trimmed text must match. With regex \d{5}, "12345" passes and
        // "1234a" fails; the pattern is compiled on each call.
        return !StringUtils.isNotEmpty(validationRegex) || !StringUtils.isNotEmpty(getText()) || Pattern.compile(validationRegex).matcher(getText()).matches();

    }

    protected void initViews(Context context) {
        // Inflates into this layout and binds the annotated fields; every step below relies on
        // those fields being set.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_custom_edittext, this));
        if (inputType != 0) {
            mEditText.setInputType(this.inputType);
            // Reads back the type the EditText actually applied; when it equals 0x81, the typeface
            // is reset and the characters are masked by a password transformation.
            if (mEditText.getInputType() == 0x81) {
                mEditText.setTypeface(Typeface.DEFAULT);
                mEditText.setTransformationMethod(new PasswordTransformationMethod());
            }
        }
        if (this.buttonResId != 0) {
            mButton.setImageResource(buttonResId);
        }
        if (this.additionalButtonResId != 0) {
            mAdditionalButton.setImageResource(additionalButtonResId);
            mAdditionalButton.setVisibility(VISIBLE);
        }
        if (StringUtils.isNotEmpty(customHint)) {
            mEditText.setHint(customHint);
            mHintTextView.setText(customHint);
        }
        mHintTextView.setTextColor(getResources().getColor(hintColorRes));
        mEditText.setTextColor(getResources().getColor(textColorRes));
        mEditText.setHintTextColor(getResources().getColor(hintColorRes));
        mBottomDivider.setBackgroundColor(getResources().getColor(dividerColorRes));
        // Installs the length filter, which replaces any filters already on the EditText.
        setMaxLength(maxLength);
        // The hint above and the button start hidden, which matches what the watcher sets for
        // empty text.
        mHintTextView.setVisibility(GONE);
        setButtonVisibility(GONE);
        // The internal watcher updates hint, warning and button first, then forwards each callback
        // to the single caller watcher; a later setTextWatcher call replaces that watcher.
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Show custom hint + reset warning
                mHintTextView.setText(customHint);
                // Any edit clears a shown warning, so an error stays visible only until the user
                // types.
                resetWarning();
                mBottomDivider.setBackgroundColor(getResources().getColor(dividerColorRes));
                if (s.length() == 0) {
                    mHintTextView.setVisibility(GONE);
                    setButtonVisibility(GONE);
                } else {
                    // Above hint
                    if (StringUtils.isNotEmpty(customHint) && (!hintHiddenWhenNotRequired || required))
                        mHintTextView.setVisibility(VISIBLE);
                    else
                        mHintTextView.setVisibility(GONE);

                    // Clear button
                    if (CustomEditText.this.isEnabled() && buttonResId != 0 && mEditText.hasFocus())
                        setButtonVisibility(VISIBLE);
                    else
                        setButtonVisibility(GONE);
                }
                if (textWatcher != null)
                    textWatcher.afterTextChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (textWatcher != null)
                    textWatcher.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (textWatcher != null)
                    textWatcher.onTextChanged(s, start, before, count);
            }
        });
        // Placed on the inner EditText; the widget's own setOnFocusChangeListener only stores the
        // caller's listener, which this one calls after updating the button.
        mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // If text not empty, display clear button
                if (hasFocus) {
                    if (!mEditText.isEnabled())
                        setButtonVisibility(GONE);
                    else if (buttonResId != 0 && StringUtils.isNotEmpty(mEditText.getText().toString())) {
                        setButtonVisibility(VISIBLE);
                        // Puts the cursor at the end when the field gains focus while holding
                        // text.
                        mEditText.setSelection(mEditText.getText().length());
                    }
                } else
                    setButtonVisibility(GONE);

                if (focusChangeListener != null)
                    focusChangeListener.onFocusChange(v, hasFocus);
            }
        });
        mHintTextView.setOnClickListener(v -> onHintClicked(v));
        mButton.setOnClickListener(v -> onButtonClicked(v));
        mAdditionalButton.setOnClickListener(v -> onAdditionalButtonClicked(v));
        // Runs after the listeners are set, so the disabled look and the XML inputType apply to
        // the bound EditText.
        setEnabled(defaultEnabled);
        // Both image buttons are tinted with the text colour.
        mButton.setColorFilter(getResources().getColor(textColorRes), PorterDuff.Mode.SRC_ATOP);
        mAdditionalButton.setColorFilter(getResources().getColor(textColorRes), PorterDuff.Mode.SRC_ATOP);
        // Single line
        mEditText.setSingleLine();
    }

    /**
     * Absent attributes take the defaults given, for example a 50-character maximum length.
     */
    public void readAttributes(Context context, AttributeSet attrs) {
        // Runs before initViews, which reads every value stored here; the TypedArray is recycled
        // once all values are read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomEditText, 0, 0);
        this.customHint = ta.getString(R.styleable.CustomEditText_cetHint);
        this.hintHiddenWhenNotRequired = ta.getBoolean(R.styleable.CustomEditText_cetHintHiddenWhenNotRequired, false);
        this.maxLength = ta.getInteger(R.styleable.CustomEditText_cetMaxLength, 50);
        this.inputType = ta.getInteger(R.styleable.CustomEditText_android_inputType, 0);
        this.defaultEnabled = ta.getBoolean(R.styleable.CustomEditText_cetEnabled, true);
        this.buttonResId = ta.getResourceId(R.styleable.CustomEditText_cetButton, 0);
        this.additionalButtonResId = ta.getResourceId(R.styleable.CustomEditText_cetAdditionalButton, 0);
        // Colour defaults are resource ids, turned into colours later through
        // getResources().getColor.
        this.hintColorRes = ta.getResourceId(R.styleable.CustomEditText_cetHintColor, R.color.custom_edit_text_hint_color);
        this.textColorRes = ta.getResourceId(R.styleable.CustomEditText_cetTextColor, R.color.custom_edit_text_text_color);
        this.errorColorRes = ta.getResourceId(R.styleable.CustomEditText_cetErrorColor, R.color.custom_edit_text_dividers_color_error);
        // By default the divider uses the same colour resource as the text.
        this.dividerColorRes = ta.getResourceId(R.styleable.CustomEditText_cetDividerColor, R.color.custom_edit_text_text_color);
        this.buttonAlwaysVisible = ta.getBoolean(R.styleable.CustomEditText_cetButtonAlwaysVisible, false);
        this.disableVisualsWhenDisabled = ta.getBoolean(R.styleable.CustomEditText_cetDisableVisualsWhenDisabled, false);
        ta.recycle();
    }

    /**
     * Adds the star suffix at most once and removes it only if present, so calling with true twice
     * leaves one star. Returns this as IRequiredView for chaining.
     */
    public IRequiredView setRequired(boolean required) {
        this.required = required;
        String star = getContext().getString(R.string.general_star_character);
        if (this.required) {
            if (!customHint.endsWith(star))
                customHint = customHint + star;
        } else {
            if (customHint.endsWith(star))
                customHint = customHint.substring(0, customHint.length() - star.length());
        }

        // Both hint views are refreshed here, because setCustomHint only stores the string.
        mEditText.setHint(customHint);
        mHintTextView.setText(customHint);
        return this;
    }

    public void setButtonResource(int imgResId) {
        this.buttonResId = imgResId;
        mButton.setImageResource(imgResId);
    }

    /**
     * Overridable, so a subclass can force a visibility, as CustomDateEditText does.
     */
    protected void setButtonVisibility(int visibility) {
        if (buttonAlwaysVisible)
            mButton.setVisibility(VISIBLE);
        else
            mButton.setVisibility(visibility);
    }

    /**
     * Stores the hint without updating either view; it shows after the next setRequired call, and
     * the hint above shows on the next text change.
     */
    public void setCustomHint(String customHint) {
        this.customHint = customHint;
    }

    /**
     * Enables only the inner EditText, not this layout; isEnabled reads the state back from the
     * same view.
     */
    @Override
    public void setEnabled(boolean enabled) {
        mEditText.setEnabled(enabled);
        if (disableVisualsWhenDisabled) {
            if (!enabled) {
                // TYPE_NULL blocks keyboard editing while disabled; re-enabling restores the XML
                // input type, or plain text when none was given.
                mEditText.setInputType(InputType.TYPE_NULL);
                mEditText.setBackgroundColor(getResources().getColor(R.color.grey_background_casino));
            } else {
                mEditText.setInputType(inputType != 0 ? inputType : InputType.TYPE_CLASS_TEXT);
                mEditText.setBackground(null);
            }
        }
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        // A single length filter replaces every filter the EditText had.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(this.maxLength);
        mEditText.setFilters(FilterArray);
    }

    /**
     * Sets the keyboard action to Next when a following field is given and to Done at the end of
     * the chain. On Next it moves focus itself; other actions return false and are left to the
     * default handling.
     */
    public void setNext(final CustomEditText next) {
        if (next != null) {
            mEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            mEditText.setNextFocusForwardId(next.getEditText().getId());
        } else
            mEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);

        mEditText.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT && next != null && next.getEditText() != null) {
                next.getEditText().requestFocus();
                return true;
            }
            return false;
        });

    }

    public void setOnAdditionalButtonClickListener(CustomEditText.OnClickListener additionalButtonClickListener) {
        this.additionalButtonClickListener = additionalButtonClickListener;
    }

    public void setOnButtonClickListener(CustomEditText.OnClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    /**
     * Overrides the View method so the caller's listener follows the inner EditText's focus
     * through the forwarder in initViews, not this layout's focus.
     */
    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }

    @Override
    public void setSelected(boolean selected) {
        mEditText.setSelected(selected);
    }

    public void setSelection(int position){
        mEditText.setSelection(position);
    }

    /**
     * Puts the cursor at the end after each text change made from code.
     */
    public void setText(String text) {
        mEditText.setText(text);
        mEditText.setSelection(mEditText.getText().length());
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    public void setTransformationMethod(TransformationMethod transformationMethod) {
        mEditText.setTransformationMethod(transformationMethod);
    }

    public void clearImeOptions(){
        mEditText.setImeOptions(EditorInfo.IME_NULL);
    }

    public IRegExControlledView setRegex(String pattern) {
        this.validationRegex = pattern;
        return this;
    }

    /**
     * The warning stays until resetWarning, which the text watcher calls on every edit.
     */
    public void showWarning(String wording) {
        mWarningTextView.setText(wording);
        mWarningTextView.setTextColor(getResources().getColor(errorColorRes));
        mBottomDivider.setBackgroundColor(getResources().getColor(errorColorRes));
        mWarningTextView.setVisibility(VISIBLE);
    }

    public void showInvalidError() {
        showWarning(getContext().getString(R.string.invalid_field_hint_text));
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Callback for the two image buttons; it receives the whole widget.
     */
    public interface OnClickListener {
        public void onClicked(CustomEditText customEditText);
    }

    /**
     * Same order as the other constructor: attributes first, since initViews reads them.
     */
    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initViews(context);
    }

}

/*
 * Wraps a text field, a clear button and a search-button container into one search bar that is
 * configured from XML attributes and reports user actions to one optional listener. Both
 * constructors read the attributes first and then inflate and bind the layout, because initViews
 * applies the values that readAttributes stored. When the editor-action attribute is false, the
 * field becomes a non-focusable tap target that forwards clicks to this view's own click listener
 * instead of accepting typing. Text changes, the clear button and the search and send buttons all
 * pass their text through getText() to the listener callbacks.
 */
package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.valtavik.casinodrive.R;

public class CustomSearchView extends LinearLayout {

    @BindView(R.id.view_custom_search_et)
    EditText mEditText;
    @BindView(R.id.view_custom_search_btn_clear)
    ImageView mButtonClear;
    @BindView(R.id.view_custom_search_layout_btn_search)
    View mLayoutButtonSearch;

    /**
     * Optional receiver of search, send and text-change events. Every call site checks it for
     * null, so a view with no listener ignores these events.
     */
    private OnCustomSearchViewListener listener;
    private String initialText;
    private String hint;
    /**
     * showSearchButton and hasEditorAction both default to true when the XML omits the attribute,
     * as read in readAttributes.
     */
    private boolean showSearchButton;
    private boolean hasEditorAction;

    public interface OnCustomSearchViewListener {

        void onSearchButtonClicked(String text);

        void onSendButtonClicked(String text);

        void onTextChanged(String newText);
    }

    public CustomSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initViews(context);
    }

    public CustomSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_custom_search_view, this);
        ButterKnife.bind(this, view);

        // The initial text is set before the text watcher is attached further down, so it reaches
        // neither the listener's onTextChanged nor the clear-button toggle.
        mEditText.setText(initialText);
        mEditText.setHint(hint);

        // GONE rather than INVISIBLE, so the hidden search container takes no space in the row.
        mLayoutButtonSearch.setVisibility(showSearchButton ? VISIBLE : GONE);
        if (hasEditorAction) {
            mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH && listener != null) {
                        listener.onSearchButtonClicked(getText());
                    }
                    // Returning false leaves the action unconsumed, so the keyboard's default
                    // handling for the action still runs after the listener has been told.
                    return false;
                }
            });
        } else {
            // Without focus, the field cannot be edited or raise the keyboard. A tap is
            // re-dispatched through callOnClick to whatever OnClickListener was set on the
            // CustomSearchView itself, so the whole bar acts as a button.
            mEditText.setFocusableInTouchMode(false);
            mEditText.setFocusable(false);

            mEditText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    callOnClick();
                }
            });
        }

        mButtonClear.setVisibility(GONE);
        // Tints the clear icon with the field's default text color. SRC_ATOP keeps the icon's
        // alpha shape and replaces its color.
        mButtonClear.setColorFilter(mEditText.getTextColors().getDefaultColor(), PorterDuff.Mode.SRC_ATOP);

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence aCharSequence, final int start, final int count,
                                          final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence aCharSequence, final int start, final int before, final int count) {

            }

            @Override
            public void afterTextChanged(final Editable aEditable) {
                // The clear button is shown only while the field holds at least one character. For
                // example, typing 'a' shows it, and deleting that 'a' hides it again.
                if (mEditText.length() > 0) {
                    mButtonClear.setVisibility(VISIBLE);
                } else {
                    mButtonClear.setVisibility(GONE);
                }
                if (listener != null) {
                    listener.onTextChanged(aEditable.toString());
                }
            }
        });
    }

    public void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomSearchView, 0, 0);
        // Indices into R.styleable.CustomSearchView
        initialText = attributes.getString(R.styleable.CustomSearchView_searchText);
        hint = attributes.getString(R.styleable.CustomSearchView_searchHint);
        showSearchButton = attributes.getBoolean(R.styleable.CustomSearchView_searchShowButton, true);
        hasEditorAction = attributes.getBoolean(R.styleable.CustomSearchView_searchHasEditorAction, true);
        attributes.recycle();
    }

    @Override
    public void clearFocus() {
        mEditText.clearFocus();
    }

    public OnCustomSearchViewListener getOnCustomSearchViewListener() {
        return listener;
    }

    public String getText() {
        return mEditText.getText().toString();
    }

    @OnClick(R.id.view_custom_search_btn_clear)
    protected void onClearButtonClicked() {
        // Goes through setText, so afterTextChanged fires: the clear button hides and the listener
        // receives an empty string.
        setText("");
    }

    @OnClick(R.id.view_custom_search_btn_send)
    protected void onSendButtonClicked() {
        if (listener != null) {
            listener.onSendButtonClicked(getText());
        }
    }

    @OnClick(R.id.view_custom_search_btn_search)
    protected void onSearchButtonClicked() {
        if (listener != null) {
            listener.onSearchButtonClicked(getText());
        }
    }

    /**
     * These focus changes are those of the inner text field, not of this layout.
     */
    public void setFocusListener(OnFocusChangeListener listener) {
        mEditText.setOnFocusChangeListener(listener);
    }

    public void setOnCustomSearchViewListener(OnCustomSearchViewListener aListener) {
        this.listener = aListener;
    }

    public void setText(String text) {
        mEditText.setText(text);
    }
}

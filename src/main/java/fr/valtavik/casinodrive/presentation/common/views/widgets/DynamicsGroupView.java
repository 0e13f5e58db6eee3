/*
 * Shows a block of HTML-formatted text in a layout that also holds a title and an optional
 * divider. The constructors only inflate and bind. Content arrives later through setContent, which
 * renders the HTML into the plain content TextView and asks for a new layout pass.
 */
package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

public class DynamicsGroupView extends LinearLayout {
    @BindView(R.id.dynamics_web_view_tv_title)
    TextView mTitleTextView;

    @BindView(R.id.dynamics_web_view_wv)
    ExpandableTextView mWebView;

    @BindView(R.id.dynamics_web_view_tv_content)
    TextView mTextContent;

    @BindView(R.id.dynamics_web_view_divider)
    View mDivider;

    /**
     * Creates a DynamicsGroupView
     */
    public DynamicsGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Creates a DynamicsGroupView
     */
    public DynamicsGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Initialize sub views
     */
    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_dynamics_webview, this);
        ButterKnife.bind(this, view);

        // Divider visibility is decided once, at construction, from the context by
        // UiUtils.shouldShowDivider.
        if (UiUtils.shouldShowDivider(context)) {
            mDivider.setVisibility(View.VISIBLE);
        } else {
            mDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the HTML content; the title is not used.
     */
    public void setContent(String aTitle, String aContent) {
        // FROM_HTML_MODE_LEGACY separates block-level elements such as paragraphs with blank
        // lines, matching the spacing of the older Html.fromHtml.
        mTextContent.setText(HtmlCompat.fromHtml(aContent, HtmlCompat.FROM_HTML_MODE_LEGACY));
        // Requests a re-measure, since new text can change the view's height.
        requestLayout();
    }
}

package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

/**
 * Display text that can be expanded or collapsed with a button
 */
public class ExpandableTextView extends RelativeLayout {
    @BindView(R.id.view_expandable_textview_tv) FontTextView mTextView;//TextView for  text template
    @BindView(R.id.view_expandable_textview_btn_expand) View mButton;//Expand / collapse button
    @BindView(R.id.view_expandable_textview_iv_layer) View mLayer;//Layer shown while text is collapsed

    /**
     * Max height of mTextView from the inflated layout. It is both the collapsed limit and the
     * marker that the text is collapsed.
     */
    private int collapsedHeight=0;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp(context);
    }

    private void setUp(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.view_explandable_text_view, this);
        ButterKnife.bind(this,view);

        // Must be read before any setMaxHeight call below, or the layout's collapsed value is
        // lost.
        collapsedHeight = mTextView.getMaxHeight();

        // When UiUtils.isTablet(getContext()) is true, the text is always fully shown and the layer and
        // button never appear.
        if(UiUtils.isTablet(getContext())){
            // 9999 px acts as an unbounded height. onButtonExpandClicked uses the same value.
            mTextView.setMaxHeight(9999);
            mLayer.setVisibility(GONE);
            mButton.setVisibility(GONE);
        }else{

            //Listen on size changed to hide or display layer separator
            mTextView.setOnSizeChangedListener(new FontTextView.OnSizeChangedListener() {
                @Override
                public void onSizeChanged(final int w, final int height, int oldw, int oldh) {
                    // Visibility changes run in a later message on this thread's looper, not
                    // inside the size callback.
                    new Handler().postAtTime(new Runnable() {
                        @Override
                        public void run() {
                            //If layout was reduced
                            if( height == collapsedHeight){
                                // A height equal to collapsedHeight is treated as collapsed.
                                mLayer.setVisibility(View.VISIBLE);
                                mButton.setVisibility(View.VISIBLE);
                                mButton.setRotation(0);
                            }
                            else if( height >= collapsedHeight){
                                mLayer.setVisibility(View.GONE);
                                // Rotate expandable icon
                                mButton.setRotation(180);
                            }else{
                                // A height below the limit means the text needs no collapsing, so
                                // neither layer nor button is shown.
                                mLayer.setVisibility(GONE);
                                mButton.setVisibility(GONE);
                            }

                        }
                    }, 10);
                }
            });
        }
    }

    /**
     * Toggles between collapsedHeight and 9999. Any max height other than collapsedHeight counts
     * as expanded.
     */
    @Optional
    @OnClick(R.id.view_expandable_textview_btn_expand)
    public void onButtonExpandClicked(){
        //If layout is reduced expand it
        if(mTextView.getMaxHeight() == collapsedHeight) {
            mTextView.setMaxHeight(9999);
        }
        // Else reduce it
        else
            mTextView.setMaxHeight(collapsedHeight);

        // Forces a new measure so the new max height applies and onSizeChanged reports the
        // resulting height.
        requestLayout();
    }

    public void setText(String text){
        // The text is parsed as HTML, so tags render as styling rather than literally.
        mTextView.setText(Html.fromHtml(text));
    }
}

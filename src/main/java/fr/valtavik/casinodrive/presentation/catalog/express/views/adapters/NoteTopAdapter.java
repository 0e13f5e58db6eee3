/*
 * Renders one notepad line as a highlighted or plain row: inflate creates the row and binds its
 * text view, and render sets the text, swaps the background and text colour by selection state,
 * and sends row taps to the listener given at construction.
 */
package fr.valtavik.casinodrive.presentation.catalog.express.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pedrogomez.renderers.Renderer;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.users.entities.NotepadLineItemEntity;

import java.util.List;

public class NoteTopAdapter extends Renderer<NotepadLineItemEntity> {

    public interface OnNoteSelectedListener {
        void onTopNoteSelected(NotepadLineItemEntity item);
    }

    private OnNoteSelectedListener listener;

    @BindView(R.id.note_tv)
    TextView textView;

    View rootView;

    public NoteTopAdapter(OnNoteSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected View inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        rootView = inflater.inflate(R.layout.item_top_note, viewGroup, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void render(List<Object> payloads) {
        final NotepadLineItemEntity item = getContent();

        textView.setText(item.getContent());

        // Both branches set background and colour, so a recycled row never keeps the styling of
        // the item it showed before.
        if (item.isSelected()) {
            textView.setBackgroundResource(R.drawable.categories_list_background_selected);
            textView.setTextColor(getContext().getResources().getColor(R.color.black));
        } else {
            textView.setBackgroundResource(R.drawable.categories_list_background_not_selected);
            textView.setTextColor(getContext().getResources().getColor(R.color.white));
        }

        // The click listener captures the item of this render, so a recycled row reports the item
        // it currently shows.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTopNoteSelected(item);
            }
        });
    }
}

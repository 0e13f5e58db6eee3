/*
 * Renders one notepad line as a list row: inflate builds the row view and binds its three child
 * views, then render fills them from the current NotepadLineItemEntity and wires the clicks. Taps
 * on the row and on its delete icon go to the listener given at construction, which decides what
 * selection and deletion mean.
 */
package fr.valtavik.casinodrive.presentation.catalog.express.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pedrogomez.renderers.Renderer;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.users.entities.NotepadLineItemEntity;

import java.util.List;

public class NoteAdapter extends Renderer<NotepadLineItemEntity> {

    public interface OnNoteSelectedListener {
        void onNoteSelected(NotepadLineItemEntity item);
        void onNoteDeleted(NotepadLineItemEntity item);
    }

    private OnNoteSelectedListener listener;

    @BindView(R.id.note_radio)
    ImageView radioButton;
    @BindView(R.id.note_tv)
    TextView textView;
    @BindView(R.id.note_delete)
    ImageView deleteButton;

    View rootView;

    public NoteAdapter(OnNoteSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected View inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        rootView = inflater.inflate(R.layout.item_note, viewGroup, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void render(List<Object> payloads) {
        final NotepadLineItemEntity item = getContent();

        textView.setText(item.getContent());
        // A resource id of 0 clears the image, so only a selected line shows the filled radio
        // mark.
        radioButton.setImageResource(item.isSelected() ? R.drawable.note_radio_on : 0);

        // Listeners are set again on every render because a recycled row may now show a different
        // item; each one captures the item of this render.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNoteDeleted(item);
            }
        });

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNoteSelected(item);
            }
        });
    }
}

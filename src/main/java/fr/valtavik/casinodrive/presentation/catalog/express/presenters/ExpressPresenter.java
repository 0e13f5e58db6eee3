/*
 * Drives the notepad lines of the express view: posting a line, loading the list, deleting one
 * line and clearing all. Each call starts an interactor with a subscriber that shows progress on
 * start, hides it on result and reports errors through the view. After a successful post, delete
 * or clear, the subscriber calls getNotepad, so the view is redrawn from a fresh server list.
 * Lines are URL-encoded as UTF-8 before sending and decoded after loading, and setView must be
 * called before any operation because every subscriber uses the view field.
 */
package fr.valtavik.casinodrive.presentation.catalog.express.presenters;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.users.entities.NotepadLineItemEntity;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.DeleteNotepadInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.DeleteNotepadItemInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetNotepadInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.PostNotepadInteractor;
import fr.valtavik.casinodrive.presentation.catalog.express.views.fragments.IExpressView;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.common.presenters.DefaultPresenter;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

public class ExpressPresenter extends DefaultPresenter implements IExpressPresenter {

    /**
     * Typed copy of the view for the subscribers; it stays null until setView runs.
     */
    protected IExpressView view;

    private PostNotepadInteractor postNotepadInteractor;
    private GetNotepadInteractor getNotepadInteractor;
    private DeleteNotepadInteractor deleteNotepadInteractor;
    private DeleteNotepadItemInteractor deleteNotepadItemInteractor;

    public ExpressPresenter(
            PostNotepadInteractor postNotepadInteractor,
            GetNotepadInteractor getNotepadInteractor,
            DeleteNotepadInteractor deleteNotepadInteractor,
            DeleteNotepadItemInteractor deleteNotepadItemInteractor,
            GetContributionsInteractor getContributionsInteractor
    ) {
        // The contributions interactor is handed to the base presenter.
        super(getContributionsInteractor);
        this.postNotepadInteractor = postNotepadInteractor;
        this.getNotepadInteractor = getNotepadInteractor;
        this.deleteNotepadInteractor = deleteNotepadInteractor;
        this.deleteNotepadItemInteractor = deleteNotepadItemInteractor;
    }

    @Override
    public void clearNotepad() {
        // Takes no parameters; the subscriber reloads the list once the clear succeeds.
        deleteNotepadInteractor.execute(new ClearNotepadSubscriber());
    }

    @Override
    public void destroy() {
        super.destroy();
        // Each interactor is checked for null before unsubscribing, so pending subscribers stop
        // calling the view after teardown.
        if (postNotepadInteractor != null) {
            postNotepadInteractor.unsubscribe();
        }
        if (getNotepadInteractor != null) {
            getNotepadInteractor.unsubscribe();
        }
        if (deleteNotepadInteractor != null) {
            deleteNotepadInteractor.unsubscribe();
        }
        if (deleteNotepadItemInteractor != null) {
            deleteNotepadItemInteractor.unsubscribe();
        }
    }

    @Override
    public void deleteNotepadItem(String lineId) {
        // The id must be set before execute, because the interactor reads its stored parameters
        // when it runs.
        deleteNotepadItemInteractor.setParameters(lineId);
        deleteNotepadItemInteractor.execute(new DeleteItemSubscriber());
    }

    @Override
    public void postNotepadItem(String note) {
        try {
            List<NotepadLineItemEntity> notePads = new ArrayList<>();
            // Encoding turns spaces into plus signs and escapes symbols, so "lait bio & oeufs" is
            // sent as "lait+bio+%26+oeufs"; GetNotepadSubscriber reverses this when loading.
            notePads.add(new NotepadLineItemEntity(URLEncoder.encode(note, "UTF-8")));
            postNotepadInteractor.setParameters(notePads);
            postNotepadInteractor.execute(new PostNotepadSubscriber());
        } catch (Exception exception) {
            ITApplication.logException(exception);
        }
    }

    @Override
    public void onCheckFinished() {
        // Hands over to the base presenter's version check.
        checkVersionIfNeeded();
    }

    @Override
    public void getNotepad() {
        getNotepadInteractor.execute(new GetNotepadSubscriber());
    }

    @Override
    public void setView(IExpressView view) {
        super.setView(view);
        // Stored both in the base presenter and here.
        this.view = view;
    }

    private class DeleteItemSubscriber extends DefaultSubscriber<Response<Void>> {
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
            view.showError(R.string.express_search_error4);
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }

        @Override
        public void onNext(Response<Void> noData) {
            super.onNext(noData);
            view.hideProgress();

            // Reloads the list so the deleted line disappears; the reload shows progress again.
            getNotepad();
        }
    }

    /**
     * Handles the clear request the same way as a single delete: the same error text, then a
     * reload on success.
     */
    private class ClearNotepadSubscriber extends DefaultSubscriber<Response<Void>> {
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
            view.showError(R.string.express_search_error4);
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }

        @Override
        public void onNext(Response<Void> noData) {
            super.onNext(noData);
            view.hideProgress();

            getNotepad();
        }
    }

    private class GetNotepadSubscriber extends DefaultSubscriber<List<NotepadLineItemEntity>> {
        @Override
        public void onNext(List<NotepadLineItemEntity> notepads) {
            super.onNext(notepads);
            view.hideProgress();

            // Each line is decoded in place; a line that fails to decode is logged and still shown
            // with its raw content.
            for(NotepadLineItemEntity item : notepads) {
                try {
                    item.setContent(URLDecoder.decode(item.getContent(), "UTF-8"));
                } catch(UnsupportedEncodingException | IllegalArgumentException exception) {
                    ITApplication.logException(exception);
                    exception.printStackTrace();
                }
            }
            // Reverses the received list in place, so [a, b, c] is shown as [c, b, a].
            Collections.reverse(notepads);
            view.showNotepadLines(notepads);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();

            // An HTTP 400 reply is treated as an empty notepad and shows an empty list instead of
            // an error.
            if (e instanceof HttpException) {
                if (((HttpException) e).code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                    view.showNotepadLines(new ArrayList<NotepadLineItemEntity>());
                    return;
                }
            }
            // Any other failure, including non-HTTP errors, shows the load error text.
            view.showError(R.string.express_search_error2);
        }

        @Override
        public void onStart() {
            super.onStart();

            view.showProgress();
        }
    }

    /**
     * Clears the search text only on success, so the typed text stays in the field when posting
     * fails.
     */
    private class PostNotepadSubscriber extends DefaultSubscriber<Response<Void>> {
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
            view.showError(R.string.express_search_error3);
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }

        @Override
        public void onNext(Response<Void> noData) {
            super.onNext(noData);
            view.hideProgress();

            view.clearSearchText();
            getNotepad();
        }
    }
}

/*
 * Builds a message for the stored user and selected store and sends it through the user
 * repository. setMessageParameters records the subject, body and a support flag. createObservable
 * reads the user and store from preferences and either sends the subject and body as given or, for
 * a support request, prefixes the subject and prepends a block of user and device details to the
 * body.
 */
package fr.valtavik.casinodrive.domain.user.interactors;

import android.os.Build;

import fr.valtavik.casinodrive.data.stores.entities.MessageEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import rx.Observable;

public class SendMessageInteractor extends UseCase {

    private IUserRepository userRepository;
    private String subject;
    private String body;
    private boolean isSupportRequest;

    public SendMessageInteractor(IThreadExecutor threadExecutor,
                                 IPostExecutionThread postExecutionThread,
                                 IUserRepository userRepository) {

        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    @Override protected Observable createObservable() {

        UserEntity user = PreferencesHelper.getUser();
        StoreEntity storeSelected = PreferencesHelper.getStoreSelected();

        MessageEntity message;
        if (!isSupportRequest) {
            // With no stored user the sender id is an empty string; with no selected store a fixed
            // store id is used instead.
            message = new MessageEntity(user != null ? user.getUserid(): "", storeSelected != null ? storeSelected.getStoreId() : "A42830", subject, body);
        } else {
            // Each user field falls back to an empty string when no user is stored. The caller's
            // body comes after three line breaks, below the name, client number, email, Android
            // release and application version lines.
            String supportBody = "Nom : " + (user != null ? user.getLastname() : "")
                    + "\nN° client: " + (user != null ? user.getUserid() : "")
                    + "\nAddresse email: " + (user != null ? user.getEmail() : "")
                    + "\nOS et numéro de version: Android " + Build.VERSION.RELEASE
                    + "\nVersion de l'application: (2.39.0) " + 970 + "\n\n\n"
                    + body;
            message = new MessageEntity(user != null ? user.getUserid(): "", storeSelected != null ? storeSelected.getStoreId() : "A42830", "Application Panier Express - " + subject, supportBody);
        }

        return userRepository.sendMessage(message);
    }

    /**
     * Takes the body before the subject, the reverse of the field order, so callers must pass them
     * in this order.
     */
    public void setMessageParameters(String body, String subject, boolean isSupportRequest) {
        this.subject = subject;
        this.body = body;
        this.isSupportRequest = isSupportRequest;
    }
}

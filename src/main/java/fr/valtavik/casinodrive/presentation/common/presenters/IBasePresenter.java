/*
 * Contract for a presenter bound to a view of type T.
 */
package fr.valtavik.casinodrive.presentation.common.presenters;

public interface IBasePresenter<T> {
    void setView(T view);
    void onCheckFinished();
    void destroy();
}

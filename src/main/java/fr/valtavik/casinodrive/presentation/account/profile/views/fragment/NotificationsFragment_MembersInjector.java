/*
 * Static setters that write the permission helper and presenter into a NotificationsFragment's
 * package-visible @Inject fields, which is why those fields are not private.
 */
package fr.valtavik.casinodrive.presentation.account.profile.views.fragment;

import fr.valtavik.casinodrive.presentation.account.profile.presenters.INotificationsPresenter;
import fr.valtavik.casinodrive.presentation.utils.permission.PermissionUtils;

public final class NotificationsFragment_MembersInjector
{
    public static void injectPermissionUtils(
            NotificationsFragment instance, PermissionUtils permissionUtils) {
        instance.permissionUtils = permissionUtils;
    }

    public static void injectPresenter(
            NotificationsFragment instance, INotificationsPresenter presenter) {
        instance.presenter = presenter;
    }
}

/*
 * Describes one entry of the profile menu by its type and maps that type to an icon drawable and a
 * label string. Builder collects types in order, and build turns each one into a new
 * ProfileModule, giving a list in the form ProfileModuleAdapter takes.
 */
package fr.valtavik.casinodrive.presentation.account.profile.models;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import fr.valtavik.casinodrive.R;

import java.util.ArrayList;
import java.util.List;

public class ProfileModule {

    public enum ProfileModuleType {
        informations, addresses, credentials, newsletters, notifications, preferences;
    }

    private ProfileModuleType type;

    public ProfileModule() {

    }

    @DrawableRes
    public int getIconResId() {
        // type must be set first, because a switch on a null enum throws NullPointerException. The
        // default branch returns 0, which is not a valid resource id.
        switch (type) {
            case informations:
                return R.drawable.profil_ic_info;
            case addresses:
                return R.drawable.profil_ic_adresses;
            case credentials:
                return R.drawable.profil_ic_identifiants;
            case newsletters:
                return R.drawable.profil_ic_newsletters;
            case notifications:
                return R.drawable.profil_ic_notifications;
            case preferences:
                return R.drawable.profil_ic_preferences;
            default:
                return 0;
        }
    }

    @StringRes
    public int getLabelResId() {
        // Follows the same mapping as getIconResId but returns string resource ids; for example,
        // credentials gives account_profile_credentials.
        switch (type) {
            case informations:
                return R.string.account_profile_informations;
            case addresses:
                return R.string.account_profile_addresses;
            case credentials:
                return R.string.account_profile_credentials;
            case newsletters:
                return R.string.account_profile_newsletters;
            case notifications:
                return R.string.account_profile_notifications;
            case preferences:
                return R.string.account_profile_preferences;
            default:
                return 0;
        }
    }

    public ProfileModuleType getType() {
        return type;
    }

    public void setType(ProfileModuleType type) {
        this.type = type;
    }

    public static class Builder {

        /**
         * Keeps types in the order they were added, duplicates included, so calling
         * addType(addresses) twice yields two address modules.
         */
        List<ProfileModuleType> types = new ArrayList<>();

        public Builder() { }

        public Builder addType(ProfileModuleType type) {
            this.types.add(type);

            return this;
        }

        public List<ProfileModule> build() {
            // Each call creates new objects, so two build calls give separate lists with separate
            // modules.
            List<ProfileModule> modules = new ArrayList<>();

            for(ProfileModuleType t : types) {
                ProfileModule module = new ProfileModule();
                module.setType(t);
                modules.add(module);
            }

            return modules;
        }
    }
}

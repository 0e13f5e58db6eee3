/*
 * Pairs a new and a current password into the JSON body of a password change request, sending the
 * current one as password and the new one as passwordNew.
 */
package fr.valtavik.casinodrive.data.users.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

public class UpdatePasswordRequestEntity
{
    private String mNewPassword;
    private String mOldPassword;

    /**
     * The new password comes first and the old one second; swapping the arguments swaps the JSON
     * fields.
     */
    public UpdatePasswordRequestEntity(String newPassword, String oldPassword)
    {
        this.mNewPassword = newPassword;
        this.mOldPassword = oldPassword;
    }

    @JsonProperty("passwordNew")
    public String getNewPassword()
    {
        return this.mNewPassword;
    }

    @JsonProperty("password")
    public String getOldPassword()
    {
        return this.mOldPassword;
    }

    public void setNewPassword(String newPassword)
    {
        this.mNewPassword = newPassword;
    }

    public void setOldPassword(String oldPassword)
    {
        this.mOldPassword = oldPassword;
    }
}

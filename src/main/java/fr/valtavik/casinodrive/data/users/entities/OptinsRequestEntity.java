/*
 * Carries a user's email, SMS and Rgpd consent choices as a JSON request body. It has no no-arg
 * constructor, so callers always supply all three flags.
 */
package fr.valtavik.casinodrive.data.users.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

public class OptinsRequestEntity
{
    private boolean optinsEmail;
    private boolean optinsSms;
    private boolean optinRgpd;

    public OptinsRequestEntity(boolean optinsEmail, boolean optinsSms, boolean optinRgpd)
    {
        super();
        this.optinsEmail = optinsEmail;
        this.optinsSms = optinsSms;
        this.optinRgpd = optinRgpd;
    }

    public boolean isOptinRgpd()
    {
        return this.optinRgpd;
    }

    @JsonProperty("OptinEmail")
    public boolean isOptinsEmail()
    {
        return this.optinsEmail;
    }

    @JsonProperty("OptinSms")
    public boolean isOptinsSms()
    {
        return this.optinsSms;
    }

    /**
     * The JSON name sits on the setter; Jackson applies it to the property shared with
     * isOptinRgpd, so the flag is written as OptinRgpd.
     */
    @JsonProperty("OptinRgpd")
    public void setOptinRgpd(boolean optinRgpd)
    {
        this.optinRgpd = optinRgpd;
    }

    public void setOptinsEmail(boolean optinsEmail)
    {
        this.optinsEmail = optinsEmail;
    }

    public void setOptinsSms(boolean optinsSms)
    {
        this.optinsSms = optinsSms;
    }
}

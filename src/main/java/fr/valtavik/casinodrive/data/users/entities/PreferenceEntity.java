package fr.valtavik.casinodrive.data.users.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Jackson binds through the annotated fields, so the JSON names come from these annotations and
 * not from the accessor names.
 */
public class PreferenceEntity
{
    @JsonProperty("Enabled")
    private Boolean enabled;

    @JsonProperty("Label")
    private String label;

    @JsonProperty("Name")
    private String name;

    /**
     * Retourne le label de la préférence
     *
     * @return Label de la préférence
     */
    public String getLabel()
    {
        return label;
    }

    /**
     * Retourne le nom de la préférence
     *
     * @return Nom de la préférence
     */
    public String getName()
    {
        return name;
    }

    /**
     * Retourne si la préférence est activée
     *
     * @return Indique si la préférence est activée
     */
    public Boolean isEnabled()
    {
        // An unset value counts as disabled. Use isEnabledOrNull to tell unset apart from false.
        return enabled != null ? enabled : false;
    }

    /**
     * Retourne si la préférence est activée en tant qu'objet (et retourne null si non définie)
     *
     * @return Indique si la préférence est activée (peut retourner null)
     */
    public Boolean isEnabledOrNull()
    {
        return enabled;
    }

    /**
     * Modifie la valeur de l'activation de la préférence
     */
    public void setEnabled(Boolean enabled)
    {
        this.enabled = enabled;
    }

    /**
     * Modifie la valeur du label de la préférence
     */
    public void setLabel(String label)
    {
        this.label = label;
    }

    /**
     * Modifie la valeur du nom de la préférence
     */
    public void setName(String name)
    {
        this.name = name;
    }
}

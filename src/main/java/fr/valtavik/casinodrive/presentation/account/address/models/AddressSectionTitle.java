/*
 * Holds a title text together with an int id. Both come from the constructor and can be replaced
 * later through the setters.
 */
package fr.valtavik.casinodrive.presentation.account.address.models;

public class AddressSectionTitle {
    
    private String text;
    
    private int id;
    
    public AddressSectionTitle(String text, int id) {
        this.text = text;
        this.id = id;
    }
    
    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
    
    public void setId(int id) {
        this.id = id;
    }
    
    public void setText(String text) {
        this.text = text;
    }

}

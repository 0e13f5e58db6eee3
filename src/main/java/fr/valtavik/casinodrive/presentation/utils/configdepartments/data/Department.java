/*
 * Jackson bean for one department entry. The annotated getters bind the capitalised JSON keys
 * "ID", "Number", "Name" and "Code" to the lower-case fields, and the setters receive those values
 * during parsing.
 */
package fr.valtavik.casinodrive.presentation.utils.configdepartments.data;

import com.fasterxml.jackson.annotation.JsonProperty;

@SuppressWarnings("unused")
public class Department {

    private String id;
    private String number;
    private String name;
    private String code;

    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("ID")
    public String getId(){
        return id;
    }

    public void setNumber(String number) {
        this.number = number;
    }
    @JsonProperty("Number")
    public String getNumber(){
        return number;
    }

    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("Name")
    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @JsonProperty("Code")
    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Joins number and name with a bullet character. For example, number "75" and name "X"
        // give "75 • X".
        return number + " \u2022 " + name;
    }
}

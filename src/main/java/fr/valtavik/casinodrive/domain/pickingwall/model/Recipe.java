/*
 * Describes a recipe by id, name, image address and page address, with plain getters and setters
 * and a field-for-field clone.
 */
package fr.valtavik.casinodrive.domain.pickingwall.model;

public class Recipe implements Cloneable {

    String id;
    String imageUrl;
    String name;
    String url;

    public Recipe(final String id, final String name, final String imageUrl, final String url) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.url = url;
    }

    @Override
    protected Recipe clone() throws CloneNotSupportedException {
        // Object.clone copies the four String references. Because Recipe implements Cloneable this
        // cannot throw, and since the method is protected, PickingWall can call it from the same
        // package.
        return (Recipe) super.clone();
    }

    public String getId() {
        return this.id;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getName() {
        return this.name;
    }

    public String getUrl() {
        return this.url;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setImageUrl(final String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

}

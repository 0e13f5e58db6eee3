/*
 * Mutable holder for one tutorial bubble's title, description and two integer ids, a color id and
 * a view id. The constructor fills all four, each setter changes one in place, and nothing here
 * checks or resolves the ids.
 */
package fr.valtavik.casinodrive.presentation.home.model;

public class TutorialBubble {

    private String title;
    private String description;
    private int colorId;
    private int viewId;

    public TutorialBubble(String title, String description, int colorId, int viewId) {
        this.title = title;
        this.description = description;
        this.colorId = colorId;
        this.viewId = viewId;
    }

    public int getColorId() {
        return colorId;
    }

    public String getDescription() {
        return description;
    }

    public int getViewId() {
        return viewId;
    }

    /**
     * Returns the title given to the constructor or to setTitle; callers reach it under this name,
     * which differs from the setter's.
     */
    public String getmTitle() {
        return title;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewId(int viewId) {
        this.viewId = viewId;
    }
}

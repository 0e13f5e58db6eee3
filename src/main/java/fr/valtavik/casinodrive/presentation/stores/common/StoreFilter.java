/*
 * Mutable holder that pairs a display label and a selected flag with one of the four FilterType
 * values. Each field has a plain getter and setter with no validation, so a null label or type is
 * accepted.
 */
package fr.valtavik.casinodrive.presentation.stores.common;

public class StoreFilter {
    private boolean selected;
    private String label;
    private FilterType filterType;

    public enum FilterType {
        All,
        Drive,
        Walker,
        Locker
    }

    public StoreFilter(String label, boolean selected, FilterType filterType) {
        this.label = label;
        this.selected = selected;
        this.filterType = filterType;
    }

    public FilterType getFilterType() {
        return filterType;
    }

    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setFilterType(FilterType filterType) {
        this.filterType = filterType;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

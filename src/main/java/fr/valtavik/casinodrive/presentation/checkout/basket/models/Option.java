/*
 * Describes one basket option as a label id, an icon id and an Action, plus an optional number.
 * None of these can be changed after construction.
 */
package fr.valtavik.casinodrive.presentation.checkout.basket.models;

public class Option {

    public enum Action {
        Substitution,
        Economy,
        BasketToList
    }

    private Action action;
    private int labelRes;
    private int iconRes;
    private int number;

    /**
     * Without a number argument the number is set to -1. The four-argument constructor sets it
     * explicitly instead.
     */
    public Option(int labelRes, int iconRes, Action action) {
        this.labelRes = labelRes;
        this.iconRes = iconRes;
        this.action = action;
        this.number = -1;
    }

    public Action getAction() {
        return action;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getLabelRes() {
        return labelRes;
    }

    public int getNumber() {
        return number;
    }

    public Option(int labelRes, int iconRes, Action action, int number) {
        this.labelRes = labelRes;
        this.iconRes = iconRes;
        this.action = action;
        this.number = number;
    }
}

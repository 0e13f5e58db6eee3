package fr.valtavik.casinodrive.presentation.common.views.widgets;

/**
 * Represente a tab.
 */
public class BottombarItem
{
    /**
     * Holds the state of one tab. Nothing here keeps selected, onError and count consistent with
     * each other.
     */
    private String text;
    /**
     * Resource ids stay 0 until they are set, and 0 never names a real resource.
     */
    private int resIdOn;
    private int resIdOff;

    private boolean selected;
    private boolean onError;

    /**
     * Defaults to 0. Values are stored as given, with no range check, so negatives are accepted.
     */
    private int count;

    /**
     * Image of the selected tab with notification.
     */
    private int resIdOnNotif;

    /**
     * Image of the unselected tab with notification.
     */
    private int resIdOffNotif;

    /**
     * Return the text.
     */
    public String getText()
    {
        return text;
    }


    /**
     * Return the res id of selected image.
     */
    public int getResIdOn()
    {
        return resIdOn;
    }


    /**
     * Return the res id of unselected image.
     */
    public int getResIdOff()
    {
        return resIdOff;
    }


    /**
     * Return the res id of selected image with notification.
     */
    public int getResIdOnNotif()
    {
        return resIdOnNotif;
    }


    /**
     * Return the res id of unselected image with notification.
     */
    public int getResIdOffNotif()
    {
        return resIdOffNotif;
    }


    /**
     * Return {@code true} if the tab is selected, {@code false} otherwise.
     */
    public boolean isSelected()
    {
        return selected;
    }


    /**
     * Return count shown in notification.
     */
    public int getCount()
    {
        return count;
    }


    /**
     * Set the count of notification.
     */
    public void setCount(int value)
    {
        count = value;
    }


    /**
     * Return {@code true} if the notif should show an error.
     */
    public boolean isOnError()
    {
        return onError;
    }


    public void setText(String value)
    {
        text = value;
    }



    public void setResIdOn(int value)
    {
        resIdOn = value;
    }


    public void setResIdOff(int value)
    {
        resIdOff = value;
    }


    public void setResIdOnNotif(int value)
    {
        resIdOnNotif = value;
    }


    public void setResIdOffNotif(int value)
    {
        resIdOffNotif = value;
    }


    public void setSelected(boolean value)
    {
        selected = value;
    }




    public void setOnError(boolean value)
    {
        onError = value;
    }
}

/*
 * Mutable bean. ActionActivity fills one for each XML item element, and Database.insertItem writes
 * its four fields as one row.
 */
package cz.jalmevel.cityguide.entity;

/**
 * One item of the guide, as the database and the lists hold it.
 */
public class Item
{
    /**
     * Fields never set keep Java defaults, 0 or null, and are stored that way.
     */
    private long guid;
    private String title;
    private String subtitle;
    private int iconId;

    public long getGuid()
    {
        return guid;
    }

    public void setGuid(long guid)
    {
        this.guid = guid;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getSubtitle()
    {
        return subtitle;
    }

    public void setSubtitle(String subtitle)
    {
        this.subtitle = subtitle;
    }

    public int getIconId()
    {
        return iconId;
    }

    public void setIconId(int iconId)
    {
        this.iconId = iconId;
    }
}

/*
 * Plain holder with public fields for a title, a subtitle and an icon number, all set together by
 * the constructor.
 */
package cz.jalmevel.cityguide.demo;

/**
 * One entry of IconDemoActivity's icon catalogue.
 */
public class SmallItem
{

    public String title;
    public String subtitle;
    public int iconId;

    public SmallItem(String title, String subtitle, int iconId)
    {
        this.title = title;
        this.subtitle = subtitle;
        this.iconId = iconId;
    }
}

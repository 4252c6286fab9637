/*
 * Wraps one source URL for the spinner; ArrayAdapter displays toString, which drops a fixed host
 * prefix and the scheme.
 */
package cz.jalmevel.cityguide.demo;

public class UrlSpinnerData
{

    public String url;

    public UrlSpinnerData(String url)
    {
        this.url = url;
    }

    @Override
    public String toString()
    {
        return url.replace("http://preparator.vendor.example/data/", "").replace("https://", "").replace("http://","");
    }
}

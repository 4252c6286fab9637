/*
 * Holds the package's C2D_MESSAGE permission name as a string constant.
 */
package cz.jalmevel.cityguide.demo;

public final class Manifest
{

    public static final class permission
    {
        public static final java.lang.String C2D_MESSAGE = "cz.jalmevel.cityguide.demo.permission.C2D_MESSAGE";
    }

}

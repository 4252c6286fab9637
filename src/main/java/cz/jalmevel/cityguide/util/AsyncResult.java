package cz.jalmevel.cityguide.util;

import java.util.HashMap;

/**
 * Named results of a background load.
 */
public class AsyncResult extends HashMap<String, Object>
{
}

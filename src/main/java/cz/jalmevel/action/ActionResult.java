package cz.jalmevel.action;

import java.io.Serializable;
import java.util.HashSet;

/**
 * The outcome of an action: a code and, for a failure, its message.
 */
public class ActionResult
{
    public static final String OK = "OK";
    public static final String ERROR = "ERROR";
    public static final String RESOURCE_DOES_NOT_EXIST = "RESOURCE_DOES_NOT_EXIST";

    public final String code;
    public final String message;

    public ActionResult(String code, String message)
    {
        this.code = code;
        this.message = message;
    }

    public static Handler createHandler()
    {
        return new Handler();
    }

    /**
     * Says which failure codes the caller takes care of itself; the action shows the rest.
     */
    public static class Handler implements Serializable
    {
        private HashSet<String> callersCodes = new HashSet<String>();

        public Handler letMeHandle(String code)
        {
            callersCodes.add(code);
            return this;
        }

        public boolean showsError(ActionResult result)
        {
            return !OK.equals(result.code) && !callersCodes.contains(result.code);
        }
    }
}

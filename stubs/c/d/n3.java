// Stand-in for the push notification SDK under the obfuscated name the app calls (c.d.n3), which
// can't be had here: it keeps the log levels, the context and the app id it is given, and sends
// nothing.
package c.d;

import android.content.Context;

public class n3 {
    public enum r {
        NONE,
        VERBOSE
    }

    public static r logLevel;
    public static r visualLogLevel;
    public static Context context;
    public static String appId;

    public static void Q(r logLevel, r visualLogLevel) {
        n3.logLevel = logLevel;
        n3.visualLogLevel = visualLogLevel;
    }

    public static void z(Context context) {
        n3.context = context;
    }

    public static void O(String appId) {
        n3.appId = appId;
    }
}

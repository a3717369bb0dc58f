// Stands for the error reporting of the compiled library code: error writes to the Android log; ErrorLog(kind) is a library's logger object.
package unnamed;

import android.util.Log;

public final class ErrorLog {
    private ErrorLog() {
    }

    /** The library's logger object of that kind. */
    public ErrorLog(int kind) {
    }

    public static void error(String message) {
        Log.e("ErrorLog", message);
    }
}

// Stands in for the error log of the compiled lifecycle code: error() writes the message to the Android log.
package unnamed;

import android.util.Log;

public final class ErrorLog {
    private ErrorLog() {
    }

    public static void error(String message) {
        Log.e("ErrorLog", message);
    }
}

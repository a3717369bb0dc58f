// Stand-in for the platform's AppFunctionActivityId (API 36, absent from SDK 35): the activity a request names, if any.
package android.app.appfunctions;

public final class AppFunctionActivityId {
}

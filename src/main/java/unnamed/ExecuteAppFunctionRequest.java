/*
 * Immutable value for one app-function call: the target package, function id, parameter data and
 * activity id, with a toString meant for logs.
 */
package unnamed;

import android.app.appfunctions.AppFunctionActivityId;

public final class ExecuteAppFunctionRequest {
    public final AppFunctionActivityId activityId;
    public final String functionId;
    public final FunctionData functionParameters;
    public final String packageName;

    /**
     * The functionMetadata argument is stored as functionId, and isGlobalFunction is not kept on
     * the instance.
     */
    public ExecuteAppFunctionRequest(String packageName, String functionMetadata, FunctionData functionParameters, boolean isGlobalFunction, AppFunctionActivityId appFunctionActivityId) {
        this.packageName = packageName;
        this.functionId = functionMetadata;
        this.functionParameters = functionParameters;
        this.activityId = appFunctionActivityId;
    }

    @Override
    public final String toString() {
        // The labels use metadata-style names such as functionMetadata.id rather than the Java
        // field names.
        return "ExecuteAppFunctionRequest(functionMetadata.packageName=" + this.packageName + ", functionMetadata.id=" + this.functionId + ", functionParameters=" + this.functionParameters + ", activityId=" + this.activityId + ")";
    }
}

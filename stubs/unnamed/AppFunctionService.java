// Stand-in for the platform's AppFunctionService (API 36, absent from SDK 35): the binder the system's agent calls hands each request to onExecuteFunction.
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.CancellationSignal;
import android.os.IBinder;

import java.util.function.Consumer;

public abstract class AppFunctionService extends Service {
    public final class Binding extends Binder {
        public void executeAppFunction(ExecuteAppFunctionRequest request, CancellationSignal signal, ResultConsumer callback) {
            onExecuteFunction(request, signal, callback);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Binding();
    }

    public abstract void onExecuteFunction(ExecuteAppFunctionRequest request, CancellationSignal signal, Consumer<AppFunctionResult> callback);

    public abstract AppFunctionInventory resolveInventory();
}

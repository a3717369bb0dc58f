/*
 * Runs app-function requests as coroutines on a scope that exists from onCreate until onDestroy.
 * onCreate builds the scope from JobFactory.create() plus the dispatcher in
 * DispatchersHolder.DEFAULT. Each onExecuteFunction call launches one coroutine on it with a new
 * inventory, a runtime made from the request and this service, and the caller's consumer, then
 * links the request's CancellationSignal to that coroutine's job. onDestroy cancels the scope
 * before handing off to the superclass.
 */
package com.galnevia.appfunctions;

import android.os.CancellationSignal;

import java.util.function.Consumer;

import unnamed.CancelListener;
import unnamed.CoroutineScopes;
import unnamed.Coroutines;
import kotlin.coroutines.CoroutineContext;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.DispatchersHolder;
import unnamed.ExecuteFunctionLambda;
import unnamed.AppFunctionInventory;
import unnamed.ExecuteAppFunctionRequest;
import unnamed.FunctionRuntime;
import unnamed.InventoryImpl;
import unnamed.JobFactory;
import kotlinx.coroutines.Job;
import unnamed.ResultConsumer;
import unnamed.ServiceLambda;
import unnamed.ServiceScope;

/**
 * 把电台能力暴露给系统级代理方的 AppFunction 服务。
 *
 * 协程作用域：[onCreate] 时建、[onDestroy] 时取消；每次函数调用在此作用域上启动，
 * 取消信号触发时取消对应任务。
 */
public final class RadioAppFunctionService extends BaseRadioAppFunctionService {
    public static final int $stable = 0;

    /**
     * Stays null until onCreate runs. onDestroy and onExecuteFunction fail through
     * throwUninitializedPropertyAccessException if either is called before then.
     */
    public ServiceScope scope;

    public final Lazy handle;

    public RadioAppFunctionService() {
        ServiceLambda initializer = new ServiceLambda(this, (byte) 8);
        // LazyKt.lazy runs the initializer on the first getValue, not here, and caches its result
        // for later reads.
        handle = LazyKt.lazy(initializer);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.scope = CoroutineScopes.create(
                JobFactory.create().plus((CoroutineContext) DispatchersHolder.DEFAULT.getValue()));
    }

    @Override
    public final void onDestroy() {
        ServiceScope coroutineScope = this.scope;
        if (coroutineScope == null) {
            // scope 只在 onCreate 之后才有值
            Intrinsics.throwUninitializedPropertyAccessException("scope");
            throw null;
        }
        // Every job launched by onExecuteFunction belongs to this scope, so cancelling it here
        // reaches calls still in flight.
        CoroutineScopes.cancel(coroutineScope, null);
        super.onDestroy();
    }

    @Override
    public final void onExecuteFunction(
            ExecuteAppFunctionRequest executeAppFunctionRequest,
            CancellationSignal cancellationSignal,
            Consumer consumer) {
        ServiceScope coroutineScope = this.scope;
        if (coroutineScope == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scope");
            throw null;
        }
        InventoryImpl inventory = new InventoryImpl();
        FunctionRuntime runtime = new FunctionRuntime(executeAppFunctionRequest, this, null, (byte) 2);
        Job job = Coroutines.launch(
                coroutineScope, null,
                new ExecuteFunctionLambda(inventory, executeAppFunctionRequest, runtime, (ResultConsumer) consumer, null, (byte) 4),
                3);
        // The listener is attached only after launch so it has a job to cancel; if the signal was
        // already cancelled, setOnCancelListener invokes the listener immediately.
        cancellationSignal.setOnCancelListener(new CancelListener(job, (byte) 0));
    }

    @Override
    public final AppFunctionInventory resolveInventory() {
        return new InventoryImpl();
    }
}

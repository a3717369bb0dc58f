// Binds the name ComposableContent to a composable lambda of the real Compose runtime (key, tracked, block).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContent implements Function2<Composer, Integer, Unit> {
    public final ComposableLambda lambda;

    public ComposableContent(int key, boolean tracked, Object block) {
        lambda = ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        lambda.invoke(composer, changed);
        return Unit.INSTANCE;
    }
}

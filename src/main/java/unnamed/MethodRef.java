package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** A bound reference to one of the station editor's field setters: kind 1 the name, 2 the URL, 3 the description. */
public final class MethodRef extends FunctionReferenceImpl implements Function1 {
    public final byte kind;

    public MethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object text) {
        StationEditorViewModel viewModel = (StationEditorViewModel) this.receiver;
        if (kind == 1) viewModel.onNameChange((String) text);
        else if (kind == 2) viewModel.onUrlChange((String) text);
        else viewModel.onDescriptionChange((String) text);
        return Unit.INSTANCE;
    }
}

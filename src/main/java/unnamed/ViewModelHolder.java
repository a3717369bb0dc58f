package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

/** The view-model factory of a screen: the screen's initializer makes its one view model. */
public final class ViewModelHolder implements ViewModelProvider.Factory {
    public final Object initializer;

    public ViewModelHolder(Object initializer) {
        this.initializer = initializer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        return (T) ((Function0<Object>) initializer).invoke();
    }
}

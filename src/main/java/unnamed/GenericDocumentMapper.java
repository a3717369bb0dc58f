/*
 * Function that casts its argument to an AppSearch GenericDocument and returns DocumentConverter's
 * conversion; any other argument type throws ClassCastException.
 */
package unnamed;

import android.app.appsearch.GenericDocument;

import java.util.function.Function;

public final class GenericDocumentMapper implements Function {
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return DocumentConverter.convert((GenericDocument) obj);
    }
}

// Binds the name CollectionUtils to Kotlin's collection functions: listOf of one element, contains;
// loadColorStateList (ContextCompat) and parseFontFamily (font XML, which the app never loads) of library branches.
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import java.io.IOException;
import unnamed.multirole.FontFamilyEntries;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> boolean contains(Iterable<? extends T> elements, T element) {
        return CollectionsKt.contains(elements, element);
    }

    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    public static ColorStateList loadColorStateList(Context context, int id) {
        return context.getColorStateList(id);
    }

    public static FontFamilyEntries parseFontFamily(XmlPullParser parser, Resources resources)
            throws XmlPullParserException, IOException {
        return null;
    }
}

/*
 * Comparator whose mode byte picks one of three orderings over a target object. Mode 0 applies a
 * wrapped Comparator, then breaks ties on placement y and then w. Mode 1 applies another
 * SortComparator and breaks ties on ScoredItem order. Any other mode scores two TrackInfo items
 * against a query string, puts higher scores first, and re-parses both URLs on every comparison.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Locale;
import kotlin.text.StringsKt;

public final class SortComparator implements Comparator {

    public final byte mode;

    /**
     * Must be a Comparator in mode 0, a SortComparator in mode 1 and a String otherwise; the wrong
     * type throws ClassCastException in compare.
     */
    public final Object target;

    public SortComparator(Object obj, byte b) {
        this.mode = b;
        this.target = obj;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (mode) {
            case 0: {
                int compare = ((Comparator) target).compare(obj, obj2);
                if (compare != 0) {
                    return compare;
                }
                ItemPlacement placement = ((ScoredItem) obj).placement;
                ItemPlacement placement2 = ((ScoredItem) obj2).placement;
                // Ties on the wrapped comparator fall back to y ascending, then to w through
                // Coroutines.compareNumbers.
                if (placement.y() != placement2.y()) {
                    return Float.compare(placement.y(), placement2.y());
                }
                return Coroutines.compareNumbers(placement.w(), placement2.w());
            }
            case 1: {
                int compare2 = ((SortComparator) target).compare(obj, obj2);
                if (compare2 != 0) {
                    return compare2;
                }
                // Final tie-break is ascending by order.
                return Integer.valueOf(((ScoredItem) obj).order).compareTo(Integer.valueOf(((ScoredItem) obj2).order));
            }
            default: {
                // The query is used unchanged while hosts and title words are lowercased with
                // Locale.ROOT, so only lowercase query text can match them.
                String str = (String) target;
                TrackInfo trackInfo2 = (TrackInfo) obj2;
                String str2 = trackInfo2.url;
                ParsedUrl parsedUrl2 = null;
                try {
                    UrlParser parser = new UrlParser();
                    // A URL that fails to parse throws IllegalArgumentException, which is caught;
                    // parsedUrl2 stays null and the host is taken as an empty string.
                    parser.parse(null, str2);
                    parsedUrl2 = parser.build();
                } catch (IllegalArgumentException unused) {
                }
                String str3;
                String host = (parsedUrl2 == null || (str3 = parsedUrl2.host) == null) ? "" : str3.toLowerCase(Locale.ROOT);
                // A host that contains the query earns 2 points.
                int i = StringsKt.contains(host, str, false) ? 2 : 0;
                Iterator matches = Tokenizer.findAll(ExportSink.wordPattern, trackInfo2.title).iterator();
                int i2 = 0;
                while (matches.hasNext()) {
                    RegexMatch regexMatch = (RegexMatch) matches.next();
                    String lowerCase = regexMatch.matcher.group().toLowerCase(Locale.ROOT);
                    // Each wordPattern match that is at least 3 characters long, is not a stop
                    // word and occurs inside the query adds 1 point; e.g. two such matches plus a
                    // host hit give a score of 4.
                    if (lowerCase.length() >= 3 && !ExportSink.stopWords.contains(lowerCase) && StringsKt.contains(str, lowerCase, false) && (i2 = i2 + 1) < 0) {
                        // Guards against the counter wrapping below zero.
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
                Integer valueOf = Integer.valueOf(i + i2);
                TrackInfo trackInfo = (TrackInfo) obj;
                String str4 = trackInfo.url;
                ParsedUrl parsedUrl3 = null;
                try {
                    UrlParser parser2 = new UrlParser();
                    parser2.parse(null, str4);
                    parsedUrl3 = parser2.build();
                } catch (IllegalArgumentException unused2) {
                }
                String host2 = (parsedUrl3 == null || (str3 = parsedUrl3.host) == null) ? "" : str3.toLowerCase(Locale.ROOT);
                int i3 = StringsKt.contains(host2, str, false) ? 2 : 0;
                Iterator matches2 = Tokenizer.findAll(ExportSink.wordPattern, trackInfo.title).iterator();
                int i4 = 0;
                while (matches2.hasNext()) {
                    RegexMatch regexMatch2 = (RegexMatch) matches2.next();
                    String lowerCase2 = regexMatch2.matcher.group().toLowerCase(Locale.ROOT);
                    if (lowerCase2.length() >= 3 && !ExportSink.stopWords.contains(lowerCase2) && StringsKt.contains(str, lowerCase2, false) && (i4 = i4 + 1) < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
                // obj2's score is compared with obj's score, reversing the natural order; e.g.
                // scores 4 and 1 put the item that scored 4 first.
                return valueOf.compareTo(Integer.valueOf(i3 + i4));
            }
        }
    }
}

/*
 * A coroutine body with three behaviours chosen by the state byte. State 0 reads the content
 * stored for the URL and parses it into entries. If that yields nothing, it parses the URL and
 * looks up content for its scheme and host, returning it as a single UrlEntry, or else an empty
 * list. State 1 pairs the URL with readContent's result and state 2 with lookup's. invoke builds a
 * fresh instance through create, which keeps the state, and runs it.
 */
package unnamed;

import java.util.Collection;

public final class RemoteLookupContinuation extends SuspendLambda implements SuspendFunction {

    public final ExportSink repository;
    public final String url;
    public final byte state;

    public RemoteLookupContinuation(ExportSink repository, String url, Continuation continuation) {
        // The 2 is the arity of invoke: a scope and a continuation.
        super(2, continuation);
        this.state = 0;
        this.repository = repository;
        this.url = url;
    }

    /**
     * Used by create for states 1 and 2; note the url-first argument order, unlike the other
     * constructor.
     */
    public RemoteLookupContinuation(String url, ExportSink exportSink, Continuation continuation, byte b) {
        super(2, continuation);
        this.state = b;
        this.url = url;
        this.repository = exportSink;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (state) {
            case 0:
                return ((RemoteLookupContinuation) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((RemoteLookupContinuation) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((RemoteLookupContinuation) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (state) {
            case 0:
                return new RemoteLookupContinuation(repository, url, continuation);
            case 1:
                return new RemoteLookupContinuation(url, repository, continuation, (byte) 1);
            default:
                return new RemoteLookupContinuation(url, repository, continuation, (byte) 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        EmptyOptions identifiableType = EmptyOptions.INSTANCE;
        switch (state) {
            case 0:
                ResultUtils.throwOnFailure(obj);
                Tokenizer tokenizer = ExportSink.tokenizer;
                String content = repository.readContent(url, identifiableType);
                Collection trackInfo = null;
                if (content != null) {
                    // parseEntries runs only on non-null content. A null from either step becomes
                    // the shared empty list so that isEmpty can be checked.
                    trackInfo = ExportSink.parseEntries(content, url);
                }
                if (trackInfo == null) {
                    trackInfo = Defaults.emptyList;
                }
                if (!trackInfo.isEmpty()) {
                    return trackInfo;
                }
                // Nothing stored for the full URL: fall back to its scheme and host
                ParsedUrl parsedUrl = null;
                try {
                    UrlBuilder builder = new UrlBuilder();
                    // If parsing throws IllegalArgumentException, parsedUrl stays null, the origin
                    // lookup is skipped and an empty list is returned.
                    builder.parse(null, url);
                    parsedUrl = builder.build();
                } catch (IllegalArgumentException ignored) {
                }
                if (parsedUrl != null) {
                    // Only the scheme and host are kept, dropping port, path and query; any
                    // content found is paired with the full original URL.
                    String originContent = repository.lookup(parsedUrl.scheme + "://" + parsedUrl.host);
                    if (originContent != null) {
                        return CollectionUtils.listOf(new UrlEntry(originContent, url));
                    }
                }
                return Defaults.emptyList;
            case 1:
                ResultUtils.throwOnFailure(obj);
                Tokenizer tokenizer2 = ExportSink.tokenizer;
                // Reads with the same EmptyOptions as state 0 and returns the URL with whatever
                // came back, possibly null.
                return new StringPair(url, repository.readContent(url, identifiableType));
            default:
                ResultUtils.throwOnFailure(obj);
                // Looks up the exact URL rather than its origin; the content in the pair may be
                // null.
                return new StringPair(url, repository.lookup(url));
        }
    }
}

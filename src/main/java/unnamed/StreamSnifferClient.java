/*
 * Watches a WebView page's requests to collect those that may be media streams. Each intercepted
 * request is parsed. Those whose last path segment has an extension outside
 * StreamSniffer.ignoredExtensions, and whose method is not OPTIONS, are added to the shared
 * candidates list along with their headers. A finished page completes the shared resolver, and an
 * SSL error or error code -11 sets the shared failed flag. These three constructor arguments are
 * the client's only output, shared with whoever created it.
 */
package unnamed;

import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CompletableDeferred;

public final class StreamSnifferClient extends WebViewClient {
   public final AtomicBoolean failed;
   public final List candidates;
   public final CompletableDeferred resolver;

   public StreamSnifferClient(List candidates, CompletableDeferred resolver, AtomicBoolean failed) {
      this.candidates = candidates;
      this.resolver = resolver;
      this.failed = failed;
   }

   @Override
   public final void onPageFinished(WebView view, String url) {
      CompletableDeferred resolver = this.resolver;
      // Logs whether the resolver was already completed, then completes it only if it was not.
      boolean alreadyFound = resolver.isCompleted();
      Log.d("WebViewStreamSniffer", "onPageFinished: " + url + " (already resolved=" + alreadyFound + ")");
      if (!resolver.isCompleted()) {
         resolver.complete(Unit.INSTANCE);
      }

   }

   @Override
   public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      int errorCode = error.getErrorCode();
      CharSequence description = error.getDescription();
      boolean isMainFrame = request.isForMainFrame();
      Uri url = request.getUrl();
      Log.w("WebViewStreamSniffer", "onReceivedError: code=" + errorCode + " desc=" + description + " isMainFrame=" + isMainFrame + " url=" + url);
      // Only code -11 marks failure; every other error is just logged.
      if (error.getErrorCode() == -11) {
         this.failed.set(true);
      }

   }

   @Override
   public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
      Log.w("WebViewStreamSniffer", "onReceivedSslError: primaryError=" + error.getPrimaryError() + " url=" + error.getUrl());
      this.failed.set(true);
      // Failure is recorded first, then the load is cancelled rather than continued past the
      // certificate problem.
      handler.cancel();
   }

   @Override
   public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
      String url = request.getUrl().toString();
      String method = request.getMethod();
      ParsedUrl parsed = null;
      try {
         UrlBuilder builder = new UrlBuilder();
         // A URL the builder rejects leaves parsed null, so that request is never a candidate.
         builder.parse(null, url);
         parsed = builder.build();
      } catch (IllegalArgumentException e) {
         // Not a parseable URL; it cannot be a candidate.
      }
      boolean isStream;
      if (parsed == null) {
         isStream = false;
      } else {
         // Extension of the last path segment, lower-cased.
         String path = parsed.url.encodedPath();
         // For the path /live/index.M3U8, the last segment is index.M3U8 and the extension is
         // m3u8. A path with no slash is used whole, and a segment with no dot gives an empty
         // extension.
         String extension = StringsKt.substringAfterLast(StringsKt.substringAfterLast(path, '/', path), '.', "").toLowerCase(Locale.ROOT);
         isStream = !StreamSniffer.ignoredExtensions.contains(extension);
      }
      // OPTIONS requests are never collected, even when the extension qualifies.
      boolean isCandidate = isStream && !method.equalsIgnoreCase("OPTIONS");
      if (isCandidate) {
         Collection candidates = this.candidates;
         // requireNonNull throws if the request has no header map. The full url string is stored,
         // not the parsed form.
         candidates.add(new CandidateRequest(url, Objects.requireNonNull(request.getRequestHeaders())));
      }

      StringBuilder message = (new StringBuilder()).append("request");
      String marker;
      if (isCandidate) {
         marker = " [candidate]";
      } else {
         marker = "";
      }

      Log.d("WebViewStreamSniffer", message.append(marker).append(" method=").append(request.getMethod()).append(": ").append(url).toString());
      // Returning null lets the WebView load every request itself; the client only observes.
      return null;
   }
}

// Binding of the call that BackgroundJob kind 15 (the stream recorder) makes: OkHttp's call, held by IcyStreamReader as its activeCall.
package unnamed.jobs

import okhttp3.Call
import okhttp3.OkHttpClient

class za3(client: OkHttpClient, request: xs) : Call by client.newCall(request.request)

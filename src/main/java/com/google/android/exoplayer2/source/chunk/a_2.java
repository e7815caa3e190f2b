/*
 * Small JSON-over-HTTP helper: each execute overload builds an ExecuteHttpTask that opens an
 * HttpURLConnection off the main thread, sends either a URL-encoded GET query or a JSON body, and
 * parses a 200 response into a JSONObject. onPostExecute then hands that object to the
 * OnResponseListener, or reports a failure code when none was produced. A static counter shared by
 * all tasks flushes the installed HttpResponseCache periodically.
 */
package com.google.android.exoplayer2.source.chunk;

import android.net.http.HttpResponseCache;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class a_2 {

    public static final String METHOD_GET = "GET";
    public static final String METHOD_POST = "POST";
    public static final String METHOD_DELETE = "DELETE";
    public static final int ERROR_SUCCESS = 0;

    // appends the parameters to the url as an url-encoded query string
    private static String buildUrl(String base, Map<String, String> params) {
        StringBuilder builder = new StringBuilder(base);
        boolean flag = true;
        for (String key : params.keySet()) {
            if (flag) {
                builder.append("?");
                flag = false;
            } else {
                builder.append("&");
            }
            builder.append(key);
            builder.append("=");
            try {
                // Only values are encoded; keys are appended as given.
                builder.append(URLEncoder.encode(params.get(key), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return builder.toString();
    }

    public static void execute(String method, String url, JSONObject params,
                               OnResponseListener listener) {
        // A null params object sends no body; otherwise params.toString() is sent as the body with
        // Content-Type application/json.
        new ExecuteHttpTask(method, url, null, params == null ? null : params.toString(), listener)
                .execute();
    }

    public static void execute(String url, JSONArray params, OnResponseListener listener) {
        new ExecuteHttpTask(METHOD_POST, url, null, params == null ? null : params.toString(),
                listener).execute();
    }

    public static void execute(String url, JSONObject params, OnResponseListener listener) {
        new ExecuteHttpTask(METHOD_POST, url, null, params == null ? null : params.toString(),
                listener).execute();
    }

    public static void execute(String url, Map<String, String> params, OnResponseListener listener) {
        // The Map overload is the only one that sends GET with the map as the query string; the
        // JSON overloads send the JSON in the body with no query.
        new ExecuteHttpTask(url, params, listener).execute();
    }

    /**
     * AsyncTask runs request() on a worker thread and delivers its result to respond() in
     * onPostExecute on the main thread; each task runs once.
     */
    private static class ExecuteHttpTask extends AsyncTask<Void, Void, JSONObject> {

        private String method;
        private String url;
        private Map<String, String> query;
        private String body;
        private OnResponseListener listener;
        /**
         * Static, so the count is shared by every task and drives the cache flush below.
         */
        private static int requestCount = 0;

        private ExecuteHttpTask(String url, Map<String, String> params,
                                OnResponseListener listener) {
            this(METHOD_GET, url, params, null, listener);
        }

        private ExecuteHttpTask(String method, String url, Map<String, String> params, String body,
                                OnResponseListener listener) {
            this.method = method;
            this.url = url;
            this.query = params;
            this.body = body;
            this.listener = listener;
        }

        @Override
        protected JSONObject doInBackground(Void... params) {
            return request(params);
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            respond(result);
        }

        protected JSONObject request(Void... params) {
            JSONObject jsonObject = null;
            HttpURLConnection urlConnection = null;
            try {
                String stringUrl = this.url;
                // An empty query map leaves the url unchanged instead of appending a bare '?'.
                if (this.query != null && this.query.size() > 0) {
                    stringUrl = a_2.buildUrl(this.url, this.query);
                }
                URL url = new URL(stringUrl);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod(this.method);

                // Every request carries the headers p=1 and pn, the package name of the
                // application context returned by getInstance().
                urlConnection.setRequestProperty("p", "1");
                urlConnection.setRequestProperty("pn",
                        com.google.android.gms.common.api.a_2.getInstance()
                                .getApplicationContext().getPackageName());

                // The body is written before connect(); getBytes() uses the platform default
                // charset.
                if (body != null) {
                    urlConnection.setDoOutput(true);
                    urlConnection.setRequestProperty("Content-Type", "application/json");
                    OutputStream outputStream = urlConnection.getOutputStream();
                    outputStream.write(body.getBytes());
                    outputStream.close();
                }
                urlConnection.connect();
                // Only status 200 yields an object; any other status, or a body that is not a JSON
                // object, leaves jsonObject null.
                if (urlConnection.getResponseCode() == 200) {
                    BufferedReader reader =
                            new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                    StringBuilder builder = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // Each line gets its '\n' back, so the text keeps its line breaks plus a
                        // trailing one.
                        builder.append(line).append("\n");
                    }
                    reader.close();
                    String json = builder.toString();
                    try {
                        jsonObject = new JSONObject(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Only requests that reach this point are counted; an exception leaves requestCount
                // unchanged.
                requestCount += 1;
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The connection, and its streams with it, is released after an error too.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
                // flush the response cache every fifth request
                if (requestCount % 5 == 0) {
                    // The check runs in finally, so it also runs after an exception: a failed
                    // first request leaves requestCount 0, and 0 % 5 == 0 flushes as well.
                    HttpResponseCache cache = HttpResponseCache.getInstalled();
                    if (cache != null) {
                        cache.flush();
                    }
                }
            }
            return jsonObject;
        }

        protected void respond(JSONObject jsonObject) {
            // Every null result, whether from a non-200 status, a parse failure or an exception,
            // is reported as onFailure(400) whatever the real cause; with no listener the result
            // is dropped.
            if (listener != null) {
                if (jsonObject != null) {
                    listener.onSuccess(jsonObject);
                } else {
                    listener.onFailure(400);
                }
            }
        }
    }

    /**
     * Both callbacks are called from onPostExecute, on the main thread.
     */
    public interface OnResponseListener {
        void onSuccess(JSONObject result);

        void onFailure(int errorCode);
    }

}

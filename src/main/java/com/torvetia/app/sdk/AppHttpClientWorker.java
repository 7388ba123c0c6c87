package com.torvetia.app.sdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.WorkerParameters;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLException;

/*
 * Worker performing a generic HTTP GET/POST request.
 * The received response is handed over to ResponseDispatcher.
 */
public class AppHttpClientWorker extends AppBaseSdkWorker  {

    private URLConnection mConnection = null;
    private String mPath;              // PATH for the request
    private String mPathParams;        // Content for POST request
    private String mCharSet;           // Charset that needs to be set as part of connection attempt
    private String mUserAgent;         // User Agent string
    private String mDefaultUserAgent;  // Default User Agent string
    private String mHttpMethod = "GET";
    private boolean mXDeviceUserAgentRequired = false;
    private int mTimeoutConnection = 0; // Set connection timeout for failure
    private int mTimeoutData = 0;       // Set data timeout for failure
    private int mRequestType = 0; // 0 - Not initialized, 1 = Download , 2 = Upload
    AppHttpClientWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /**
     * Builds mConnection from the request fields and must run before sendGet, which needs it.
     * Returns false only when the connection's host differs from the host in mPath.
     */
    private boolean createConnection() {
        try {
            // Create URL Connection object
            URL url = new URL(mPath);
            mConnection = url.openConnection();

            if (mConnection != null) {
                // Set request parameters
                String originalHost = url.getHost();
                String actualHost = "";

                // Get the URL the connection points to
                URL connectionUrl = mConnection.getURL();
                if (connectionUrl!=null)
                    actualHost = connectionUrl.getHost();

                // check if we got redirected, actual URL different from original one
                if (actualHost!=null && originalHost!=null && !actualHost.isEmpty() && !originalHost.isEmpty() && !actualHost.equals(originalHost)) {
                    // The hosts are compared only when both are non-empty, so an empty host on
                    // either side skips this check.
                    Logger2.getInstance().log(9, 'E', "HTTP connection was redirected. Verify connection sign in");
                    return false;
                }

                // Set HTTP request parameter
                mConnection.setRequestProperty("Accept-Charset", mCharSet);

                // Set connection and read timeout values for the connection
                mConnection.setConnectTimeout(mTimeoutConnection);
                mConnection.setReadTimeout(mTimeoutData);

                // Set X-Device-User-Agent flag
                if(mXDeviceUserAgentRequired){
                    mConnection.setRequestProperty("X-Device-User-Agent", mDefaultUserAgent);
                }

                // Check if user agent string is available
                if (mUserAgent == null) {
                    // Without a supplied agent, the default agent is sent as User-Agent.
                    mUserAgent = mDefaultUserAgent;
                } else if (!mUserAgent.isEmpty()) {
                    // "%%" in a format string yields one literal "%", so "abc" becomes
                    // "%%%abc%%%". An empty agent is sent unchanged.
                    mUserAgent = String.format("%%%%%%%s%%%%%%", mUserAgent);
                }

                // User agent string is set as part of connection attempt
                mConnection.setRequestProperty("User-Agent", mUserAgent);
            }

        } catch (MalformedURLException e) {
            Logger2.getInstance().log(e, 9, 'E', "HTTP client creation failed. Malformated URL(%s)", new Object[]{mPath});
        } catch (IOException e) {
            Logger2.getInstance().log(e, 9, 'E', "HTTP client creation failed", new Object[0]);
        } catch (Exception e) {
            Logger2.getInstance().log(e, 9, 'E', "HTTP client creation failed", new Object[0]);
        }
        return true;
    }

    /**
     * Reads the status, and for codes below 300 also the body. Requires mConnection and a request
     * type set by sendGet. Once the status is read, mRequestType is reset to 0 before returning.
     */
    private HttpResponse processDownload() throws IOException {
        // Check if connection object is available
        URLConnection connection = mConnection;
        if (connection == null) {
            throw new IllegalStateException("There is no HTTP connection object");
        }

        // Check if request operation is set
        if (mRequestType == 0) {
            throw new IllegalStateException("HTTP operation was not set yet");
        }


        // Get the response code
        int statusCode = ((HttpURLConnection) connection).getResponseCode();
        // getResponseCode returns -1 when the reply is not valid HTTP.
        if (statusCode < 0) {
            throw new IOException("Could not retrieve response code from HttpUrlConnection");
        }

        // Get readable status string of the response
        String responseInfo = "HTTP/1.1:" + Integer.toString(statusCode) + "-" + ((HttpURLConnection) mConnection).getResponseMessage();
        String response = null;
        Map<String,List<String>> headers = null;

        // Decide the response type based on received response code
        if (statusCode < 200) {
            Logger2.getInstance().log('D', "Request information - %s", new Object[]{responseInfo});
        } else if (statusCode < 300) {
            Logger2.getInstance().log('D', "Request succeeded - %s", new Object[]{responseInfo});
        } else if (statusCode < 400) {
            Logger2.getInstance().log('W', "Request failed due to relocation/redirect error with error code - %d and error details - %s", new Object[]{statusCode, responseInfo});

            // Headers are kept only for 301, 302 and 303; every other response carries null
            // headers.
            if ((statusCode == HttpURLConnection.HTTP_MOVED_TEMP) || (statusCode == HttpURLConnection.HTTP_MOVED_PERM) || (statusCode == HttpURLConnection.HTTP_SEE_OTHER)) {
                // Update the headers
                headers = ((HttpURLConnection) mConnection).getHeaderFields();
            }
        } else if (statusCode < 500) {
            Logger2.getInstance().log('W', "Request failed due to client error with error code - %d and error details - %s", new Object[]{statusCode, responseInfo});
        } else if (statusCode < 600) {
            Logger2.getInstance().log('W', "Request failed due to server error with error code - %d and error details - %s", new Object[]{statusCode, responseInfo});
        } else {
            Logger2.getInstance().log('W', "Request failed due to unknown error with error code - %d and error details - %s", new Object[]{statusCode, responseInfo});
        }

        InputStream  in = null;
        InputStreamReader reader = null;
        BufferedReader bufferedReader = null;

        // Read content from the input stream
        if (statusCode < 300) {
            try {
                // Get input stream
                in = mConnection.getInputStream();

                // Read response from the input stream
                reader = new InputStreamReader(in, Charset.defaultCharset());

                bufferedReader = new BufferedReader(reader);

                // Read line by line
                StringBuilder stringBuilder = new StringBuilder();
                String lineSeparator = System.getProperty("line.separator");
                lineSeparator = lineSeparator == null ? "\n" : lineSeparator;

                String line;
                // readLine drops line terminators, so each line, including the last, is
                // re-terminated with the platform separator: "a\nb" becomes "a<sep>b<sep>".
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                    stringBuilder.append(lineSeparator);
                }

                // Replace all HTML format '<br>' with new line character
                int index1 = stringBuilder.indexOf("<br>");
                while (index1 != -1) {
                    stringBuilder.replace(index1, index1 + 4, lineSeparator);
                    // The search resumes after the inserted separator, so with "\n", "x<br><br>y"
                    // becomes "x\n\ny".
                    index1 = stringBuilder.indexOf("<br>", index1 + lineSeparator.length());
                }

                response = stringBuilder.toString();
            } catch (Exception e) {
                Logger2.getInstance().log('W', "Exception occurred. Failed to access request response");
                // The worker reports the failure instead of dispatching an empty response.
                throw e;
            } finally {
                try {
                    // Close the input stream
                    if (in != null) {
                        in.close();
                    }

                    // Close the reader
                    if (reader != null) {
                        reader.close();
                    }

                    // Close buffer reader
                    if (bufferedReader != null) {
                        bufferedReader.close();
                    }
                } catch (Exception e) {
                    Logger2.getInstance().log('W', "Exception occurred. Failed closing resources");
                }
                mRequestType = 0;
            }
        }

        mRequestType = 0;

        // Build the response object from the received information
        return new HttpResponse(statusCode, response, headers);
    }

    /**
     * Sends the request with mHttpMethod and returns the parsed response. Disconnect runs in
     * finally, only after processDownload has read the body. A non-HTTP URL fails the cast with
     * ClassCastException.
     */
    private HttpResponse sendGet() throws IOException {
        // Check if connection object is available
        URLConnection connection = mConnection;
        if (connection == null) {
            throw new IllegalStateException("No connection object to execute HTTP GET");
        }

        try {
            // Set the request method depending upon the HTTP Operation
            ((HttpURLConnection) connection).setRequestMethod(mHttpMethod);

            // GET Request
            if(mHttpMethod != null && mHttpMethod.equalsIgnoreCase("GET")) {
                // Set content type information to be text
                mConnection.setRequestProperty("Content-Type", "text/plain");

                mRequestType = 1;

                // Get the content
                mConnection.setDoInput(true);
            }
            else if(mHttpMethod != null && mHttpMethod.equalsIgnoreCase("POST")) {
                // Set content type information to be JSON
                mConnection.setRequestProperty("Content-Type", "application/json"); // Send the content type as application/json

                // Write the content to output stream
                mRequestType = 2;

                // Send the content to server
                mConnection.setDoOutput(true);

                // Get the output stream
                Writer writer = new OutputStreamWriter(mConnection.getOutputStream(), Charset.defaultCharset());

                // Wrap the writer in a print writer
                PrintWriter printWriter = new PrintWriter(writer);

                // Write the content
                printWriter.print(mPathParams);

                // Flush and close the print writer
                printWriter.flush();
                // getOutputStream has already opened the connection, so the later connect() call
                // does not open a second one.
                printWriter.close();
                writer.close();
            }

            // Connect to the server
            mConnection.connect();

            // Process the request now
            return processDownload();
        } finally {
            ((HttpURLConnection) mConnection).disconnect();
        }
    }

    /**
     * Reads the request settings from input data, sends the request and hands the response to
     * ResponseDispatcher. Failures return "worker_key_failed_result": 0 runtime, 1 socket timeout,
     * 2 SSL, 3 unknown host, 4 other I/O, 5 other exception, 6 Error.
     */
    @NonNull
    @Override
    protected Result doSdkWork() {
        Result result = Result.success();

        HttpResponse res = null;
        // Get the input values
        mPath = getInputData().getString("worker_inputdata_path");
        mPathParams = getInputData().getString("worker_inputdata_path_params");
        mUserAgent = getInputData().getString("worker_inputdata_user_agent");
        mDefaultUserAgent = getInputData().getString("worker_inputdata_default_user_agent");
        mCharSet = getInputData().getString("worker_inputdata_char_set");
        mHttpMethod = getInputData().getString("worker_inputdata_http_method");
        mXDeviceUserAgentRequired = getInputData().getBoolean("worker_inputdata_user_agent_required",false);
        // A timeout of 0, the default when the key is absent, means URLConnection waits without
        // limit.
        mTimeoutConnection = getInputData().getInt("worker_inputdata_timeout_connection", 0);
        mTimeoutData = getInputData().getInt("worker_inputdata_timeout_data", 0);

        if (!this.createConnection()) {
            return Result.failure();
        }

        // The three network exceptions are IOException subclasses and are caught before it, so
        // each keeps its own code. RuntimeException is caught before Exception, so it maps to 0,
        // not 5.
        try {
            res = sendGet();
        } catch (RuntimeException e) {
            // Capture these exceptions. Don't throw these to SDK
            ExceptionReporter.report(e);

            Data outputData = new Data.Builder()
                    .putInt("worker_key_failed_result", 0)
                    .putString("worker_key_failed_info",e.getMessage())
                    .build();

            return Result.failure(outputData);
        } catch (SocketTimeoutException e) {
            // Capture these exceptions. Don't throw these to SDK
            ExceptionReporter.report(e);

            Data outputData = new Data.Builder()
                    .putInt("worker_key_failed_result", 1)
                    .putString("worker_key_failed_info","SocketTimeoutException")
                    .build();

            return Result.failure(outputData);
        } catch (SSLException e) {
            // Capture these exceptions. Don't throw these to SDK
            ExceptionReporter.report(e);

            Data outputData = new Data.Builder()
                    .putInt("worker_key_failed_result", 2)
                    .putString("worker_key_failed_info","SSLException")
                    .build();

            return Result.failure(outputData);

        } catch (UnknownHostException e) {
            // Capture these exceptions. Don't throw these to SDK
            ExceptionReporter.report(e);

            Data outputData = new Data.Builder()
                    .putInt("worker_key_failed_result", 3)
                    .putString("worker_key_failed_info","UnknownHostException")
                    .build();

            return Result.failure(outputData);
        } catch (IOException e) {
            // Capture these exceptions. Don't throw these to SDK
            ExceptionReporter.report(e);

            Data outputData = new Data.Builder()
                    .putInt("worker_key_failed_result", 4)
                    .putString("worker_key_failed_info","IOException")
                    .build();

            return Result.failure(outputData);

        } catch (Exception e) {
            // Capture these exceptions. Don't throw these to SDK
            ExceptionReporter.report(e);

            Data outputData = new Data.Builder()
                    .putInt("worker_key_failed_result", 5)
                    .putString("worker_key_failed_info",e.getMessage())
                    .build();

            return Result.failure(outputData);
        } catch (Error e) {
            // Capture these exceptions. Don't throw these to SDK
            ErrorReporter.report(e);

            Data outputData = new Data.Builder()
                    .putInt("worker_key_failed_result", 6)
                    .build();

            return Result.failure(outputData);
        }

        // Only a completed response is dispatched, since every failure path returned earlier.
        // Error statuses such as 404 still reach here and count as success.
        ResponseDispatcher.dispatch(res);
        return result;
    }
}

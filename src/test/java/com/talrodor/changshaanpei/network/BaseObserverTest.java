/*
 * Points RetrofitFactory's base-URL system property at a local MockWebServer, calls register()
 * with fixed arguments, and checks which BaseObserver callback receives the result. The three
 * cases are a success envelope, an envelope with another status, and an HTTP 500. Robolectric
 * supplies a main looper and ShadowToast, so the toast from the error path can be read back.
 */
package com.talrodor.changshaanpei.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.talrodor.changshaanpei.entity.BaseEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** RetrofitFactory's ApiService against a local server, and BaseObserver's envelope rules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseObserverTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * Value of the base-URL property before the test (null when it was unset), put back in stop()
     * so later tests see the original setting.
     */
    private String saved;
    /**
     * JUnit builds a new instance for each test, so data and error both start null and only the
     * observer in register() sets them.
     */
    private String data;
    private String error;

    @Before
    public void start() throws Exception {
        server.start();
        saved = System.getProperty(RetrofitFactory.BASE_URL_PROPERTY);
        // Must happen before register() reaches RetrofitFactory.getInstance(). The trailing slash
        // keeps requests under /api/, which the first test checks.
        System.setProperty(RetrofitFactory.BASE_URL_PROPERTY, server.url("/api/").toString());
        // The toast library needs the application context before BaseObserver's error path can
        // show a toast.
        com.hjq.toast.ToastUtils.init(androidx.test.core.app.ApplicationProvider.getApplicationContext());
    }

    @After
    public void stop() throws Exception {
        if (saved != null) {
            System.setProperty(RetrofitFactory.BASE_URL_PROPERTY, saved);
        } else {
            System.clearProperty(RetrofitFactory.BASE_URL_PROPERTY);
        }
        server.shutdown();
    }

    private void register() {
        // blockingSubscribe runs the observer on this thread and returns only when the call has
        // finished, so the fields are set when register() returns.
        RetrofitFactory.getInstance().register("430102199001011234", "13800000000")
                .blockingSubscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        data = s;
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        error = msg;
                        // Calling super keeps BaseObserver's own error handling, which the second
                        // test expects to show the message as a toast.
                        super.onHandleError(msg);
                    }
                });
        // Runs work posted to the main looper, such as the toast, before the assertions read it.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void successEnvelopeReachesOnHandleSuccess() throws Exception {
        // The test treats status 20000 as success and expects the data value "m1" to reach
        // onHandleSuccess unwrapped.
        server.enqueue(new MockResponse().setBody("{\"status\":20000,\"message\":\"ok\",\"data\":\"m1\"}"));
        register();
        assertEquals("m1", data);
        assertNull(error);
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals(true, request.getPath().startsWith("/api/"));
        // Checks that the mobile number is sent as a form field in the POST body.
        assertEquals(true, request.getBody().readUtf8().contains("mobile=13800000000"));
    }

    @Test
    public void otherStatusShowsTheServerMessage() {
        // Any other status, here 50001, must go to onHandleError with the envelope's message and
        // leave data null.
        server.enqueue(new MockResponse().setBody("{\"status\":50001,\"message\":\"该手机号已注册\",\"data\":null}"));
        register();
        assertNull(data);
        assertEquals("该手机号已注册", error);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedRequestReachesOnHandleError() {
        // A bare 500 fails before any envelope is read, and the expected message embeds the HTTP
        // code.
        server.enqueue(new MockResponse().setResponseCode(500));
        register();
        assertNull(data);
        assertEquals("服务器异常(500)", error);
    }
}

/*
 * Covers the real-name flow. Pressing A on the notice starts the register form, and the form's
 * submit reaches a local server whose answer shows as a toast. The same ID number submitted twice
 * gets success and then an already-used answer, and an empty field keeps the next button disabled.
 * A registration sent through SignatureInterceptor and a failing network layer must go out exactly
 * once, with a signed body. submit fills the form's name and ID fields, clicks next, and waits for
 * a toast.
 */
package com.xiaomi.bsgamecenter.ui.realname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.common.MultiStateHolder;
import app.signing.SignatureInterceptor;
import factory.IndexedFactory;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.coroutines.Continuation;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import retrofit2.Invocation;
import server.LocalServer;
import zenvario.AuthService;

/** The notice opens the form; the form reaches the local server and its answer shows. */
@RunWith(RobolectricTestRunner.class)
public class RealNameRegisterTest {
    /**
     * The same ID is submitted twice in one test, and the server's second answer is that it is in
     * use.
     */
    private static final String MINOR_ID = "110101201501011234";

    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer server = new LocalServer(0);
        server.start();
        // Port 0 picks a free port. The address is set once before any test in the class, so the
        // form's requests reach this server.
        System.setProperty(IndexedFactory.SERVER_PROPERTY, "http://127.0.0.1:" + server.getPort());
    }

    @Test
    public void buttonAOnTheNoticeOpensTheForm() {
        RealNameNoticeActivity notice = Robolectric.buildActivity(RealNameNoticeActivity.class).setup().get();
        // Only key up is sent; the notice must act on it.
        notice.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, 96));
        Intent next = shadowOf(notice.getApplication()).getNextStartedActivity();
        assertEquals(RealNameRegisterActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aMinorRegistersOnceThenTheIdIsAlreadyUsed() throws Exception {
        RealNameRegisterActivity page = Robolectric.buildActivity(RealNameRegisterActivity.class).setup().get();
        submit(page);
        assertEquals("Registered successfully", ShadowToast.getTextOfLatestToast());
        // After the success toast, the form's progress dialog is still showing.
        assertTrue(page.progressDialog.isShowing());
        page.findViewById(2131361939).performClick();
        submit(page);
        assertEquals("This ID number is already in use", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyFieldKeepsNextDisabled() {
        // As the test uses them, fourth takes the name, third takes the ID, and first is the view
        // whose enabled state follows both.
        MultiStateHolder form = (MultiStateHolder) Robolectric.buildActivity(RealNameRegisterActivity.class).setup().get().guideDialog.third;
        ((TextView) form.fourth).setText("Li Lei");
        // With only the name filled in, next stays disabled.
        assertFalse(((View) form.first).isEnabled());
        ((TextView) form.third).setText(MINOR_ID);
        assertTrue(((View) form.first).isEnabled());
    }

    /** The signed registration is sent once: a network failure is not answered by sending it again unsigned. */
    @Test
    public void aRegistrationLostOnTheNetworkIsNotSentAgain() throws Exception {
        List<Request> sent = new ArrayList<>();
        // The second interceptor records each request that reaches it and then throws, so nothing
        // touches a network and the list counts the attempts.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new SignatureInterceptor(5))
                .addInterceptor(chain -> {
                    sent.add(chain.request());
                    throw new IOException("Connection reset");
                }).build();
        Request registration = new Request.Builder().url("http://127.0.0.1/rn/regCod")
                .post(new FormBody.Builder().add("p", "{\"name\":\"Li Lei\",\"identity\":\"" + MINOR_ID + "\"}").build())
                .tag(Invocation.class, Invocation.of(AuthService.class.getMethod("requestRegCode", String.class, Continuation.class), Arrays.asList("", null)))
                .build();
        assertThrows(IOException.class, () -> client.newCall(registration).execute());
        // One recorded request means the IOException was not answered by another attempt.
        assertEquals(1, sent.size());
        // The first form value must contain "sign", so the one request that went out was the
        // signed one.
        assertTrue(((FormBody) sent.get(0).body()).value(0).contains("sign"));
    }

    private static void submit(RealNameRegisterActivity page) throws InterruptedException {
        MultiStateHolder form = (MultiStateHolder) page.guideDialog.third;
        ((TextView) form.fourth).setText("Li Lei");
        ((TextView) form.third).setText(MINOR_ID);
        // Resetting first makes the loop below wait for this submission's toast, not one left from
        // an earlier submit.
        ShadowToast.reset();
        ((View) form.first).performClick();
        // Up to 200 rounds of 50 ms, about ten seconds, for the server's answer to appear as a
        // toast.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

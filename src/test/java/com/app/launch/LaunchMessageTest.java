/*
 * Tests, under Robolectric, that Base64 text round-trips and that malformed input is rejected, and
 * that the launch toast stays silent for two calls, then appears with text that depends on the
 * default locale. The call order matters: the third call is what first produces a toast, and the
 * locale is changed only afterward.
 */
package com.app.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.util.Base64;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchMessageTest {

    @Test
    public void decodeBase64() {
        String text = "launch message";
        assertEquals(text, LaunchMessage.decodeBase64(Base64.encodeToString(text.getBytes(), Base64.DEFAULT)));
        // Nine characters leave one trailing character that cannot form a byte, so decoding is
        // expected to throw.
        assertThrows(IllegalArgumentException.class, () -> LaunchMessage.decodeBase64("bGF1bmNob"));
    }

    @Test
    public void showLaunchMessage() {
        Context context = RuntimeEnvironment.getApplication();
        LaunchMessage.showLaunchMessage(context);
        LaunchMessage.showLaunchMessage(context);
        // Neither of the first two calls has produced a toast.
        assertNull(ShadowToast.getLatestToast());
        LaunchMessage.showLaunchMessage(context);
        assertEquals(LaunchMessage.decodeBase64("RG93bmxvYWRlZCBmcm9tINCwbmRy0L7QtdC1ZC5zdG9yZQ"),
                ShadowToast.getTextOfLatestToast());
        // Only the country is set, with an empty language.
        Locale.setDefault(new Locale("", "RU"));
        LaunchMessage.showLaunchMessage(context);
        assertEquals(LaunchMessage.decodeBase64("0KHQumHRh9Cw0L3QviDRgSDQsG5kctC+0LXQtWQucnUu"),
                ShadowToast.getTextOfLatestToast());
    }
}

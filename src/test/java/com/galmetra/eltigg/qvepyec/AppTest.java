/*
 * Robolectric tests check two things: that the package's launch intent resolves to MainActivity,
 * whose window is shown after full setup, and that the screen-capture service, after being created
 * and bound, returns itself through its local binder, holds foreground with notification 110 on
 * channel "notification_id", and leaves foreground on unbind.
 */
package com.galmetra.eltigg.qvepyec;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import im.zego.internal.screencapture.ZegoScreenCaptureService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void launcherOpensMainActivity() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.galmetra.eltigg.qvepyec");
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // setup() drives the activity through create, start, resume and visible, which is what
        // makes the decor view count as shown.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertTrue(activity.getWindow().getDecorView().isShown());
    }

    @Test
    public void boundServiceHoldsForeground() {
        // Only create() runs here, so the foreground checks below rely on onCreate or onBind
        // having started foreground.
        var controller = Robolectric.buildService(ZegoScreenCaptureService.class).create();
        ZegoScreenCaptureService service = controller.get();
        var binder = (ZegoScreenCaptureService.ZegoScreenCaptureLocalBinder) service.onBind(new Intent());
        assertSame(service, binder.getService());
        var shadow = shadowOf(service);
        assertEquals(110, shadow.getLastForegroundNotificationId());
        assertEquals("notification_id", shadow.getLastForegroundNotification().getChannelId());
        assertFalse(service.occurSecurityException());
        // Unbinding is expected to be enough to stop foreground, with no explicit stop or destroy
        // call.
        controller.unbind();
        assertTrue(shadow.isForegroundStopped());
    }
}

/*
 * Starts MyFirebaseInstanceIdService with the INSTANCE_ID_EVENT action and expects exactly one
 * REG_TOKEN log entry holding the current instance token.
 */
package com.valmedor.filament.selector;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseInstanceIdServiceTest {

    @Test
    public void tokenRefreshLogsTheToken() {
        // startCommand reaches onStartCommand, which calls onTokenRefresh only for this action
        // string.
        Robolectric.buildService(MyFirebaseInstanceIdService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT"))
                .create().startCommand(0, 1);

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("REG_TOKEN");
        assertEquals(1, logs.size());
        // The token is made once for the shared instance, so reading it again here gives the same
        // value the service logged.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), logs.get(0).msg);
    }
}

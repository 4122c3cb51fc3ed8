/*
 * Logs the device's new Firebase registration token under the REG_TOKEN tag whenever the Firebase
 * library reports that the token has been refreshed.
 */
package com.valmedor.filament.selector;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIdService extends FirebaseInstanceIdService {
    private static final String REG_TOKEN = "REG_TOKEN";


    //Firebase cloud message
    @Override
    public void onTokenRefresh() {
        String recent_token = FirebaseInstanceId.getInstance().getToken();
        Log.d(REG_TOKEN, recent_token);
    }
}

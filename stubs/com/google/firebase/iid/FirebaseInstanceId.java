// Stand-in for Firebase's FirebaseInstanceId (not served by Maven Central): no server, the token
// is made once per process at random.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final String token = UUID.randomUUID().toString();

    /**
     * No FirebaseApp is needed here, unlike the real getInstance, which throws without one.
     */
    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }
}

// Stand-in for the Facebook login SDK (not served): a sign-in service, not rebuilt.
// LoginManager delivers the login result itself, so there is no activity result to take.
package com.facebook;

import android.content.Intent;

public class CallbackManager {

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}

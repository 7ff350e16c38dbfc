// Stand-in for the Facebook SDK (core): hands the result of Facebook's login screen to the
// callback that was registered for it. No Facebook account can sign in here.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new com.facebook.login.LoginManager.Results();
        }
    }
}

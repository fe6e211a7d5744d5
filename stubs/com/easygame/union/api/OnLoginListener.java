/*
 * Stand-in for the channel SDK's login listener (a sign-in service, not part of this project).
 */
package com.easygame.union.api;

import android.os.Bundle;

public interface OnLoginListener {
    void onLoginSuccess(Bundle data);

    void onLoginFailed(String errorMsg);
}

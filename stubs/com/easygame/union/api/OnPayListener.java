/*
 * Stand-in for the channel SDK's pay listener (a billing service, not part of this project).
 */
package com.easygame.union.api;

import android.os.Bundle;

public interface OnPayListener {
    void onPaySuccess(Bundle data);

    void onPayFailed(String errorMsg);

    void onPayCancel();
}

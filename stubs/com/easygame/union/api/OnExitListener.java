/*
 * Stand-in for the channel SDK's exit listener (not part of this project).
 */
package com.easygame.union.api;

public interface OnExitListener {
    void onSdkExit();
}

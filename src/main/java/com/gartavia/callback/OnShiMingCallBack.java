package com.gartavia.callback;

/**
 * Real-name verification callback. Only IContainer.doChannelShiMing names it; nothing calls it.
 */
public interface OnShiMingCallBack {
}

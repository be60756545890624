/*
 * Callback that receives one value for each handled message.
 */
package com.nokia.oss.desuic.uiclib.oesstate;

public interface OnMessageOperation<T> {
    public void operate(T value);
}

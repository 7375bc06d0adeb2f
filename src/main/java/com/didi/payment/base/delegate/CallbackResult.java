/*
 * Mutable holder pairing a name with a raw byte payload, passed to ResultCallback.onResult; the
 * byte array is stored and returned as given, not copied.
 */
package com.didi.payment.base.delegate;

public class CallbackResult {
    private String name;
    private byte[] data;
    public CallbackResult(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }


    public CallbackResult() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}

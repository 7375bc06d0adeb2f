package com.unionpay.tsmservice.mi;

/**
 * Callback a request carries to the service.
 */
public interface RequestCallback {
}

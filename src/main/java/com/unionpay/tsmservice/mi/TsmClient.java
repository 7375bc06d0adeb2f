package com.unionpay.tsmservice.mi;

/**
 * The client a request is sent through.
 */
public class TsmClient {
}

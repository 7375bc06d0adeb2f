package com.unionpay.tsmservice.mi.request;

/**
 * Parameters a request carries.
 */
public class RequestParams {
}

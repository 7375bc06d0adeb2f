/*
 * Forwards each call made on a dynamic proxy to one target object fixed at construction, by
 * reflection. The private argument scan beside it counts the arguments and checks each non-null
 * one for being an RpcCallback.
 */
package com.sdk.poibase;

import com.didichuxing.foundation.rpc.RpcCallback;
import com.google.gson.Gson;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 将调用转发给目标对象
 *
 */
public class ForwardingInvocationHandler implements InvocationHandler {
    /**
     * The object that receives every forwarded call; it is set once by the constructor.
     */
    private Object target;

    public ForwardingInvocationHandler(Object target) {
        this.target = target;
    }

    /**
     * Returns the target's result, and the target's own exception reaches the caller unwrapped.
     */
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            // The proxy passes null args for a method with no parameters, and Method.invoke
            // accepts null as an empty argument list.
            return method.invoke(target,args);
        } catch (InvocationTargetException e) {
            // The cause is what the target itself threw, so the caller sees it without the
            // reflection wrapper.
            throw e.getCause();
        }
    }

    /**
     * A null args array counts as zero arguments, and null elements are skipped.
     */
    private void inspectArguments(Method method, Object[] args) {
        int argsNum = 0;
        String methodName = null;

        if (null != method) {
            methodName = method.getName();
        }

        if (null == args) {
            argsNum = 0;
        } else {
            argsNum = args.length;
        }

        // 执行扫描方法上的参数
        if (argsNum > 0) {
            Gson gson = new Gson();

            Object arg = null;
            for (int i = 0; i < argsNum; i++) {
                arg = args[i];
                if (null == arg) {
                    continue;
                }

                boolean isRpcCallback = arg instanceof RpcCallback;
            }

        }
    }
}

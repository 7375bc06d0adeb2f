/*
 * Checks that ForwardingInvocationHandler, installed behind a java.lang.reflect.Proxy, passes each
 * call to its target with the same arguments and in call order. It also returns the target's
 * result and lets the target's exception surface as its own type, not wrapped in
 * InvocationTargetException or UndeclaredThrowableException.
 */
package com.sdk.poibase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

import org.junit.Test;

public class ForwardingInvocationHandlerTest {
    @Test
    @SuppressWarnings("unchecked")
    public void proxyForwardsCallsWithArguments() {
        // Records the target's calls in order, so the check also covers call order.
        List<String> calls = new ArrayList<>();
        BiConsumer<String, Integer> target = (k, v) -> calls.add(k + "=" + v);
        BiConsumer<String, Integer> proxy = (BiConsumer<String, Integer>) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{BiConsumer.class},
                new ForwardingInvocationHandler(target));
        proxy.accept("a", 1);
        proxy.accept("b", 2);
        assertEquals(List.of("a=1", "b=2"), calls);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void proxyReturnsTheResultAndThrowsTheTargetsOwnException() {
        Function<String, Integer> target = Integer::parseInt;
        Function<String, Integer> proxy = (Function<String, Integer>) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{Function.class},
                new ForwardingInvocationHandler(target));
        assertEquals(Integer.valueOf(42), proxy.apply("42"));
        // A non-numeric string makes parseInt throw inside the target, and the proxy call must
        // rethrow that same exception type.
        assertThrows(NumberFormatException.class, () -> proxy.apply("x"));
    }
}

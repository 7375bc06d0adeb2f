// Stand-in for the RPC callback type of the outside foundation RPC library
// (com.didichuxing.foundation.rpc); the code only tests arguments against it with instanceof.
package com.didichuxing.foundation.rpc;

public interface RpcCallback {
}

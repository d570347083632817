// Stand-in for com.connectsdk.service.capability.listeners.ResponseListener of the unserved Connect
// SDK (the TV discovery and control library): how a stand-in TV answers a command, on the main
// thread.
package com.connectsdk.service.capability.listeners;

import com.connectsdk.service.command.ServiceCommandError;

public interface ResponseListener<T> {
    void onSuccess(T object);

    void onError(ServiceCommandError error);
}

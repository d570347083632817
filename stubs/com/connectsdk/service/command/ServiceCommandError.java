// Stand-in for com.connectsdk.service.command.ServiceCommandError of the unserved Connect SDK (the
// TV discovery and control library): the error a stand-in TV reports, with a code and a message.
package com.connectsdk.service.command;

public class ServiceCommandError extends Error {
    /**
     * Connect SDK also exposes getCode(); here the code shows only in toString.
     */
    private final int code;

    public ServiceCommandError(int code, String message) {
        super(message);
        this.code = code;
    }

    @Override
    public String toString() {
        return "ServiceCommandError " + code + ": " + getMessage();
    }
}

// Stand-in for the GeTui push SDK's com.igexin.sdk.message.GTCmdMessage: the receipt of a command.
package com.igexin.sdk.message;

public class GTCmdMessage extends GTPushMessage {

    private int action;

    @Override
    public String toString() {
        return "GTCmdMessage{action=" + action + ", clientId=" + getClientId() + "}";
    }
}

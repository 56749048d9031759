// Stand-in for the GeTui push SDK's com.igexin.sdk.IUserLoggerInterface: receives the SDK's log lines.
package com.igexin.sdk;

public interface IUserLoggerInterface {

    void log(String message);
}

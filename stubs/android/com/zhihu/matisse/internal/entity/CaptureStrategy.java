// Stand-in for Matisse's com.zhihu.matisse.internal.entity.CaptureStrategy: where camera shots are stored
// (the stand-in picker takes no shots, so it keeps nothing).
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public CaptureStrategy(boolean isPublic, String authority) {
    }
}

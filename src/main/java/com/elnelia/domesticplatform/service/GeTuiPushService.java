package com.elnelia.domesticplatform.service;

import com.igexin.sdk.PushService;

/**
 * 个推
 */
public class GeTuiPushService extends PushService {}

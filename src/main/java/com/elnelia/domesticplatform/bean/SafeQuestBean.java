package com.elnelia.domesticplatform.bean;

/**
 * A security question; only named as a list type.
 */
public class SafeQuestBean {
}

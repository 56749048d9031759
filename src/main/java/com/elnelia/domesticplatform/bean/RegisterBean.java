package com.elnelia.domesticplatform.bean;

/**
 * The data of a register answer; the app reads none of it.
 */
public class RegisterBean {
}

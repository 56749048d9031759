package com.elnelia.domesticplatform.base;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

/**
 * Base of the app's screens: an RxAppCompatActivity, so requests can bind to its lifecycle.
 */
public class BaseActivity extends RxAppCompatActivity {
}

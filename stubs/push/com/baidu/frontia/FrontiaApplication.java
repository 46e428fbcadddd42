package com.baidu.frontia;

import android.app.Application;

/**
 * Stand-in for the push SDK's application class (the SDK is served by no registry): a plain
 * Application that AppContext extends.
 */
public class FrontiaApplication extends Application {
}

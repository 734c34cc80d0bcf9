/*
 * Application entry point that runs AppHelper.init after the base application starts.
 */
package com.norvara.fontstyle.stylishtext;

import applib.core.BaseApplication;
import applib.core.helper.AppHelper;

public class FontStyleApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        AppHelper.init();
    }
}

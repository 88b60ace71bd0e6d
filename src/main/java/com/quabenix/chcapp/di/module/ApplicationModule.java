/*
 * Dagger module that exposes the BaseApplication passed to its constructor and builds one
 * CalligraphyConfig whose default font comes from that application's string resources.
 */
package com.quabenix.chcapp.di.module;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.ui.base.BaseApplication;

import dagger.Provides;

import io.github.inflationx.calligraphy3.CalligraphyConfig;

import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {
    private final BaseApplication mApplication;
    
    public ApplicationModule(BaseApplication application) {
        mApplication = application;
    }
    
    @Provides
    @Singleton
    BaseApplication provideApplication() {
        return mApplication;
    }
    
    @Provides
    @Singleton
    CalligraphyConfig provideCalligraphyDefaultConfig() {
        // The font path string is resolved from the application context when the config is
        // provided, and R.attr.fontPath is the view attribute Calligraphy reads for per-view
        // fonts.
        return new CalligraphyConfig.Builder()
                .setDefaultFontPath(mApplication.getApplicationContext().getString(R.string.font_dela))
                .setFontAttrId(R.attr.fontPath)
                .build();
    }
}

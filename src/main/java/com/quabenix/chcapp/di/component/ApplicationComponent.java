/*
 * Dagger component built from the application and network modules and carrying both scopes; it
 * injects BaseApplication and hands out an ActivityComponent.
 */
package com.quabenix.chcapp.di.component;

import com.quabenix.chcapp.di.AppScope;
import com.quabenix.chcapp.di.module.ApplicationModule;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.ui.base.BaseApplication;

import dagger.Component;

import javax.inject.Singleton;

@AppScope
@Singleton
@Component(modules = {ApplicationModule.class, NetworkModule.class})
public interface ApplicationComponent
{
    void inject(BaseApplication application);

    ActivityComponent inject();
}

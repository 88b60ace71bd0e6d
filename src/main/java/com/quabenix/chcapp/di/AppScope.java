/*
 * Runtime-retained injection scope, carried by ApplicationComponent alongside @Singleton.
 */
package com.quabenix.chcapp.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface AppScope
{
}

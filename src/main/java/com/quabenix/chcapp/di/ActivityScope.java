/*
 * Runtime-retained injection scope: one instance per component marked with it.
 */
package com.quabenix.chcapp.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope
{
}

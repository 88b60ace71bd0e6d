package com.quabenix.chcapp.di.module;

/**
 * Module of the activity subcomponent. It provides nothing: every screen dependency comes from
 * the application graph.
 */
@dagger.Module
public class ActivityModule {
}

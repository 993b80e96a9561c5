/*
 * An empty Dagger module: including it adds no bindings to a component.
 */
package com.renbetor.sendme.dagger.module;

@dagger.Module
public class NavigationModule {
}

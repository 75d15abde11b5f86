/*
 * An empty Dagger module that adds no bindings to any component that includes it.
 */
package com.melbelia.presentation.di.modules;

@dagger.Module
public class InteractorsModule {

}

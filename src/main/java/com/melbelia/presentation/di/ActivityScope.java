/*
 * Runtime-retained Dagger scope annotation; InteractorsComponent is declared under it.
 */
package com.melbelia.presentation.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}

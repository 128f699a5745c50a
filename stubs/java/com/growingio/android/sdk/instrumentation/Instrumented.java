// Stand-in for the GrowingIO analytics SDK: the marker its build plug-in puts on tracked classes
// and methods.
package com.growingio.android.sdk.instrumentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Instrumented {
}

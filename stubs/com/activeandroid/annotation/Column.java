// Stand-in for ActiveAndroid's @Column: names a field's column.
package com.activeandroid.annotation;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface Column {
    String name();
}

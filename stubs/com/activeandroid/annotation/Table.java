// Stand-in for ActiveAndroid's @Table: names a model's table.
package com.activeandroid.annotation;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface Table {
    String name();
}

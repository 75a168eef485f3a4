// Stand-in for xUtils 2.x: com.lidroid.xutils.db.annotation.Id, marks the entity field that is the
// table's primary key (an int or long key is filled by SQLite on save).
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Id {
}

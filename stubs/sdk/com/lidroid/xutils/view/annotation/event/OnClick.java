// Stand-in for xUtils 2.x: com.lidroid.xutils.view.annotation.event.OnClick, the click-handler
// annotation of xUtils' view injection. Nothing here injects views, so it only marks a method.
package com.lidroid.xutils.view.annotation.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OnClick {
    int[] value();
}

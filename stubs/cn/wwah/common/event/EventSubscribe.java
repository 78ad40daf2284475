// Replacement for the private cn.wwah "common" library's subscriber annotation, written from the
// project's callers: it marks the one-parameter methods that receive posted events.
package cn.wwah.common.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventSubscribe {
}

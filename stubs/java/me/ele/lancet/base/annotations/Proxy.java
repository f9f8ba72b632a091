// Stand-in for the Lancet AOP library (not served by the registry): marks a method as a stand-in
// for calls to the named method. Nothing reads it without Lancet's build-time weaving.
package me.ele.lancet.base.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Proxy {
    String value();
}

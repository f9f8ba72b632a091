// Stand-in for the Lancet AOP library (not served by the registry): the scope of a hook target.
// Without Lancet's build-time weaving the hooks do nothing; only the name the app uses is here.
package me.ele.lancet.base;

public enum Scope {
    SELF
}

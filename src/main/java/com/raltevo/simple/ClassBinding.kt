package com.raltevo.simple

/** One item class and the provider of its view type, as kept in a TypePool. */
class ClassBinding(var type: Class<*>?, var binder: Any?)

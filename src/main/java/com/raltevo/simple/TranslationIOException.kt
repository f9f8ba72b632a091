/*
 * An IOException that also keeps its message in a mutable msg property.
 */
package com.raltevo.simple

import java.io.IOException

class TranslationIOException(var msg: String) : IOException(msg)

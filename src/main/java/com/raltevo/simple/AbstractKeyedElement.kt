/*
 * Abstract base that combines ReportDispatcher behavior with the KeyedElement interface.
 */
package com.raltevo.simple

public abstract class AbstractKeyedElement : ReportDispatcher(), KeyedElement

/*
 * Fold step that adds each context element to the accumulator, putting the copyForChild result in
 * place of any CopyableThreadContextElement so the child holds its own copy.
 */
package com.raltevo.simple

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement

/**
 * Merge elements with support for copyable elements.
 */
object CopyableElementMerger :
    Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
    override fun invoke(
        acc: CoroutineContext,
        element: CoroutineContext.Element
    ): CoroutineContext = if (element is CopyableThreadContextElement<*>) {
        acc + element.copyForChild()
    } else {
        acc + element
    }
}

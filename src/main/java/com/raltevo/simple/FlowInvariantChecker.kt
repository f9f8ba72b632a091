/*
 * Checks that a flow value is emitted from the collector's own coroutine by folding over the
 * emitter's context elements and counting those that match the collector's context. Non-job
 * elements must be the same instance. The emitter's job must reach the collecting job by walking
 * up scope coroutines, or check throws IllegalStateException with the formatted message.
 */
package com.raltevo.simple

import kotlin.coroutines.CoroutineContext

private const val FLOW_MUST_BE_ORDERED = "Flow invariant is violated:\n" +
        "\t\tEmission from another coroutine is detected.\n" +
        "\t\tChild of %s, expected child of %s.\n" +
        "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
        "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"

class FlowInvariantChecker(
    private val collector: FlowCollectorOwner<*>
) : Function2<Int, CoroutineContext.Element, Int> {
    override operator fun invoke(count: Int, element: CoroutineContext.Element): Int {
        val key = element.key
        val cnt = collector.context[key]
        if (key !== CoroutineJob.JobKey) {
            // Int.MIN_VALUE marks a mismatched element instead of adding to the count.
            return if (element !== cnt) Int.MIN_VALUE else count + 1
        }
        val collectJob = cnt as CoroutineJob?
        var potentialJob: CoroutineJob? = element as CoroutineJob
        // Walk up through scope coroutines until the collecting job or a non-scope job is reached
        while (potentialJob != null && potentialJob !== collectJob && potentialJob is ContinuationHolder) {
            potentialJob = (potentialJob as ContinuationHolder).handle()?.parent()
        }
        check(potentialJob === collectJob) {
            FLOW_MUST_BE_ORDERED.format(
                potentialJob,
                collectJob
            )
        }
        // A collector with no job adds nothing to the count.
        return if (collectJob != null) count + 1 else count
    }
}

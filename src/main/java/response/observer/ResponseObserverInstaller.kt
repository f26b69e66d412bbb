package response.observer

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import io.ktor.client.HttpClient
import kotlinx.coroutines.slf4j.MDCContext
import m8.a
import m8.d
import io.ktor.client.statement.HttpResponse
import io.ktor.util.pipeline.PipelineContext
import o9.d
import o9.p
import y8.b
import y8.c

internal class ResponseObserverInstaller(
    private val interceptor: ResponseBodyInterceptor,
    private val installClient: HttpClient
) {
    suspend operator fun invoke(
        pipeline: PipelineContext<HttpResponse, Unit>,
        response: y8.c_2
    ) {
        // Calls rejected by filter pass through untouched; a null filter observes every call.
        interceptor.filter?.let { filter ->
            when (!filter(response.b())) {
                true -> return
                else -> {}
            }
        }

        val observableContent: o9.m_2 = response.c()
        // Two channels let the handler and the pipeline each read the full content independently.
        val interceptorChannelForJob = o9.a_2(true)
        val interceptorChannelForPipeline = o9.a_2(true)
        // Copy the content into both channels.
        response.launch(
            block = i9.f_2(observableContent, interceptorChannelForJob, interceptorChannelForPipeline, null)
                as suspend CoroutineScope.() -> Unit
        ).invokeOnCompletion(i9.g_2(interceptorChannelForJob, interceptorChannelForPipeline))
        // Copies of the call, each reading from its own channel.
        val callForPipeline = response.b()
        // Both copies wrap the same original call; only the content channel differs.
        val responseForPipeline = ObservedHttpCall(callForPipeline.a, interceptorChannelForPipeline, callForPipeline).d()
        val callForJob = response.b()
        val responseForJob = ObservedHttpCall(callForJob.a, interceptorChannelForJob, callForJob).d()
        // Only the MDCContext element is carried over; otherwise nothing from the caller's context
        // is added.
        val observerContext = coroutineContext[MDCContext.Key] ?: EmptyCoroutineContext
        // Run the response handler on the client's scope.
        installClient.launch(observerContext) {
            // Errors of the handler are ignored.
            try {
                interceptor.responseHandler.invoke(responseForJob)
            } catch (cause: Throwable) {
            }
            // Reached even when the handler throws, because the catch above swallows the error.
            with(responseForJob.c()) {
                if (!p()) d()
            }
        }
        // Continue the pipeline with the copy that reads the other channel.
        pipeline.proceedWith(responseForPipeline)
    }
}

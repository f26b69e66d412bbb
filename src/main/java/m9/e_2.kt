package m9

import io.ktor.client.statement.HttpResponse
import io.ktor.util.pipeline.PipelineContext

/** ktor-utils' [PipelineContext] of the client's receive pipeline, under its minified name. */
typealias e_2 = PipelineContext<HttpResponse, Unit>

suspend fun e_2.d(subject: HttpResponse): HttpResponse = proceedWith(subject)

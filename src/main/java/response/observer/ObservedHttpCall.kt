package response.observer

/**
 * Copy of the original call whose response serves [body] as its content.
 *
 * @param client The HTTP client.
 * @param body The content for the response of this call.
 * @param originCall The original call.
 */
internal class ObservedHttpCall(
    client: io.ktor.client.HttpClient,
    body: o9.m_2,
    originCall: m8.b_2
) : m8.b_2(client) {
    /**
     * The request forwards to the origin's; the response keeps origin metadata but reads from
     * body.
     */
    init {
        request = ForwardingRequest(this, originCall.request)
        response = ObservedResponse(this, body, originCall.response)
    }
}

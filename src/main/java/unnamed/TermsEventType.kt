package unnamed

/** The terms screen's events; EVENT_CONSUMED marks the last one as handled. */
enum class TermsEventType {
    DISPLAY_ERROR,
    DISPLAY_SUCCESS,
    EVENT_CONSUMED
}

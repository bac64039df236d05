package unnamed

/** The administrator screen's events; EVENT_CONSUMED marks the last one as handled. */
enum class StatusEventType {
    DISPLAY_ERROR,
    DISPLAY_SUCCESS,
    EVENT_CONSUMED
}

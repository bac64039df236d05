package unnamed

/**
 * Event kinds the screens' view models post; each screen's `when` handles its own subset.
 */
object EventType {
    /**
     * These are plain ints, not an enum, so a `when` gets no exhaustiveness check. Values must
     * stay unique, and 0 is reserved for EVENT_CONSUMED.
     */
    const val ADD_NUMBER_ERROR = 1
    const val ADD_NUMBER_SUCCESS = 2
    const val ADD_NUMBER_WITH_STATUS_CODE = 3
    const val CHANGE_PASSWORD_ERROR = 4
    const val CHANGE_PASSWORD_SUCCESS = 5
    const val CONTACT_SUPPORT = 6
    const val DELETE_ACCOUNT_ERROR = 7
    const val DELETE_ACCOUNT_SUCCESS = 8
    const val DISPLAY_PROGRESS = 9
    const val DISPLAY_USER = 10
    const val EVENT_CONSUMED = 0
    const val HIDE_PROGRESS = 11
    const val LOGOUT_BECAUSE_ERROR = 12
    const val LOGOUT_ERROR = 13
    const val LOGOUT_SUCCESSFUL = 14
    const val SHOW_LOGIN = 15
    const val SHOW_REGISTER = 16
    const val SHOW_USER = 17
    const val UPDATE_TIMEZONE_ERROR = 18
    const val UPDATE_TIMEZONE_SUCCESS = 19
    const val USER_ERROR = 20
    const val USER_LOGGED_IN = 21
}

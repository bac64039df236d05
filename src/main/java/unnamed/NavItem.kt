package unnamed

import com.zenredex.R

/**
 * The drawer's items in list order, each with its title and icon; kind 2 marks the admin-only ones.
 */
enum class NavItem(private val type: Int, val title: Int, val icon: Int = R.drawable.ic_nav_item) {
    /**
     * Declaration order is the drawer order; reordering the entries moves the items.
     */
    MY_NUMBERS(0, R.string.nav_my_numbers),
    RESULTS(0, R.string.nav_results),
    PROFILE(0, R.string.nav_profile),
    SETTINGS(0, R.string.nav_settings),
    SYSTEM_STATUS(0, R.string.nav_system_status),
    FREQUENT_QUESTIONS(0, R.string.nav_frequent_questions),
    SUPPORT(0, R.string.nav_support),
    TERMS_AND_CONDITIONS(0, R.string.nav_terms_and_conditions),
    /**
     * The only entry of kind 2; all others are 0.
     */
    ADMINISTRATOR(2, R.string.nav_administrator),
    UPDATE_APP(0, R.string.nav_update_app),
    LOGOUT(0, R.string.nav_logout);

    fun kind(): Int = type
}

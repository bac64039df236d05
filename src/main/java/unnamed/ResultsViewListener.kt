package unnamed

/** Actions a results page hands back to its screen. */
interface ResultsViewListener {
    fun onLinkAccount()
    fun onPaymentRequested(userNumberId: Int, position: Int, grant: Boolean)
    fun onPaymentDismissed()
    fun refreshPager()
}

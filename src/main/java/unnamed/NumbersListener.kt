package unnamed

/** What a row of the numbers list asks of its screen. */
interface NumbersListener {
    fun onRetryClicked()
    /**
     * position is the row's adapter position when it was tapped.
     */
    fun onNumberSelected(userNumberId: Int, position: Int, checked: Boolean)
    fun onDataChanged()
    fun onLoadRequested()
}

package unnamed

/** What a row of the numbers list asks of its screen. */
interface NumbersListener {
    fun onRetryClicked()
    fun onNumberSelected(position: Int, item: Int, checked: Boolean)
    fun onDataChanged()
    fun onLoadRequested()
}

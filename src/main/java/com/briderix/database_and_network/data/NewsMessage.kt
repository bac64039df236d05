package com.briderix.database_and_network.data

/** A news item of the system status screen; items sort by their date ("yyyy-MM-dd HH:mm"). */
data class NewsMessage(val date: String, val title: String?, val text: String?) : Comparable<NewsMessage> {
    override fun compareTo(other: NewsMessage): Int = date.compareTo(other.date)
}

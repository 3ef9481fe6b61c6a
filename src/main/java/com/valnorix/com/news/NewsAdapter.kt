package com.valnorix.com.news

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.drasabex.network.data.Messages

import java.text.DateFormat

/**
 * Shows the fragment's own message list; NewsFragment refills that list and then notifies.
 */
class NewsAdapter(private val context: Context?, private val messages: MutableList<Messages>) :
    RecyclerView.Adapter<NewsAdapter.MessageViewHolder>() {

    class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val date: TextView = view.findViewById(R.id.news_item_date)!!
        val message: TextView = view.findViewById(R.id.news_item_message)!!
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val view = LayoutInflater.from(context ?: parent.context).inflate(R.layout.news_list_item, parent, false)
        return MessageViewHolder(view)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val item = messages[position]
        val shown = item.pushedOn ?: item.startDate
        holder.date.text = if (shown == null) "" else DateFormat.getDateTimeInstance().format(shown)
        // Messages are HTML, as on the splash screen; their links can be followed.
        holder.message.text = HtmlCompat.fromHtml(item.message ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        holder.message.movementMethod = LinkMovementMethod.getInstance()
    }
}

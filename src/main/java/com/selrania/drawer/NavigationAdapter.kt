/*
 * Renders NavigationItem values as drawer rows. Each row gets its title from the item's string
 * resource and a text color picked from the item. Rows come from ArrayAdapter's default view, and
 * recycled rows are reused.
 */
package com.selrania.drawer

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.droids.whatsactivity.R

class NavigationAdapter(
  context: Context,
  resource: Int,
  private val mNavigationDrawerItems: List<NavigationItem>
) :
  ArrayAdapter<NavigationItem?>(context, resource, mNavigationDrawerItems) {

  /**
   * Counts from the constructor list, so it matches the indices that getView reads.
   */
  override fun getCount(): Int = mNavigationDrawerItems.size

  override fun getView(
    position: Int,
    convertView: View?,
    parent: ViewGroup
  ): View? {
    var view = convertView
    // A row is only inflated through ArrayAdapter when no recycled view is passed; a recycled row
    // keeps its view and just gets a new title and color.
    if (view == null) {
      view = super.getView(position, view, parent)
    }
    val textView = view?.findViewById<TextView>(android.R.id.text1)
    val item = mNavigationDrawerItems[position]
    textView?.setText(item.titleRes)

    // UPDATE_APP is drawn in a fixed red. Every other item uses the color state list, so its text
    // color can follow the row's state.
    if (item == NavigationItem.UPDATE_APP) {
      textView?.setTextColor(ContextCompat.getColor(context, R.color.red))
    } else {
      textView?.setTextColor(
        ContextCompat.getColorStateList(context, R.color.navigation_drawer_list_item_color)
      )
    }

    return view
  }
}

/*
 * Shows a list of apps in a RecyclerView, each row with an icon, a label and a checkbox, and
 * passes every checkbox change to onToggle together with the package name. setData replaces the
 * whole list and redraws it. Binding writes the checked state back into the AppItem, so a row that
 * is scrolled away and rebound shows the user's choice.
 */
package com.example.nova

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class AppAdapter(
    private val onToggle: (String, Boolean) -> Unit
) : RecyclerView.Adapter<AppAdapter.ViewHolder>() {
    private var items: List<AppItem> = emptyList()

    fun setData(newItems: List<AppItem>) {
        items = newItems
        // Redraws every row, because no diff between the old and new lists is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_app_selection, parent, false)
        // Runs once for each inflated row, not on every rebind.
        NovaFontHelper.apply(view)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.name.text = item.label
        AppCacheManager.bindIcon(holder.icon, item)
        // Important: clear previous listener to avoid false triggers during recycling
        holder.check.setOnCheckedChangeListener(null)
        // No listener is attached at this point, so restoring the saved state does not call
        // onToggle.
        holder.check.isChecked = item.isSelected
        holder.check.setOnCheckedChangeListener { _, isChecked ->
            item.isSelected = isChecked
            onToggle(item.packageName, isChecked)
        }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iv_icon)
        val name: TextView = view.findViewById(R.id.tv_name)
        val check: CheckBox = view.findViewById(R.id.cb_select)
    }
}

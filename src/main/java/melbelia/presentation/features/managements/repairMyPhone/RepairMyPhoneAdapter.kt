/*
 * Shows a list of repair contacts in a RecyclerView. loadContacts builds the list from two
 * parallel string-array resources. The adapter binds each contact's name as the title and its URL
 * as a tappable subtitle. Tapping the subtitle starts an ACTION_VIEW intent from the context
 * passed to the constructor, so that context must be able to start activities.
 */
package melbelia.presentation.features.managements.repairMyPhone

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import melbelia.repair.RepairContact
import melbelia.R

class RepairMyPhoneAdapter(private val context: Context, private val contacts: List<RepairContact>) :
    RecyclerView.Adapter<RepairMyPhoneAdapter.ContactViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_repair_contact, parent, false)
        return ContactViewHolder(view)
    }

    override fun getItemCount(): Int {
        return contacts.size
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val contact = contacts[position]
        holder.titleView.text = contact.name

        // A blank URL (empty or whitespace only) hides the subtitle. Holders are recycled, so
        // visibility is set in both branches to keep a reused row from showing the previous
        // contact's subtitle.
        if (contact.url.isBlank()) {
            holder.subtitleView.isVisible = false
        } else {
            holder.subtitleView.isVisible = true
            holder.subtitleView.text = contact.url
            holder.subtitleView.setOnClickListener {
                onContactClick(contact)
            }
        }
    }

    private fun onContactClick(contact: RepairContact) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(contact.url))
        context.startActivity(intent)
    }

    companion object ContactListProvider {
        // Pairs each name with the URL at the same index; missing URLs become empty
        fun loadContacts(context: Context): List<RepairContact> {
            val names = context.resources.getStringArray(R.array.repairMyPhone_contact_names)
            val urls = context.resources.getStringArray(R.array.repairMyPhone_contact_urls)
            // The names array sets the length. With three names and two URLs, the third contact
            // gets an empty URL, and any URLs past the last name are dropped. Trimming turns a
            // whitespace-only URL into a blank one, which the bind step hides.
            return names.mapIndexed { index: Int, name: String ->
                RepairContact(name, urls.getOrElse(index) { "" }.trim())
            }
        }
    }

    class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.contactTitle)
        val subtitleView: TextView = itemView.findViewById(R.id.contactSubtitle)
    }
}

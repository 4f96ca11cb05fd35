/*
 * Tells DiffUtil how two snapshots of ContactEntry lists differ, treating a null list as empty so
 * its size is 0. Identity and content checks both branch on whether the old entry carries a
 * contact: contact entries are keyed by contactId, and entries without one are keyed by type.
 */
package app.pelnovel

import androidx.recyclerview.widget.DiffUtil
import com.calvodor.nayo.model.ContactEntry

class RecentContactDiffCallback(val oldList: List<ContactEntry>?, val newList: List<ContactEntry>?) :
    DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList?.size?: 0
    }

    override fun getNewListSize(): Int {
        return newList?.size?: 0
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // A null list reports size 0, so DiffUtil has no positions to ask about; the checks also
        // let the lists be indexed below without null handling.
        if (oldList == null) {
            return false
        }
        if (newList == null) {
            return false
        }
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        // If the old entry has a contact but the new one has none, this compares contactId with
        // null and usually reports different items.
        return if (oldItem.contact != null) {
            oldItem.contact?.contactId == newItem.contact?.contactId
        } else {
            oldItem.type == newItem.type
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        if (oldList == null) {
            return false
        }
        if (newList == null) {
            return false
        }
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // An entry without a contact always reports changed contents, so DiffUtil issues onChanged
        // for it on every diff. Contact entries count as unchanged only when the contact fields,
        // extension and its size, extra and strongGiftInfo all compare equal.
        return if (oldItem.contact != null)
            (oldItem.contact?.fromAccount == newItem.contact?.fromAccount &&
                    oldItem.contact?.content == newItem.contact?.content &&
                    oldItem.contact?.sessionType == newItem.contact?.sessionType &&
                    oldItem.contact?.unreadCount == newItem.contact?.unreadCount &&
                    oldItem.contact?.time == newItem.contact?.time &&
                    oldItem.contact?.extension == newItem.contact?.extension &&
                    oldItem.contact?.extension?.size == newItem.contact?.extension?.size &&
                    (
                            (oldItem.extra == null && newItem.extra == null) || (oldItem.extra == newItem.extra)
                            ) &&
                    (
                            (oldItem.strongGiftInfo == null && newItem.strongGiftInfo == null) || (oldItem.strongGiftInfo == newItem.strongGiftInfo)
                            ))
        else
            false
    }
}

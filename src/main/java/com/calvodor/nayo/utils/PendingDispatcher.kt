/*
 * Queues popup descriptions and shows them one at a time as dialogs over the top
 * AppCompatActivity. enqueue appends an item, then tries dispatchPending at once. Each dispatch
 * takes the newest item, so the queue acts as a stack unless sortPending reorders it. An item
 * stays queued while a ChatActivity is on the stack or the top activity isn't an
 * AppCompatActivity, and is shown on a later dispatch.
 */
package com.calvodor.nayo.utils

import androidx.appcompat.app.AppCompatActivity
import app.chat.ChatActivity
import decoding.DecoderHolder
import app.dialog.AlertDialogFragment2
import app.dialog.CustomAlertDialog
import app.dialog.CustomAlertDialog2
import app.dialog.CustomAlertDialog3
import app.dialog.PopDialogFragment
import app.dialog.PopupDialogFragment
import com.calvodor.nayo.lib.util.ActivityStack
import com.calvodor.nayo.model.PopupDialogInfo

object PendingDispatcher {

    /**
     * The list is public and mutable, so outside code can add to it or clear it directly without
     * triggering a dispatch.
     */
    @JvmField
    val pending: ArrayList<PopupDialogInfo> = ArrayList()

    @JvmStatic
    fun enqueue(item: PopupDialogInfo?) {
        if (item != null) {
            pending.add(item)
            dispatchPending()
        }
    }

    @JvmStatic
    fun clearPending() {
        pending.clear()
    }

    @JvmStatic
    fun canDispatch(model: PopupDialogInfo): Boolean {
        return matchesSubType(model)
    }

    private fun matchesSubType(bnp: PopupDialogInfo): Boolean {
        return bnp.subType == DecoderHolder.decode(ByteArray(0), ByteArray(0))
    }

    @JvmStatic
    fun dispatchPending() {
        if (pending.isEmpty()) return
        val stack = ActivityStack.Holder.instance
        // A ChatActivity anywhere in the stack blocks dispatch, not just one on top.
        if (stack.findActivityByClass(ChatActivity::class.java) != null) return
        val activity = stack.getTopActivity()
        if (activity is ChatActivity || activity !is AppCompatActivity) return
        val model = pending.removeAt(pending.size - 1) // remove last
        // Show the dialog that belongs to the popup's type
        when (model.type) {
            1 -> CustomAlertDialog2.show(activity.supportFragmentManager, model)
            8 -> CustomAlertDialog3.newInstance(activity.supportFragmentManager, model)
            4 -> CustomAlertDialog.showPopup(activity.supportFragmentManager, model)
            5 -> PopDialogFragment.showWithoutListener(activity.supportFragmentManager, model)
            6 -> AlertDialogFragment2.showAlert(activity.supportFragmentManager, model)
            else -> PopupDialogFragment.showWithListener(activity.supportFragmentManager, model, null)
        }
    }

    @JvmStatic
    fun sortPending() {
        // compareBy sorts ascending with null keys first, and dispatch takes items from the end.
        // So the item with the largest key is shown next.
        pending.sortWith(compareBy { ModelTransformer(0).invoke(it) as Comparable<*>? })
    }
}

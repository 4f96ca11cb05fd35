/*
 * Implements a process-wide publish/subscribe bus on one shared flow. Senders stamp each event
 * with the wall-clock time just before emitting it. Listeners collect the flow in a coroutine tied
 * to a fragment, activity or global scope. Each listener keeps only events whose eventType matches
 * its own and whose stamp is not earlier than its registration time. Only global registrations are
 * tracked in listenerJobs, so unregisterEvent can stop only those.
 */
package com.calvodor.nayo.lib.event

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

object EventBus {
    /**
     * With no replay or buffer, emit suspends until every current collector takes the event, and
     * an event emitted while nothing is collecting is lost.
     */
    private val eventFlow = MutableSharedFlow<TimedEvent>()

    /**
     * Send event in the fragment's lifecycle scope.
     * Event time > currentTime(register time)
     */
    @JvmStatic
    fun sendEvent(fragment: Fragment, event: TimedEvent){
        // Because the emit runs in the fragment's scope, it is cancelled if that lifecycle ends
        // before the emit finishes.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            event.timestamp = System.currentTimeMillis()
            eventFlow.emit(event)
        }
    }

    /**
     * Send global event.
     * Event time > currentTime(register time)
     */
    @JvmStatic
    fun sendEvent(event:TimedEvent){
        CoroutineScope(Dispatchers.Main).launch {
            event.timestamp = System.currentTimeMillis()
            eventFlow.emit(event)

        }
    }
    /**
     * Send global event with delay (t)ms.
     * Event time > currentTime(register time)
     */
    @JvmStatic
    fun sendEventDelay(event: TimedEvent,t:Long){
        // The time is stamped after the delay, so a listener registered during the wait still gets
        // the event.
        CoroutineScope(Dispatchers.IO).launch {
            delay(t)
            event.timestamp = System.currentTimeMillis()
            eventFlow.emit(event)

        }
    }

    /**
     * Register global event since fragment created.
     * Event time > currentTime(register time)
     */
    @JvmStatic
    fun <T : TimedEvent> registerEventFragment(fragment: Fragment, listener:EventHandler<T>){
        // Calls the delayed form with t = 0, which skips the delay entirely.
        registerEventDelay(fragment,0,listener)
    }

    /**
     * Register global event since activity created.
     * Event time > currentTime(register time)
     */
    @JvmStatic
    fun <T : TimedEvent> registerEvent(activity: AppCompatActivity, listener: EventHandler<T>){
        // Collection stops when the activity's lifecycleScope is cancelled.
        activity.lifecycleScope.launch(Dispatchers.Main){
            val currentTime = System.currentTimeMillis()
            eventFlow.collect { event ->
                if(event.eventType == listener.getEventType()){
                    // The check uses strict less-than, so an event stamped exactly at registration
                    // time is still delivered.
                    if (event.timestamp < currentTime) return@collect
                    // An exception from the cast or the handler is logged, and collection goes on
                    // for later events.
                    try{
                        @Suppress("UNCHECKED_CAST")
                        listener.onEvent(event as T)
                    }catch (e:Exception){
                        Log.e("",e.message.toString())
                    }
                }
            }
        }
    }


    /**
     * Register event since fragment created with specific delay time (t)ms.
     * Event time > currentTime+delay(register time)
     */
    @JvmStatic
    fun <T : TimedEvent> registerEventDelay(fragment: Fragment,t:Long, listener:EventHandler<T>){
        fragment.lifecycleScope.launch (Dispatchers.Main){
            if(t>0){
                delay(t)
            }
            // The time is read after the delay. For example, with t = 500 registered at 1000 ms,
            // currentTime is about 1500, so an event stamped 1200 is skipped and one stamped 1600
            // is delivered.
            val currentTime = System.currentTimeMillis()
            eventFlow.collect { event ->
                if(event.eventType == listener.getEventType()){
                    if (event.timestamp < currentTime) return@collect
                    try{
                        @Suppress("UNCHECKED_CAST")
                        listener.onEvent(event as T)
                    }catch (e:Exception){
                        Log.e("",e.message.toString())
                    }
                }
            }
        }
    }




    /** The names callers use for the forms above. */
    @JvmStatic
    fun sendEventGlobal(event: TimedEvent) = sendEvent(event)

    @JvmStatic
    fun post(event: TimedEvent) = sendEvent(event)

    /**
     * Delayed global send under this name, identical to sendEventDelay.
     */
    @JvmStatic
    fun xPr9oCv6mJz1(event: TimedEvent, t: Long) = sendEventDelay(event, t)

    @JvmStatic
    fun <T : TimedEvent> registerEventActivity(activity: AppCompatActivity, listener: EventHandler<T>) =
        registerEvent(activity, listener)

    /**
     * Overload that takes a Fragment, forwarding to registerEventFragment.
     */
    @JvmStatic
    fun <T : TimedEvent> registerEvent(fragment: Fragment, listener: EventHandler<T>) =
        registerEventFragment(fragment, listener)

    /**
     * Filled only by registerEventGlobal and keyed by listener equality. Its jobs run in a
     * standalone Main scope and stop only through cancel.
     */
    private val listenerJobs = mutableMapOf<EventHandler<*>, Job>()
    /**
     * Register global event.
     * Event time > currentTime(register time)
     */
    @JvmStatic
    fun <T : TimedEvent> registerEventGlobal(listener: EventHandler<T>) {
        // This job has no lifecycle owner, so it keeps collecting until it is cancelled here or by
        // unregisterEvent.
        val job = CoroutineScope(Dispatchers.Main).launch {
            val currentTime = System.currentTimeMillis()
            eventFlow.collect { event ->
                if (event.eventType == listener.getEventType()) {
                    if (event.timestamp < currentTime) return@collect
                    try {
                        @Suppress("UNCHECKED_CAST")
                        listener.onEvent(event as T)
                    } catch (e: Exception) {
                        Log.e("",e.message.toString())
                    }
                }
            }
        }

        // 如果之前有相同的监听器，先取消它
        listenerJobs[listener]?.cancel()
        // The new job replaces the map entry, so later unregistering cancels the newest
        // registration.
        listenerJobs[listener] = job
    }


    /**
     * Unregister global event.
     */
    @JvmStatic
    fun <T : TimedEvent> unregisterEvent(listener: EventHandler<T>) {
        // If the listener was never registered globally, this and the removal do nothing.
        listenerJobs[listener]?.cancel()
        listenerJobs.remove(listener)
    }
}

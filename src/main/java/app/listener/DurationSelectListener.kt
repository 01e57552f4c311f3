/*
 * Single-method callback; implementers receive the picked number as a plain Int.
 */
package app.listener

/** A value picked in the walk's duration and rate dialogs. */
interface DurationSelectListener {
    fun onValuePicked(value: Int)
}

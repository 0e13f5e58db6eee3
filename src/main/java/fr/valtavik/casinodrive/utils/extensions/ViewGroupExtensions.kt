/*
 * Inflates a layout with this ViewGroup as parent, attaching it only when attachToRoot is true.
 */
package fr.valtavik.casinodrive.utils.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.inflate(layoutRes: Int, attachToRoot: Boolean): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}

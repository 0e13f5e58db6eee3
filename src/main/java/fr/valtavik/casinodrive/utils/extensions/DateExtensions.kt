package fr.valtavik.casinodrive.utils.extensions

import fr.valtavik.casinodrive.presentation.utils.calendar.DateTimeHelper
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Libellé relatif de la date : "Aujourd'hui", "Demain", sinon le jour et le mois.
 */
fun Date.formatRelativeDate(): String {
    return when(DateTimeHelper.daysBetween(this, null)) {
        0 -> "Aujourd'hui"
        1 -> "Demain"
        else -> {
            // Without an explicit locale, day and month names follow the device default.
            SimpleDateFormat("EEE dd MMMM").format(this)
        }
    }
}

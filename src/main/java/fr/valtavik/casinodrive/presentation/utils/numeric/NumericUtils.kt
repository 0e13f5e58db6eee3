package fr.valtavik.casinodrive.presentation.utils.numeric

import kotlin.math.roundToInt

class NumericUtils {

    companion object {

        /**
         * Fonction utilitaire permettant de retourner, en pourcentage, le reste
         * d'un rapport part / total, arrondi à l'entier le plus proche.
         * Un résultat nul est ramené à 1.
         *
         * Soit:
         * y = (100 - (x * 100 / z))
         *
         * Avec :
         * x la part
         * y le pourcentage restant
         * z le total
         */
        fun percentRemaining(part: Float, total: Float): Int {
            // E.g. part 25, total 200: 100 - 12.5 = 87.5, rounded to 88. Zero part over zero total
            // gives NaN, which throws.
            val value = (100f - (part * 100f / total)).roundToInt()
            return when {
                // Only exactly zero is raised; part above total still returns a negative value.
                value == 0 -> 1
                else -> value
            }
        }

    }

}

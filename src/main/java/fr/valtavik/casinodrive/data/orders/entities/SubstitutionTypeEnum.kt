/*
 * Lists substitution kinds, each keyed by a string identical to its constant name.
 */
package fr.valtavik.casinodrive.data.orders.entities

enum class SubstitutionTypeEnum(val key: String) {
    SUBST_EQUI("SUBST_EQUI"),
    SUBST_DIFF("SUBST_DIFF"),
    MULTI_EQUI("MULTI_EQUI"),
    MULTI_DIFF("MULTI_DIFF")
}

/*
 * Holds a fixed list of two tab titles, "Home" then "Watches".
 */
package app.ui.utils

object TabNames {
    val tabs = listOf("Home", "Watches")
}

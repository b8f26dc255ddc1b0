package app.ui.common

/**
 * Receives the bottom system-bar inset, in pixels.
 */
interface InsetsHolder {
    var permissionCallback: Int
}

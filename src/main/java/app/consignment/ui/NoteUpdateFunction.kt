/*
 * A callback that stores each text change as the damage entry's note, replacing the one before.
 */
package app.consignment.ui

import com.tortalin.firstluxury.domain.model.DamageInfo

class NoteUpdateFunction(private val info: DamageInfo) : (String) -> Unit {
    override fun invoke(text: String) {
        info.note = text
    }
}

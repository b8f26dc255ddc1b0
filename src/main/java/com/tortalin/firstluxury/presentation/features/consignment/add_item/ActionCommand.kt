package com.tortalin.firstluxury.presentation.features.consignment.add_item

/** What a step asks the add-item screen to do when its button is pressed. */
enum class BaseActionCommand { MOVE_NEXT, EXIT }

/** The add-item screen, as its steps see it. */
interface ActionCommand {
    fun execute(command: BaseActionCommand)
}

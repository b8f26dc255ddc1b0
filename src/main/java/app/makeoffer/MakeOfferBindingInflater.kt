/*
 * Holds the make-offer sheet binding's inflate function as a passable value.
 */
package app.makeoffer

import android.view.LayoutInflater
import app.databinding.BottomSheetMakeOfferBinding

object MakeOfferBindingInflater {

    val inflater: (LayoutInflater) -> BottomSheetMakeOfferBinding = BottomSheetMakeOfferBinding::inflate
}

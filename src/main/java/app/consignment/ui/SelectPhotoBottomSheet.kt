/*
 * A bottom sheet that offers two sources for a picture. Taking a photo calls the listener's
 * onOpenCamera and then closes the sheet. Choosing a photo is handed to a ClickDispatchListener
 * built with this sheet.
 */
package app.consignment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.common.ImageCaptureHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tortalin.firstluxury.R

/** Asks where a picture comes from: the camera or the gallery. */
class SelectPhotoBottomSheet(val listener: ImageCaptureHelper) : BottomSheetDialogFragment() {

    /**
     * The view is inflated without attaching it, because the dialog adds it itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_select_photo, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.take_photo).setOnClickListener {
            listener.onOpenCamera()
            dismiss()
        }
        view.findViewById<View>(R.id.choose_photo).setOnClickListener(ClickDispatchListener(this, 4))
    }
}

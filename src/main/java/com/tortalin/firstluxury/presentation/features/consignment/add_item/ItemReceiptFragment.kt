/*
 * Runs the receipt-upload step of the add-item flow, where a step title and a list of photo slots
 * share one RecyclerView through a ConcatAdapter. Turning the receipt choice on creates four empty
 * slots, and turning it off clears them. Tapping a slot opens a photo bottom sheet, and the
 * cropped image comes back through onImageReady into that slot. Every change to the slots
 * re-checks the next button, and moving on saves only the slots that hold an image.
 */
package com.tortalin.firstluxury.presentation.features.consignment.add_item

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import app.ui.common.ImageCaptureHelper
import app.ui.common.ImageCropFragment
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.databinding.FragmentUploadReceiptBinding
import com.tortalin.firstluxury.domain.model.PhotoSelectionModel
import app.consignment.ui.AddItemViewModel
import app.consignment.ui.PhotoSelectionAdapter
import app.consignment.ui.SelectPhotoBottomSheet
import app.consignment.ui.StepTitleAdapter
import java.io.File
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ItemReceiptFragment : ImageCropFragment<FragmentUploadReceiptBinding>(FragmentUploadReceiptBinding::inflate) {

    val viewModel: AddItemViewModel by activityViewModel()
    /**
     * Starts empty, so no slots appear until the receipt choice is turned on. The adapter was
     * built with this first list, so each reassignment must also be copied into
     * photoAdapter.items.
     */
    private var photos: List<PhotoSelectionModel> = listOf()

    private val concatAdapter = ConcatAdapter()
    val photoAdapter =
        PhotoSelectionAdapter(photos, ::onSelectChanged, ::onItemClicked)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        concatAdapter.addAdapter(StepTitleAdapter("4/6", getString(R.string.upload_receipts_s)))
        concatAdapter.addAdapter(photoAdapter)

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The initial state comes from receipts already stored on the shared view model. If
        // receipts is null or empty, the button stays disabled until a slot gets an image.
        val isEnabled = !viewModel.receipts.isNullOrEmpty()

        binding.nextButton.isEnabled = isEnabled
        binding.recyclerView.adapter = concatAdapter
        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
        binding.nextButton.setOnClickListener { moveToNext() }
    }


    override fun onImageReady(file: File, index: Int) {
        if (photos.isNotEmpty())
            photos[index].image = file

        // The adapter's items are set again here because photos may have been replaced since the
        // adapter was built.
        photoAdapter.items = photos
        photoAdapter.notifyItemChanged(index)
        concatAdapter.notifyDataSetChanged()

        updateNextButton()
    }

    override fun getFilePrefix(): String = "ITEM_RECEIPT"

    // With receipt slots shown, at least one of them needs an image before moving on.
    private fun updateNextButton() {
        // With no slots at all, the step counts as done and the button is enabled. For example,
        // four slots with an image only in slot 2 also enable it.
        val firstItem = photoAdapter.items.firstOrNull()
        if (firstItem != null)
            binding.nextButton.isEnabled = photoAdapter.items.any { it.image != null }
        else
            binding.nextButton.isEnabled = true
    }

    private fun onSelectChanged(isReceipt: Boolean) {
        photos = if (isReceipt)
            listOf(
                PhotoSelectionModel(2),
                PhotoSelectionModel(2),
                PhotoSelectionModel(2),
                PhotoSelectionModel(2),
            )
        else
            listOf()

        photoAdapter.items = photos
        concatAdapter.notifyDataSetChanged()

        updateNextButton()
    }


    private fun onItemClicked(position: Int, item: PhotoSelectionModel?) {
        if (item != null) {
            // The position is kept before the sheet opens so that the returned image can be
            // matched to this slot. A null item opens the activity's exit dialog instead.
            pendingImageIndex = position
            val photoDialog = SelectPhotoBottomSheet(ImageCaptureHelper(this))
            photoDialog.show(childFragmentManager, photoDialog.tag)
        } else {
            (requireActivity() as AddItemActivity).showExitDialog()
        }
    }


    private fun moveToNext() {
        // Empty slots are dropped, so four slots with images in two of them store a two-item list.
        viewModel.receipts = photoAdapter.items.filter { it.image != null }
        // When started from my items, the flow exits after this step instead of advancing to the
        // next one.
        if (!viewModel.fromMyItems)
            (requireActivity() as ActionCommand).execute(BaseActionCommand.MOVE_NEXT)
        else
            (requireActivity() as ActionCommand).execute(BaseActionCommand.EXIT)
    }
}
